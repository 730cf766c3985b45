/*
 * Operations the phone screen needs from its presenter: binding, number submission and code
 * checking.
 */
package com.jaldavan.almedan.presentation.connect.phone;

public interface IPhonePresenter {

    void attachView(IPhoneView iPhoneView);
    void detachView();
    void addPhone(String phoneNumber, String language);
    void sendVerificationCode(String code);

}
