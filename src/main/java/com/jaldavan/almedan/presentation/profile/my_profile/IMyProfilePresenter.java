/*
 * Contract for a profile presenter: attaching and detaching the view, loading stats and the
 * profile, and linking social accounts.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

public interface IMyProfilePresenter {
    void attachView(IMyProfileView view);

    void detachView();

    void getStats();

    void getMyProfile();

    void linkMyFacebookAccount(String id, String token);

    void linkMyGoogleAccount(String id);
}
