/*
 * Maps a reply whose "result" object carries a single "DailyGame" string, reached through
 * getResult().getDailyGame(); getResult returns null when "result" is absent.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class RejectPlayingRequestResponse extends BaseResponse {
    public class ResultModel {
        public String getDailyGame() {
            return dailyGame;
        }

        @SerializedName("DailyGame")
        private String dailyGame;

    }

    public ResultModel getResult() {
        return result;
    }

    @SerializedName("result")
    private ResultModel result;

}
