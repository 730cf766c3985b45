/*
 * Maps a "success" flag and a "result" list of user entries, each carrying id, name, picture,
 * country, category, points, player count, an online value, a friend flag and champion flags. An
 * @Inject no-arg constructor lets Dagger create empty instances through the generated factory,
 * while Gson fills the fields when parsing.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.inject.Inject;

public class WeeklyWinningHistoryResponse {
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    private boolean success;

    public List<WinningUserModel> getResult() {
        return result;
    }

    private List<WinningUserModel> result;

@Inject
    public WeeklyWinningHistoryResponse() {
    }

    public class WinningUserModel {
        @SerializedName("userId")
        private String userId;

        public int getIsOnLine() {
            return isOnLine;
        }


        public UserChampionData getUserChampion() {
            return userChampion;
        }

        public boolean isFriend() {
            return isFriend;
        }

        public String getUserId() {
            return userId;
        }

        @SerializedName("userChampion")
        private UserChampionData userChampion;
        @SerializedName("categoryId")

        private String categoryId;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")

        private String countryCode;
        /**
         * Has no annotation and is an int, so it binds from a numeric "isOnLine" key, reads 0 when
         * that key is absent, and has no setter.
         */
        private int isOnLine;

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
        @SerializedName("points")

        private double points;
        @SerializedName("playersNumber")

        private int playersNumber;
        @SerializedName("username")

        private String username;
        /**
         * A primitive boolean, so a missing "isFriend" key yields false rather than null.
         */
        @SerializedName("isFriend")
        private boolean isFriend;

    }
}
