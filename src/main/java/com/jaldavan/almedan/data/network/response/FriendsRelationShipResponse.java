/*
 * Holds two booleans read from keys success and result, each false when its key is missing; it
 * does not extend BaseResponse.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class FriendsRelationShipResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("result")
    private boolean result;

    public boolean isSuccess() {
        return success;
    }

    public boolean isResult() {
        return result;
    }
}
