/*
 * Holds a user-search reply with its own success flag, without BaseResponse, and a list of matched
 * users, each with a friendship flag.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FollowingUsersBySearchResponse {
    private boolean success;
    /**
     * Starts as an empty list, so a reply without a result key still gives an empty list; a JSON
     * null under result replaces it with null.
     */
    private List<FollwingUser> result = new ArrayList<>();

    public boolean isSuccess() {
        return success;
    }

    public List<FollwingUser> getResult() {
        return result;
    }

    public class FollwingUser {
        /**
         * Explicit key names pin each JSON key, so renaming a field here does not change what it
         * reads.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("userLogin")
        private String userLogin;
        @SerializedName("username")
        private String username;
        @SerializedName("gender")
        private String gender;
        @SerializedName("countryCode")
        private String countryCode;
        @SerializedName("pictureUri")
        private String pictureUri;
        @SerializedName("isFriend")
        private boolean isFriend;

        public String getId() {
            return id;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getPictureUri() {
            return pictureUri;
        }

        public boolean isFriend() {
            return isFriend;
        }
    }
}
