/*
 * Callbacks the reset presenter drives: progress indicator plus success or error messages.
 */
package com.jaldavan.almedan.presentation.connect.forget_password;

public interface IForgetPasswordView {

    void showProgressBar();

    void hideProgressBar();

    void showSuccessMessage();

    void showErrorMessage(String message);

}
