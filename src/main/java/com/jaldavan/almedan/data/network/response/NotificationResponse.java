/*
 * Binds the result key into a list of NotificationModel entries; the list is null when the key is
 * absent.
 */
package com.jaldavan.almedan.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse extends BaseResponse{
    @SerializedName("result")
    private List<NotificationModel> notificationModelList;

    public List<NotificationModel> getNotificationModelList() {
        return notificationModelList;
    }
}
