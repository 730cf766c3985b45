/*
 * Receives the JSON "success" flag into isSuccess; with no constructor setting it, a missing key
 * leaves it false.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class ChangeTheChatStatusResponse {
    @SerializedName("success")
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }
}
