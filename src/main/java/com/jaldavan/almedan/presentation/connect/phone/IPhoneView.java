/*
 * Callbacks a presenter uses to drive the phone screen's state.
 */
package com.jaldavan.almedan.presentation.connect.phone;

public interface IPhoneView {
    void showProgressBar();

    void hideProgressBar();

    void updateBtnSmsSend();

    void resetFragment();

    void enableButton();
}
