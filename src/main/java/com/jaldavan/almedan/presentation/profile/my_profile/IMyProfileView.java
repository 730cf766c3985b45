/*
 * Callbacks a profile presenter uses to toggle progress and refresh the profile data.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

public interface IMyProfileView {

    void showProgressBar();

    void hideProgressBar();

    void setProfileData();

    void refreshUIData();
}
