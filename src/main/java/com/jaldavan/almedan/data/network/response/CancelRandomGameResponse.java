/*
 * Reads a result object whose DailyGame string Gson matches by the exact field name, since no
 * SerializedName is used.
 */
package com.jaldavan.almedan.data.network.response;

public class CancelRandomGameResponse extends BaseResponse {

    private ResultGame result;

    public ResultGame getResult() {
        return result;
    }

    public class ResultGame{
        private String DailyGame;

        public String getDailyGame() {
            return DailyGame;
        }
    }
}
