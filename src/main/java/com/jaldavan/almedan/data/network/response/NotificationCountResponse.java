/*
 * Reads the result key as a single integer notification count, 0 when absent.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

public class NotificationCountResponse extends BaseResponse {
    @SerializedName("result")
    private int notificationCount;

    public int getNotificationCount() {
        return notificationCount;
    }
}
