/*
 * Holds the reply to a follow request; the result key binds to Result, whose fields are read by
 * their own names.
 */
package com.jaldavan.almedan.data.network.response;

public class FollowUserResponse extends BaseResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        private String id;
        private String requestFollow;
        private String receiveFollow;
        /**
         * Left at 0 when the reply has no status key.
         */
        private int status;
        private String createdAt;

        public String getId() {
            return id;
        }

        public String getReceiveFollow() {
            return receiveFollow;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getRequestFollow() {
            return requestFollow;
        }

        public int getStatus() {
            return status;
        }

    }
}
