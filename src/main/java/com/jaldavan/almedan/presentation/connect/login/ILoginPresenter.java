/*
 * Presenter contract for the login screen: attach, detach, log in with credentials.
 */
package com.jaldavan.almedan.presentation.connect.login;

public interface ILoginPresenter {

    void attachView(ILoginView view);

    void detachView();

    void login(String email, String password);

}
