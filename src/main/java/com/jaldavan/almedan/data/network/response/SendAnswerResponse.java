/*
 * Maps a reply with "message" and "request" strings and a "result" object that nests "data", which
 * in turn holds "id" and "result" strings.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class SendAnswerResponse extends BaseResponse {

    @SerializedName("message")
    private String message;
    @SerializedName("request")
    private String request;
    @SerializedName("result")

    private Result result;
    public String getMessage() {
        return message;
    }

    public String getRequest() {
        return request;
    }

    /**
     * Result and Data are private nested classes, so code outside this file cannot name the type
     * this getter returns.
     */
    public Result getResult() {
        return result;
    }
    private class Result {
        public Data getData() {
            return data;
        }

        /**
         * Has no annotation, so Gson reads it from the nested key "data" by field name.
         */
        private Data data;

    }



    private class Data {
        @SerializedName("id")

        private String id;


        public String getResult() {
            return result;
        }

        @SerializedName("result")
        private String result;


        public String getId() {
            return id;
        }
    }
}
