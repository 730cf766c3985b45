/*
 * Binds a winners-list reply with its own success flag. Result is a list of WinnerModel entries,
 * each pairing a points total with a nested UserModel read from the user key.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralWinnerResponse {
    private boolean success;

    /**
     * Null when the reply has no result key.
     */
    private List<WinnerModel> result;

    public boolean isSuccess() {
        return success;
    }

    /**
     * The only setter, letting success be changed after parsing.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<WinnerModel> getResult() {
        return result;
    }

    public class WinnerModel {
        @SerializedName("user")
        private UserModel userModel;
        /**
         * Parsed as a double, so fractional point totals from JSON are kept.
         */
        @SerializedName("points")
        private double points;
        /**
         * Both WinnerModel and UserModel read their id from the underscore-prefixed _id key.
         */
        @SerializedName("_id")
        private String id;

        public String getId() {
            return id;
        }

        public UserModel getUserModel() {
            return userModel;
        }

        public double getPoints() {
            return points;
        }
    }

    public class UserModel {

        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("countryCode")
        private String countryCode;
        @SerializedName("username")
        private String username;
        @SerializedName("gender")
        private String gender;
        @SerializedName("_id")
        private String id;

        public String getPictureUri() {
            return pictureUri;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }
    }
}
