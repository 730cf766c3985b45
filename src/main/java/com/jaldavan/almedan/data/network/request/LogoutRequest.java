/*
 * Carries one device token under JSON key "deviceToken" for a logout request.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest {

    @SerializedName("deviceToken")
    private String deviceToken;

    public LogoutRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }

}
