/*
 * Gson-mapped reply giving the user's own tournament standing: a success flag and a result holding
 * points as a string and rank as an int.
 */
package com.jaldavan.almedan.presentation.tournament.model.response;

import com.google.gson.annotations.SerializedName;

public class MyTournamentRankResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("result")
    private ResultModel mResultModel;

    public ResultModel getmResultModel() {
        return mResultModel;
    }

    public boolean isSuccess() {
        return success;
    }

    public class ResultModel {
        @SerializedName("points")
        private String points;
        /**
         * Defaults to 0 when the rank key is absent, which callers cannot tell apart from a sent
         * 0.
         */
        @SerializedName("rank")
        private int rank;

        public String getPoints() {
            return points;
        }

        public int getRank() {
            return rank;
        }
    }
}
