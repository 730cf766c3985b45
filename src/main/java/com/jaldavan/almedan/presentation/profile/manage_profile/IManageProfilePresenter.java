/*
 * Contract for the profile-editing presenter: fetching avatars and sending profile edits as a
 * model, with a File or multipart part, or with an avatar image string. attachView and detachView
 * mark the period in which an IManageProfileView is bound.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

import com.jaldavan.almedan.data.model.AvatarProfileImageRequestPayloadModel;
import com.jaldavan.almedan.data.model.EditProfileModel;

import java.io.File;

import okhttp3.MultipartBody;

public interface IManageProfilePresenter {

    void getAvatars();
    void attachView(IManageProfileView profileView);
    void detachView();
    void editProfile(EditProfileModel editProfileModel);
    void editProfileWithPicture(String username, String name, String countryId, File imagePart);
    void editProfileWithAvatar(String username, String name, String countryId, String avatarImage);

    void avatarProfileImage(AvatarProfileImageRequestPayloadModel model);

    void editProfilePictureImage(MultipartBody.Part part);

    void editProfileAvatarImage(EditProfileModel model);

}
