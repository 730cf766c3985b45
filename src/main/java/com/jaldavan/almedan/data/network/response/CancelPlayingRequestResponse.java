/*
 * Reads a boolean result from a reply. getResult and isResult return the same flag, which is false
 * when the key is absent. The nested ResultModel maps a DailyGame string.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CancelPlayingRequestResponse extends BaseResponse {

    @SerializedName("result")
    private boolean result;


    public boolean getResult() {
        return result;
    }

    public boolean isResult() {
        return result;
    }

    public class ResultModel{
        @SerializedName("DailyGame")
        private String DailyGame;

        public String getDailyGame() {
            return DailyGame;
        }
    }
}
