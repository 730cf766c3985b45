/*
 * Callbacks a settings screen gets when logout succeeds or fails with a message.
 */
package com.jaldavan.almedan.presentation.profile.settings;

public interface ISettingsView {
    void logoutSuccess();
    void logoutFail(String errorMessageToShowInScnackBar);
}
