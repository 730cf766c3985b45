/*
 * Reads the boolean "result" key through isResult; the remaining fields come from BaseResponse.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class QuestionReviewResponse extends BaseResponse {

    public boolean isResult() {
        return result;
    }

    @SerializedName("result")

    private boolean result;



}
