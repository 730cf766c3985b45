/*
 * Envelope whose result object holds one string read from the JSON key DailyGame.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CreateOfflineGameResponse extends BaseResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {
        /**
         * Needed because the JSON key differs from the field name in its capital letter.
         */
        @SerializedName("DailyGame")
        private String dailyGame;

        public String getDailyGame() {
            return dailyGame;
        }
    }
}
