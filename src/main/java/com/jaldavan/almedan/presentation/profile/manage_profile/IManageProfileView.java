/*
 * Callbacks a profile-editing presenter uses to report errors and alerts, close the screen, load
 * the default avatar or reset the fragment.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

public interface IManageProfileView {
    void showErrorMessage(String errorMessage);
    void showAlertMessage(String alertMessage);
    void finishScreen();
    void loadDefaultAvatar();
    void hideBarEnableBtn();
    void resetFragment();
}
