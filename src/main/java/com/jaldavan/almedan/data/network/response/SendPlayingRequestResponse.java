/*
 * Wraps a reply whose "result" object binds to SendPlayingResultResponse; the setter allows that
 * result to be replaced after parsing.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendPlayingRequestResponse extends BaseResponse implements Serializable {

    public SendPlayingResultResponse getResult() {
        return result;
    }

    public void setResult(SendPlayingResultResponse result) {
        this.result = result;
    }

    @SerializedName("result")
    private SendPlayingResultResponse result;
}
