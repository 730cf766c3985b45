/*
 * Callbacks the presenter uses to show errors, toggle progress and close the screen.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

public interface IAccountCreationView {
    void showErrorMessage(String msg);

    void showProgressBar();

    void hideProgressBar();

    void finishActivity();
}
