/*
 * Envelope whose result pairs a session token with the logged-in User.
 */
package com.jaldavan.almedan.data.network.response;

import com.jaldavan.almedan.data.model.User;

public class LoginResponse extends BaseResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        /**
         * NetworkModule's interceptor sends whatever is stored under Constant.TOKEN; this class
         * does not store the token itself.
         */
        private String token;
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }
}
