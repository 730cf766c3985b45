/*
 * View side of registration, letting the presenter show and hide progress.
 */
package com.jaldavan.almedan.presentation.connect.registration;

public interface IRegistrationView {

    void showProgressBar();

    void hideProgressBar();
}
