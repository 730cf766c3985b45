/*
 * Callbacks the splash presenter drives: opening the main, profile-edit or registration screen,
 * check results, progress and error display.
 */
package com.jaldavan.almedan.presentation.splash;

public interface ISplashView {

    void startMainActivity();

    void startEditProfile();

    void startRegisterActivity();

    void checkVersionSuccess(boolean valid);

    void checkChatStatusSuccess(boolean success);

    void hideProgressBar();

    void displayErrorDilaog(String errorMessage);
}
