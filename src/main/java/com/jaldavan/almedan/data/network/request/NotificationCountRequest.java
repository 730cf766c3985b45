/*
 * Carries a time value as a String under JSON key "time"; its format is whatever the caller
 * passes.
 */
package com.jaldavan.almedan.data.network.request;

import com.google.gson.annotations.SerializedName;

public class NotificationCountRequest {

    @SerializedName("time")
    private String time;

    public NotificationCountRequest(String time) {
        this.time = time;
    }
}
