/*
 * Reads whether a game is ready from result.GameReady. The flag is false when GameReady is
 * missing, and getResult returns null when result is missing.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class CheckIfGameReadyResponse extends BaseResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result{
        private boolean GameReady;

        public boolean isGameReady() {
            return GameReady;
        }
    }
}
