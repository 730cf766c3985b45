/*
 * Holds a reply whose result key is a single boolean flag, false when absent.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ForceUpgradeResponse extends BaseResponse{
    @SerializedName("result")
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
