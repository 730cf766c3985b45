package com.jaldavan.almedan.presentation.notification;

public interface INotificationPresenter {

    void attachView(INotificationView view);

    void detachView();

    /**
     * True clears the loaded list and starts from the first item; false appends the next page.
     */
    void loadNotification(boolean isRefresh);
}
