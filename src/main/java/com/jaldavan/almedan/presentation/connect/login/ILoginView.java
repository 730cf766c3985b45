/*
 * Callbacks a login presenter uses to update progress, re-enable the button, report errors.
 */
package com.jaldavan.almedan.presentation.connect.login;

public interface ILoginView {

    void showProgressBar();

    void hideProgressBar();

    void enableButton();

    void showErrorMessage(String message);

}
