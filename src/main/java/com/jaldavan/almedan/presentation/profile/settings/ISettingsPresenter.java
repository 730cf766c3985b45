/*
 * Settings presenter contract: view attach and detach, logout by device token, and chat status
 * updates.
 */
package com.jaldavan.almedan.presentation.profile.settings;

public interface ISettingsPresenter {
    void attachView(ISettingsView view);
    void detachView();
    void callLogoutApi(String deviceToken);
    void changeTheChatStatusOnServer(boolean state);
}
