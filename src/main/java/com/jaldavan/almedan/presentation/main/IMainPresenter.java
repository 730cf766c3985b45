/*
 * Contract for the main screen's presenter: attach or detach a view and request the notification
 * count.
 */
package com.jaldavan.almedan.presentation.main;

public interface IMainPresenter {

    void attachView(IMainView iMainView);

    void detachView();

    void getNotificationCount();
}
