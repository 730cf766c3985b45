/*
 * Actions the account-creation screen asks of its presenter, plus view attach and detach.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

public interface IAccountCreationPresenter {
    void attachView(IAccountCreationView pView);

    void detachView();

    void createAccount(String pEmail, String pUsername, String pPassword);

    void linkMyEmailAccount(String pEmail, String pUsername, String pPassword);
}
