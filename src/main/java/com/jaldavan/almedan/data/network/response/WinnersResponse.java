/*
 * Maps a "success" flag and a "result" list of user entries, each with user, category and id
 * strings, a picture URI, a country code, points and a player count. The entry has the same shape
 * as WeeklyWinningHistoryResponse.WinningUserModel without the friend, online and champion fields,
 * but it is a separate type, so the two lists are not interchangeable.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WinnersResponse {
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * success and result have no annotation, so the JSON keys must be exactly "success" and
     * "result".
     */
    private boolean success;

    public List<WinningUserModel> getResult() {
        return result;
    }

    private List<WinningUserModel> result;


    public class WinningUserModel {
        @SerializedName("userId")
        private String userId;
        @SerializedName("categoryId")

        private String categoryId;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")

        private String countryCode;

        public String getUserId() {
            return userId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getPictureUri() {
            return pictureUri;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getId() {
            return id;
        }

        public double getPoints() {
            return points;
        }

        public int getPlayersNumber() {
            return playersNumber;
        }

        public String getUsername() {
            return username;
        }

        @SerializedName("id")
        private String id;
        /**
         * points is a double and playersNumber an int, so a fractional playersNumber in the JSON
         * makes parsing throw while fractional points are kept.
         */
        @SerializedName("points")

        private double points;
        @SerializedName("playersNumber")

        private int playersNumber;
        @SerializedName("username")

        private String username;

    }
}
