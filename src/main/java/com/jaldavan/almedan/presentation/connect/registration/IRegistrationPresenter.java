/*
 * Contract for the registration presenter: attach and detach the view, start Facebook, Google or
 * guest login with a callback for the outcome, and upload a profile picture as a multipart part.
 */
package com.jaldavan.almedan.presentation.connect.registration;

import com.jaldavan.almedan.data.network.request.UserFacebookParam;

import okhttp3.MultipartBody;

public interface IRegistrationPresenter {

    void attachView(IRegistrationView view);

    void detachView();

    void facebookLogin(UserFacebookParam facebookToken, ILoginCallback callback);

    void googleLogin(String googleToken, ILoginCallback callback);

    void createGust(ILoginCallback callback);

    void editProfilePictureImage(MultipartBody.Part image);
}
