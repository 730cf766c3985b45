package com.jaldavan.almedan.presentation.notification;

import com.jaldavan.almedan.data.network.response.NotificationModel;

import java.util.List;

public interface INotificationView {
    void hideProgressBar();
    /**
     * isFinish true means no further page should be requested; the list is everything loaded so
     * far.
     */
    void updateUI(boolean isFinish, List<NotificationModel> notificationModels);
}
