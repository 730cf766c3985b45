/*
 * Shows and edits the current user's profile (display name, login name, country and picture) and
 * sends changes through the injected presenter. onCreateView injects dependencies, binds views,
 * attaches this fragment to the presenter and fills the fields from mAlMedanModel's current user,
 * locking the login field once one exists. mCountryCode is shared by the initial country lookup,
 * the picker listener and the save check. Picture changes start from a bottom sheet that opens
 * either avatar selection or the image cropper, and their results come back through
 * onActivityResult for upload. The presenter reports back through the IManageProfileView
 * callbacks, and detachView in onDestroyView pairs with attachView.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.AvatarModel;
import com.jaldavan.almedan.data.model.AvatarProfileImageRequestPayloadModel;
import com.jaldavan.almedan.data.model.EditProfileModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.event.OpenCameraEvent;
import com.jaldavan.almedan.event.OpenLibraryEvent;
import com.jaldavan.almedan.event.SelectionAvatarResultEvent;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.custom.countrypicker.CountryPicker;
import com.jaldavan.almedan.presentation.dialog.AppDialog;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.select_avatar.SelectAvatarActivity;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.TextUtil;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageProfileFragment extends BaseFragment implements IManageProfileView {
    @BindView(R.id.fragment_edit_profile_save_button)
    Button mButton;
    @BindView(R.id.fragment_edit_profile_profile_image_circle_image_view)
    CircleImageView mProfileIcon;
    @BindView(R.id.fragment_edit_profile_country_flag_circle_image_view)
    CircleImageView mCountryFlag;
    @BindView(R.id.fragment_edit_profile_country_text_view)
    TextView mCountryTextView;
    @BindView(R.id.fragment_edit_profile_name_edit_text)
    EditText mNameEditText;
    @BindView(R.id.fragment_edit_profile_user_name_edit_text)
    EditText mUsernameEditText;
    @BindView(R.id.fragment_edit_profile_profile_image_edit_image_view)
    ImageView editImageView;
    @BindView(R.id.fragment_edit_profile_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.fragment_edit_profile_user_name_image_view)
    ImageView userLoginImageView;

    @Inject
    NetworkStateService mNetworkState;
    @Inject
    IManageProfilePresenter mPresenter;
    @Inject
    AlMedanModel mAlMedanModel;

    /**
     * Copied once from the current user in onCreateView. The picture-edit click listener reads it
     * to choose between a warning and the bottom sheet.
     */
    boolean isGuest;
    AvatarModel avatarModel;
    private CountryPicker mCountryPicker;
    /**
     * Stays empty until onCreateView matches a stored country or the picker reports one.
     * onSaveClick refuses to save while it is empty and sends it lowercased.
     */
    private String mCountryCode = "";
    private LayoutInflater mLayoutInflater;
    /**
     * Written by the picker listener together with mCountryCode.
     */
    private String mSelectedCountryCode = "";
    /**
     * Built once in onCreateView and reused by the network event handler and by onSaveClick when
     * there is no connection.
     */
    private Dialog mDialogNoInternet;

    private String TAG = getClass().getSimpleName();
    /**
     * Read from the arguments in onCreate. finishScreen uses it to decide between opening
     * MainActivity and going back.
     */
    private boolean isComeFromRegisteration;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Set by startCameraIntent to the new photo file's path. handlePhoto reads it and then clears
     * it, so the same photo is applied only once.
     */
    private String mCurrentPhotoPath;
    /**
     * Set to true each time a save is attempted with a network connection.
     */
    boolean mIsClicked;


    /**
     * The flag goes into the arguments Bundle under the key that onCreate reads back, so it
     * survives when the framework recreates the fragment.
     */
    public static ManageProfileFragment getInstance(boolean isComeFromRegisteration) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_COME_FROM_REGISTERATION_HOLDER", isComeFromRegisteration);
        ManageProfileFragment manageProfileFragment = new ManageProfileFragment();
        manageProfileFragment.setArguments(bundle);
        return manageProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The containsKey check leaves the flag false when the fragment is created without this
        // factory.
        if (getArguments() != null && getArguments().containsKey("IS_COME_FROM_REGISTERATION_HOLDER")) {
            isComeFromRegisteration = getArguments().getBoolean("IS_COME_FROM_REGISTERATION_HOLDER");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Injection must come before the bind and attachView calls, because mPresenter,
        // mNetworkState and mAlMedanModel are used straight after.
        DaggerConnectComponent.builder().appComponent(AlMedanApplication.get(getContext()).getAppComponent()).build().inject(this);
        ButterKnife.bind(this, view);
        this.mPresenter.attachView(this);

        mProgressBar.setVisibility(View.GONE);
        isGuest = mAlMedanModel.getCurrentUser().isGuest();
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
        // Offline: the dialog is shown and no avatars are fetched, because onNetworkChangeEvent
        // fetches them once connectivity returns. Online: avatars are fetched only when the cached
        // list is empty, and the progress bar stays visible until a presenter callback hides it.
        if (!mNetworkState.isNetworkConnected(getContext()))
            mDialogNoInternet.show();
        else if (mNetworkState.isNetworkConnected(getContext())) {
            if (mAlMedanModel.getAvatarList().isEmpty()) {
                mProgressBar.setVisibility(View.VISIBLE);
                mPresenter.getAvatars();
            }
        }
        setImageButtonClickListener();
        // Assigned here, before any click can reach openBottomSheetDialog, which inflates the
        // sheet with it.
        mLayoutInflater = LayoutInflater.from(getContext());
        setTmpProfileIcon();
        // Must run before the country views can be clicked, since onCountryClick shows the picker
        // this creates.
        initializeCountryList();
        // Both branches end the same way for the login field: editable with the edit icon while
        // the stored login is empty, and locked with the lock icon once it is set. Guests also get
        // the grey lock on the picture-edit icon.
        if (isGuest) {
            editImageView.setEnabled(true);
            editImageView.setVisibility(View.VISIBLE);
            editImageView.setImageResource(R.drawable.ic_gray_lock);
            userLoginImageView.setImageResource(R.drawable.ic_outline_edit_black_36);
            mUsernameEditText.setEnabled(true);
            if (!mAlMedanModel.getCurrentUser().getUserLogin().equals("")) {
                userLoginImageView.setImageResource(R.drawable.ic_lock);
                mUsernameEditText.setEnabled(false);
            }
        } else {
            editImageView.setEnabled(true);
            editImageView.setVisibility(View.VISIBLE);

            // These four calls overwrite one another, so the field enters the check below as
            // editable with the edit icon.
            userLoginImageView.setImageResource(R.drawable.ic_lock);
            mUsernameEditText.setEnabled(false);
            userLoginImageView.setImageResource(R.drawable.ic_outline_edit_black_36);
            mUsernameEditText.setEnabled(true);
            if (!TextUtils.isEmpty(mAlMedanModel.getCurrentUser().getUserLogin())) {
                userLoginImageView.setImageResource(R.drawable.ic_lock);
                mUsernameEditText.setEnabled(false);
            }
        }

        mUsernameEditText.setText(mAlMedanModel.getCurrentUser().getUserLogin());
        mNameEditText.setText(mAlMedanModel.getCurrentUser().getUsername());
        String countryCode = mAlMedanModel.getCurrentUser().getCountryCode();
        // Linear search that compares codes case-insensitively, so a stored "eg" matches a country
        // coded "EG". With no match, mCountryCode stays "" and the label keeps its layout text.
        for (Country country : Country.getAllCountries()) {
            String countryName = country.getCode();
            if (countryName.equalsIgnoreCase(countryCode)) {
                mCountryTextView.setText(country.getName());
                mCountryFlag.setImageResource(country.getFlag());
                mCountryCode = countryName;
                break;
            }
        }
        // If the label still reads R.string.Country, it gets the grey colour. Any other text, such
        // as a matched country name, gets the darker colour.
        if (mCountryTextView.getText().toString().equals(getString(R.string.Country))) {
            int defaultTextColor = ContextCompat.getColor(getActivity(), R.color.grey_darker);
            mCountryTextView.setTextColor(defaultTextColor);
        } else {
            int defaultTextColor = ContextCompat.getColor(getActivity(), R.color.md_blue_grey_900);
            mCountryTextView.setTextColor(defaultTextColor);
        }

        return view;
    }


    /**
     * Chooses the picture source in this order: bundled avatar when there is no picture URI, then
     * the guest URI, then the social URI when a Facebook or Google id is non-empty, and finally
     * the stored picture URI. A null id makes equals throw NullPointerException, which is caught
     * and printed, so the next source is tried.
     */
    private void setTmpProfileIcon() {

        if (mAlMedanModel.getCurrentUser().getPictureUri() != null) {
            if (mAlMedanModel.getCurrentUser().isGuest()) {
                String imgagePath = mAlMedanModel.getCurrentUser().getPictureUriForGuest();
                Glide.with(getActivity()).load(imgagePath).error(R.drawable.ic_profile_avatar).placeholder(R.drawable.ic_profile_avatar).into(mProfileIcon);
            } else {
                try {
                    if (!mAlMedanModel.getCurrentUser().getFacebookId().equals("")) {
                        String imgagePath = mAlMedanModel.getCurrentUser().getPictureUriForSocail();
                        Glide.with(getActivity()).load(imgagePath).placeholder(R.drawable.circle_placeholder).into(mProfileIcon);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!mAlMedanModel.getCurrentUser().getGoogleId().equals("")) {
                        String imgagePath = mAlMedanModel.getCurrentUser().getPictureUriForSocail();
                        Glide.with(getActivity()).load(imgagePath).placeholder(R.drawable.circle_placeholder).into(mProfileIcon);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String imgagePath = mAlMedanModel.getCurrentUser().getPictureUri();
                Glide.with(getActivity()).load(imgagePath).error(R.drawable.ic_profile_avatar).placeholder(R.drawable.circle_placeholder).into(mProfileIcon);
            }
        } else {
            Glide.with(getActivity()).load(R.drawable.ic_profile_avatar).into(mProfileIcon);
        }

    }


    /**
     * Every reconnect re-fetches avatars whether or not the cache is filled, unlike onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (!event.isInternet()) {
            mDialogNoInternet.show();
        } else {
            mDialogNoInternet.dismiss();
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.getAvatars();
        }
    }

    @OnTextChanged(R.id.fragment_edit_profile_name_edit_text)
    public void usernameTextListener(CharSequence s) {

    }


    /**
     * The picker is created in initializeCountryList, and setCountryListener's listener handles
     * the selection.
     */
    @OnClick({R.id.fragment_edit_profile_country_text_view, R.id.fragment_edit_profile_country_flag_circle_image_view})
    public void onCountryClick() {
        mCountryPicker.show(getFragmentManager(), null);

    }

    /**
     * Checks run in this order: network, non-empty display name, login name present while its
     * field is editable, login valid per TextUtil, country chosen. Only after all of them pass is
     * the button disabled and a request sent.
     */
    @OnClick(R.id.fragment_edit_profile_save_button)

    public void onSaveClick() {

        if (mNetworkState.isNetworkConnected(getContext())) {
            this.mIsClicked = true;
            if (this.mNameEditText.getText().toString().equals("")) {
                this.alertDialogMissing(getString(R.string.please_enter_login_name)).show();
            } else {
                String userName;
                // Passes when the login field is locked, or when it is editable and non-empty.
                // Short-circuiting means userName is assigned only in the editable case. An
                // editable field holding "" goes to the please_enter_a_user_name dialog.
                if (!this.mUsernameEditText.isEnabled() || !(userName = this.mUsernameEditText.getText().toString()).equals("")) {

                    if (this.mUsernameEditText.isEnabled() && !TextUtil.isValidUserName(this.mUsernameEditText.getText().toString())) {
                        this.mUsernameEditText.setError(getString(R.string.invalid_user_name));
                    } else if (mCountryCode.equals("")) {
                        this.alertDialogMissing(this.getString(R.string.please_select_your_country)).show();
                    } else {
                        // Re-enabled by the presenter through resetFragment or hideBarEnableBtn.
                        this.mButton.setEnabled(false);
                        boolean isGuestUser = this.mAlMedanModel.getCurrentUser().isGuest();
                        EditProfileModel editProfileModel;
                        if (isGuestUser) {
                            editProfileModel = new EditProfileModel();
                            editProfileModel.setUsername(this.mNameEditText.getText().toString());
                            // A guest's login is sent only while none is stored, so an existing
                            // login is never resent.
                            if (this.mAlMedanModel.getCurrentUser().getUserLogin().equals("")) {
                                editProfileModel.setUserLogin(this.mUsernameEditText.getText().toString());
                            }

                            editProfileModel.setCountryCode(this.mCountryCode.toLowerCase());
                            editProfileModel.setGender("");
                            this.mPresenter.editProfile(editProfileModel);
                        }

                        // The guest branch above has already sent its request, and the non-guest
                        // branch below sends exactly one of three.
                        this.mProgressBar.setVisibility(View.VISIBLE);
                        if (!isGuestUser) {

                            // A Facebook user who has not completed setup sends the login name
                            // along with the name and country. A null id throws inside equals,
                            // which is caught here, and the Google check is tried next.
                            try {
                                String facbookId = this.mAlMedanModel.getCurrentUser().getFacebookId();
                                boolean issetupC = this.mAlMedanModel.getCurrentUser().isSetupComplete();

                                if (!facbookId.equals("") && !issetupC) {
                                    editProfileModel = new EditProfileModel();
                                    editProfileModel.setUsername(this.mNameEditText.getText().toString());
                                    editProfileModel.setUserLogin(this.mUsernameEditText.getText().toString());
                                    editProfileModel.setCountryCode(this.mCountryCode.toLowerCase());
                                    editProfileModel.setGender("");
                                    this.mPresenter.editProfile(editProfileModel);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The same first-setup rule applies to Google users. The return keeps
                            // the plain update below from sending a second request.
                            try {
                                String googleId = this.mAlMedanModel.getCurrentUser().getGoogleId();
                                boolean setupCompl = this.mAlMedanModel.getCurrentUser().isSetupComplete();

                                if (!googleId.equals("") && !setupCompl) {
                                    editProfileModel = new EditProfileModel();
                                    editProfileModel.setUsername(this.mNameEditText.getText().toString());
                                    editProfileModel.setUserLogin(this.mUsernameEditText.getText().toString());
                                    editProfileModel.setCountryCode(this.mCountryCode.toLowerCase());
                                    editProfileModel.setGender("");
                                    this.mPresenter.editProfile(editProfileModel);
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Every other signed-in user sends only name, lowercased country and
                            // an empty gender, with no login.
                            editProfileModel = new EditProfileModel();
                            editProfileModel.setUsername(this.mNameEditText.getText().toString());
                            editProfileModel.setCountryCode(this.mCountryCode.toLowerCase());
                            editProfileModel.setGender("");
                            this.mPresenter.editProfile(editProfileModel);
                        }
                    }
                } else {
                    this.alertDialogMissing(this.getString(R.string.please_enter_a_user_name)).show();
                }
            }
        } else {
            mDialogNoInternet.show();
        }

    }

    /**
     * Calling this again, as loadDefaultAvatar does, replaces the earlier listener instead of
     * adding a second one.
     */
    public void setImageButtonClickListener() {
        editImageView.setOnClickListener(v -> {
            if (isGuest)
                AppUtils.showDialog(getActivity(), getResources().getString(R.string.warning), getResources().getString(R.string.login_for_edit));
            else
                openBottomSheetDialog();
        });

    }

    /**
     * A new sheet is built on every call. The library and camera buttons both call
     * openImageCropper, which leaves the source choice to the cropper. The avatar button starts
     * SelectAvatarActivity with request code 9111.
     */
    private void openBottomSheetDialog() {
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View viewBottomSheet = mLayoutInflater.inflate(R.layout.dialog_bottom_sheet, null);

        Button buttonAvatar = viewBottomSheet.findViewById(R.id.dialog_bottom_avatar_button);
        Button buttonLibrary = viewBottomSheet.findViewById(R.id.dialog_bottom_library_button);
        Button buttonCamera = viewBottomSheet.findViewById(R.id.dialog_bottom_camera_button);

        mBottomSheetDialog.setContentView(viewBottomSheet);
        mBottomSheetDialog.show();

        buttonAvatar.setOnClickListener((view) -> {
            mBottomSheetDialog.dismiss();
            startActivityForResult(new Intent(getActivity(), SelectAvatarActivity.class), 9111);
        });

        buttonLibrary.setOnClickListener((view) -> {
            mBottomSheetDialog.dismiss();
            openImageCropper();
        });

        buttonCamera.setOnClickListener((view) -> {
            mBottomSheetDialog.dismiss();
            openImageCropper();
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // The result code is not checked, only that data exists. The chosen avatar's image
        // resource is shown right away and only its id is sent. A failed cast or lookup is caught
        // and printed.
        if (requestCode == 9111 && data != null) {
            try {
                AvatarModel model = (AvatarModel) data.getSerializableExtra("selectedAvatar");
                if (model != null) {
                    int profileImgid = model.getImg();
                    Glide.with(getActivity()).load(profileImgid).into(mProfileIcon);
                    AvatarProfileImageRequestPayloadModel profileAvatarIamgeModel = new AvatarProfileImageRequestPayloadModel();
                    profileAvatarIamgeModel.setAvatarId(model.getAvatarId());
                    mPresenter.avatarProfileImage(profileAvatarIamgeModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Resolves the picked image's URI through CropImage. When the library reports that storage
        // permission is needed, the file is uploaded straight from its path and the permission is
        // then requested with code 200. Otherwise the image goes to the crop screen.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);

            if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {

                String filePath = imageUri.getPath();
                mAlMedanModel.setTmpProfileIcon(new File(filePath));
                mProfileIcon.setImageURI(imageUri);
                mProgressBar.setVisibility(View.VISIBLE);
                File file = new File(filePath);
                // The file is wrapped as a multipart form part named "picture", keeping its file
                // name, for the presenter's upload.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
                mPresenter.editProfilePictureImage(multipartBody);
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
            } else {
                CropImage.activity(imageUri).start(getActivity());
            }

        }
        // Result for request code 203, which carries a CropImage.ActivityResult.
        if (requestCode == 203) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // On success the cropped file becomes the temporary profile icon, is shown and is
                // uploaded. The return skips the error check below.
                String filePath = result.getUri().getPath();
                this.mAlMedanModel.setTmpProfileIcon(new File(filePath));
                this.mProfileIcon.setImageURI(result.getUri());
                this.mProgressBar.setVisibility(View.VISIBLE);
                File file = new File(filePath);
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("picture", file.getName(), requestBody);
                mPresenter.editProfilePictureImage(multipartBody);
                return;
            }

            if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The library's error text is appended after the cropping_failed message.
                Toast.makeText(this.getActivity(), this.getString(R.string.txt_Cropping_failed) + result.getError(), Toast.LENGTH_LONG).show();
            }
        }

    }


    /**
     * Codes 201 and 65736 start the cropper once permission is granted: 201 through the context,
     * 65736 through the activity. Only 201 shows a toast on denial, and any other code, such as
     * 200, gets no handling beyond super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 201) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(getContext(), this);
            } else {
                Toast.makeText(getActivity(), getString(R.string.pick_image_permission_not_granted), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 65736) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(getActivity(), this);
            }
        }
    }

    /**
     * Circle-crops the stored photo into the profile icon with a placeholder, then clears the path
     * so the same capture is not applied twice.
     */
    private void handlePhoto() {
        if (mCurrentPhotoPath != null) {
            File file = new File(mCurrentPhotoPath);
            mAlMedanModel.setTmpProfileIcon(file);
            Glide.with(getActivity()).load(Uri.fromFile(file))
                    .apply(new RequestOptions().override(300, 0)).circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(mProfileIcon);
            mCurrentPhotoPath = null;
        }
    }

    /**
     * Asks any app that handles ACTION_PICK for an image, using request code 1212.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);

        intent.setType("image/*");
        startActivityForResult(intent, 1212);
    }

    /**
     * The countries are copied into a new list before being reversed, so the list returned by
     * Country.getAllCountries keeps its order and only the picker's copy is reversed.
     */
    private void initializeCountryList() {
        mCountryPicker = CountryPicker.newInstance(getString(R.string.title_country_picker));
        List<Country> countries = new ArrayList<>();
        countries.addAll(Country.getAllCountries());
        Collections.reverse(countries);
        mCountryPicker.setCountriesList(countries);

        setCountryListener();
    }


    /**
     * A pick updates the flag, the label and both code fields, then dismisses the picker.
     */
    private void setCountryListener() {
        mCountryPicker.setListener((name, code, dialCode, flagDrawableResID) -> {
            mCountryFlag.setImageResource(flagDrawableResID);
            mCountryTextView.setText(name);
            mCountryCode = code;
            mSelectedCountryCode = code;

            mCountryPicker.dismiss();
        });
    }

    /**
     * The intent is launched only when both camera and external-storage write permissions are
     * held. Otherwise only CAMERA is requested with code 1216, through the activity, so the answer
     * goes to the activity's callback.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startCameraIntent();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, 1216);
        }
    }

    /**
     * If the file cannot be created, the path is cleared and the intent is still launched, without
     * EXTRA_OUTPUT. From Android N up, the intent is wrapped in a chooser with an empty title. The
     * request code is 1213.
     */
    private void startCameraIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            File photoFile = createImageFile();
            mCurrentPhotoPath = photoFile.getAbsolutePath();
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        } catch (IOException e) {
            e.printStackTrace();
            mCurrentPhotoPath = null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startActivityForResult(Intent.createChooser(takePictureIntent, ""), 1213);
        } else {
            startActivityForResult(takePictureIntent, 1213);
        }
    }

    private File createImageFile() throws IOException {
        // The name is "AlMedan", then a yyyyMMdd_HHmmss timestamp, then "_", then a random suffix
        // that createTempFile adds before ".jpg", inside DCIM on external storage.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "AlMedan" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStorageDirectory() + "/DCIM/");
        // This briefly holds the directory path. startCameraIntent replaces it with the file's
        // path once this method returns.
        mCurrentPhotoPath = storageDir.getAbsolutePath();
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        return image;
    }

    /**
     * An EventBus event on the main thread opens the camera flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenCameraEvent(OpenCameraEvent event) {
        openCamera();
    }

    /**
     * An EventBus event on the main thread opens the gallery picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenLibraryEvent(OpenLibraryEvent event) {
        openGallery();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectionAvatarResultEvent(SelectionAvatarResultEvent event) {
    }

    /**
     * Builds the quit-without-saving list from R.array.validation. Item 0 clears the temporary
     * avatar and icon before going back, item 1 just closes, and the neutral button also closes.
     */
    private AlertDialog alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.quit_without_saving).setItems(R.array.validation, (dialog, which) -> {
            switch (which) {
                case 0:
                    mAlMedanModel.setTmpAvatar(null);
                    mAlMedanModel.setTmpProfileIcon(null);
                    getActivity().onBackPressed();
                    break;
                case 1:
                    dialog.dismiss();
                    break;
            }
        }).setNeutralButton(R.string.cancel, (dialog, which) -> dialog.dismiss());

        return builder.create();
    }

    @Override
    public void resetFragment() {
        mButton.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
        AppUtil.isEditProfileSuccess = true;
        AppUtil.mainCompetitionModel = null;
        System.out.println("Akl_Logs/Active/ edit profile/isEditProfileSuccess : " + AppUtil.isEditProfileSuccess);
    }

    @Override
    public void finishScreen() {
        if (isComeFromRegisteration) {
            startActivity(MainActivity.getStartingIntent(getActivity()));
            getActivity().finish();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showAlertMessage(String message) {
        alertDialogMissing(message).show();
    }

    @Override
    public void showErrorMessage(String message) {
        AppDialog.showMessageDialog(getActivity(), true, message);
    }


    @Override
    public void hideBarEnableBtn() {
        mButton.setEnabled(true);
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void loadDefaultAvatar() {
        setImageButtonClickListener();
        mButton.setVisibility(View.VISIBLE);
        if (mAlMedanModel.getAvatarList().get(0).getUri() != null) {
            Glide.with(getActivity()).load(mAlMedanModel.getAvatarList().get(0).getUri())
                    .apply(new RequestOptions().override(300, 0)).circleCrop()
                    .placeholder(R.drawable.circle_placeholder)
                    .into(mProfileIcon);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before super tears down the views, so it cannot call back into
        // views that are no longer bound.
        mPresenter.detachView();
        super.onDestroyView();
    }

    private void openImageCropper() {
        // When the library reports that explicit camera permission is needed, CAMERA is requested
        // with code 200. Otherwise the cropper starts with guidelines, and its result returns to
        // this fragment.
        if (CropImage.isExplicitCameraPermissionRequired(getActivity())) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 200);
        } else {
            CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(getActivity(), this);
        }
    }

    private AlertDialog alertDialogMissing(String message) {
        // A single-button dialog with an empty title, used for validation and presenter messages.
        // Callers must call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("")
                .setMessage(message)
                .setPositiveButton(getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                });
        return builder.create();
    }


    @Override
    public void onResume() {
        super.onResume();
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(),"ar");
    }
}
