/*
 * Presenter contract for the password-reset screen: attach, detach, request reset.
 */
package com.jaldavan.almedan.presentation.connect.forget_password;

public interface IForgetPasswordPresenter {

    void attachView(IForgetPasswordView view);

    void detachView();

    void forgotPassword(String email);

}
