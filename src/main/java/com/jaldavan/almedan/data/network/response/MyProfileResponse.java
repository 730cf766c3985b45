/*
 * Envelope for a profile: result holds the User, a UserData object and a list of UserBadges;
 * MyProfileResponse2 reuses it unchanged.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.model.UserData;

import java.util.List;

public class MyProfileResponse extends BaseResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private User user;
        private UserData userData;
        private List<UserBadges> userBadges;

        public User getUser() {
            return user;
        }

        public UserData getUserData() {
            return userData;
        }

        /**
         * Null, not empty, when the JSON has no userBadges, which is the case for
         * MyProfileResponse2.
         */
        public List<UserBadges> getUserBadges() {
            return userBadges;
        }
    }
}
