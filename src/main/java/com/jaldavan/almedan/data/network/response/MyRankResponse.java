/*
 * Binds a rank reply with its own success flag. Result is one WinningUserModel holding rank,
 * points, player count and the user's profile fields.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class MyRankResponse {
    private boolean success;
    private WinningUserModel result;

    public boolean isSuccess() {
        return success;
    }

    /**
     * success can be set after parsing, as can rank below.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public WinningUserModel getResult() {
        return result;
    }

    public class WinningUserModel {

        /**
         * Rank is kept as a string, so comparing two ranks as text would put 10 before 2; setRank
         * lets callers overwrite it.
         */
        @SerializedName("rank")
        private String rank;
        @SerializedName("userId")
        private String userId;
        @SerializedName("categoryId")
        private String categoryId;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")
        private String countryCode;
        @SerializedName("id")
        private String id;
        /**
         * A double, so fractional points survive parsing; a missing key leaves it at 0.0.
         */
        @SerializedName("points")
        private double points;
        /**
         * Read from key playersNumber; 0 when the key is absent.
         */
        @SerializedName("playersNumber")
        private int playersNumber;
        @SerializedName("username")
        private String username;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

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
    }
}
