/*
 * Reads the result object and, from it, the capitalized OffLineGames key as an integer count, 0
 * when that key is missing.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class OffLineGameCountResponse extends BaseResponse {

    @SerializedName("result")
    private ResultModel resultModel;

    public ResultModel getResultModel() {
        return resultModel;
    }

    public class ResultModel {
        @SerializedName("OffLineGames")
        private int mOffLineGames;

        public int getmOffLineGames() {
            return mOffLineGames;
        }
    }

}
