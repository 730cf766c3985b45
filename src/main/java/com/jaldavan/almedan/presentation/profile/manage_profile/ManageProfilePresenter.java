/*
 * Drives the profile-editing screen by sending the user's edits to the backend and applying the
 * results locally. Each edit method builds a request, runs it on the IO scheduler and handles the
 * reply on the main thread. onNext records whether the reply succeeded and keeps the returned user
 * or image data. onCompleted then clears the temporary avatar and icon, stores the result in
 * AlMedanModel and updates the attached view. Some paths also post UserLoggedInEvent or mark
 * account setup complete in the "accountCreation" preferences. attachView must come before results
 * can reach the screen; after detachView the model is still updated but the view calls are
 * skipped.
 */
package com.jaldavan.almedan.presentation.profile.manage_profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Avatar;
import com.jaldavan.almedan.data.model.AvatarProfileImageRequestPayloadModel;
import com.jaldavan.almedan.data.model.EditProfileModel;
import com.jaldavan.almedan.data.model.UpdateProfileImageResponse;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.data.network.response.UserResponse;
import com.jaldavan.almedan.event.UserLoggedInEvent;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class ManageProfilePresenter implements IManageProfilePresenter {

    /**
     * Null while no screen is attached; every callback checks it before use, so a reply arriving
     * after detachView only updates the model.
     */
    private IManageProfileView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * Shared by all requests: each onNext overwrites it, and onCompleted reads whatever the latest
     * onNext stored, so with overlapping requests one may see the other's result.
     */
    private boolean mIsSuccessEdit;
    private boolean mIsSuccessAvatar;
    /**
     * Holds the user from the latest successful onNext until onCompleted copies it into
     * AlMedanModel.
     */
    private User mCurrentUser;
    private List<Avatar> mListAvatar;
    /**
     * Kept from a successful onNext of editProfilePictureImage so onCompleted can read the new
     * picture value from its result.
     */
    private UpdateProfileImageResponse updateProfileImageResponseObj;


    /**
     * Dependencies arrive through injection; the view is not available yet and is set later by
     * attachView.
     */
    @Inject
    public ManageProfilePresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel ) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(IManageProfileView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Sends the names, the email and an optional downscaled JPEG-typed picture as multipart
     * fields. On success the stored user is replaced, and the screen is reset unless the user
     * signed in with a social account that has not finished setup.
     */
    @Override
    public void editProfileWithPicture(final String firstName, String lastName, String email, File file) {


        // Each text field becomes a plain-text multipart body; a null field is not guarded here.
        RequestBody rb1 = RequestBody.create(MediaType.parse("text/plain"), firstName);
        RequestBody rb2 = RequestBody.create(MediaType.parse("text/plain"), lastName);
        RequestBody rb3 = RequestBody.create(MediaType.parse("text/plain"), email);

        // Stays null when no file is given or compressFile fails; the request is then sent with a
        // null picture part and no error reaches the user.
        RequestBody fileBody = null;
        try {
            if (file != null) {
                fileBody = RequestBody.create(MediaType.parse("image/jpeg"), compressFile(file));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // subscribeOn moves the network call to an IO thread and observeOn moves the callbacks to
        // the Android main thread, so the view can be touched directly in them.
        mNetworkEndPoint.editProfileWithPicture(mAlMedanModel.getToken(), rb1, rb2, rb3, fileBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {

                        // onCompleted runs only when the stream ends without error, but it still
                        // checks the success flag because the server can reply with isSuccess
                        // false.
                        if (mIsSuccessEdit) {

                            // Clears the pending avatar and profile icon so they are not shown
                            // after the server has accepted the edit.
                            mAlMedanModel.setTmpAvatar(null);
                            mAlMedanModel.setTmpProfileIcon(null);

                            mAlMedanModel.setCurrentUser( mCurrentUser );

                            // Posted before the view check, so listeners learn of the new user
                            // even when no screen is attached.
                            EventBus.getDefault().post( new UserLoggedInEvent());

                            if ( mView == null)
                                return;

                            // Reads the user just stored above, so the guest check applies to the
                            // server's reply and not to the old user.
                            if ( mAlMedanModel.getCurrentUser().isGuest() )
                                mView.resetFragment();
                            else {

                                // For a Facebook user with a non-empty id and setup not complete,
                                // posts the event a second time and returns without resetting the
                                // screen. A null id throws inside equals, is caught here and falls
                                // through to the Google check.
                                try {
                                    String facebookId = mAlMedanModel.getCurrentUser().getFacebookId();
                                    boolean isComplete = mAlMedanModel.getCurrentUser().isSetupComplete();

                                    if ( !facebookId.equals("") && !isComplete ) {
                                        EventBus.getDefault().post( new UserLoggedInEvent());
                                        return;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Same test for a Google id; if neither social check returns, the
                                // screen is reset below.
                                try {
                                    String googleId = mAlMedanModel.getCurrentUser().getGoogleId();
                                    boolean isComplete = mAlMedanModel.getCurrentUser().isSetupComplete();

                                    if ( !googleId.equals("") && !isComplete ) {
                                        EventBus.getDefault().post( new UserLoggedInEvent());
                                        return;
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                mView.resetFragment();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error message derived from the exception and then a fixed
                        // alert string, then hides the progress bar and re-enables the button so
                        // the user can retry.
                        if ( mView != null ) {
                            mView.showErrorMessage(ExceptionHandler.getMessage(e, mContext));

                            mView.showAlertMessage(mContext.getString(R.string.invaild_request_user_login));

                            mView.hideBarEnableBtn();
                        }
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        // getResult().getUser() is read only on success, so a failed reply leaves
                        // mCurrentUser holding the previous user.
                        mIsSuccessEdit = userResponse.isSuccess();
                        if (mIsSuccessEdit)
                            mCurrentUser = userResponse.getResult().getUser();
                    }
                });
    }

    /**
     * Same flow as editProfileWithPicture, but sends an avatar string as a fourth text field
     * instead of an image. On success it always resets the attached screen, without the
     * social-login checks.
     */
    @Override
    public void editProfileWithAvatar(final String firstName, String lastName, String email, String avatar) {

        RequestBody rb1 = RequestBody.create(MediaType.parse("text/plain"), firstName);
        RequestBody rb2 = RequestBody.create(MediaType.parse("text/plain"), lastName);
        RequestBody rb3 = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody rb4 = RequestBody.create(MediaType.parse("text/plain"), avatar);

        mNetworkEndPoint.editProfileWithAvatar(mAlMedanModel.getToken(), rb1, rb2, rb3, rb4)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {

                        if (mIsSuccessEdit) {

                            mAlMedanModel.setTmpAvatar(null);
                            mAlMedanModel.setTmpProfileIcon(null);

                            mAlMedanModel.setCurrentUser( mCurrentUser );

                            EventBus.getDefault().post( new UserLoggedInEvent());

                            if ( mView == null)
                                return;

                            mView.resetFragment();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error toast uses the injected context, so it appears even when no
                        // view is attached; only the button reset needs the view.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                        if ( mView != null ) {
                            mView.hideBarEnableBtn();
                        }
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        mIsSuccessEdit = userResponse.isSuccess();
                        if (mIsSuccessEdit)
                            mCurrentUser = userResponse.getResult().getUser();
                    }
                });
    }

    /**
     * Stores the result of a newly constructed AvatarResponse as the model's avatar list without
     * any network call, then re-enables the button.
     */
    @Override
    public void getAvatars() {

        AvatarResponse avatarResponse = new AvatarResponse();
        mAlMedanModel.setAvatarList( avatarResponse.getResult() );

        if ( mView != null )
            mView.hideBarEnableBtn();
    }


    /**
     * Complete user registration
     */

    @Override
    public void editProfile(EditProfileModel model) {
        // Finishes registration by sending the whole EditProfileModel as one request.
        mNetworkEndPoint.editProfile(mAlMedanModel.getToken(),model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {

                        if (mIsSuccessEdit) {

                            mAlMedanModel.setTmpAvatar(null);
                            mAlMedanModel.setTmpProfileIcon(null);

                            mAlMedanModel.setCurrentUser( mCurrentUser );

                            // The "isAccountSetupComplete" flag defaults to false, so a device
                            // that never finished setup takes the first-time branch below.
                            final SharedPreferences sharedPreferences = mContext.getSharedPreferences( "accountCreation", Context.MODE_PRIVATE);
                            final boolean accountSetupComplete = sharedPreferences.getBoolean( "isAccountSetupComplete", false);


                            // This happens only the first time. clear() removes every other key in
                            // "accountCreation" except the device token before the flag is written,
                            // and apply() writes asynchronously.
                            if (!accountSetupComplete){
                                SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                                String deviceToken = sharedPreferences.getString("DEVICE_TOKEN_HOLDER", "");
                                preferencesEditor.clear();
                                preferencesEditor.putString("DEVICE_TOKEN_HOLDER", deviceToken);
                                preferencesEditor.putBoolean("isAccountSetupComplete", true);
                                preferencesEditor.apply();
                            }
                            // The view is told to finish, reset and re-enable its button, in that
                            // order, only after the model and preferences are updated.
                            if (mView != null) {
                                mView.finishScreen();
                                mView.resetFragment();
                                mView.hideBarEnableBtn();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows only the message derived from the exception, unlike
                        // editProfileWithPicture, which also adds a fixed alert.
                        if (mView != null) {
                            mView.showAlertMessage(ExceptionHandler.getMessage(e, mContext));
                            mView.hideBarEnableBtn();
                        }
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        mIsSuccessEdit = userResponse.isSuccess();
                        if (mIsSuccessEdit)
                            mCurrentUser = userResponse.getResult().getUser();
                    }
                });
    }


    /**
     * update profile with picture
     * @param file
     */

    @Override
    public void editProfilePictureImage(MultipartBody.Part file) {

        mNetworkEndPoint.editProfilePictureImage(mAlMedanModel.getToken(),file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UpdateProfileImageResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mIsSuccessEdit){

                            mAlMedanModel.setTmpAvatar(null);
                            mAlMedanModel.setTmpProfileIcon(null);

                            // Changes the user object already held by AlMedanModel in place; a
                            // current user is required here, since getCurrentUser() is
                            // dereferenced directly.
                            mAlMedanModel.getCurrentUser().setPictureUri(updateProfileImageResponseObj.getResult());

                            final SharedPreferences sharedPreferences = mContext.getSharedPreferences( "accountCreation", Context.MODE_PRIVATE);
                            final boolean accountSetupComplete = sharedPreferences.getBoolean( "isAccountSetupComplete", false);


                            // Unlike editProfile, this path also posts UserLoggedInEvent, and it
                            // does so only the first time setup completes.
                            if (!accountSetupComplete){

                                EventBus.getDefault().post( new UserLoggedInEvent());

                                SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                                String deviceToken = sharedPreferences.getString("DEVICE_TOKEN_HOLDER", "");
                                preferencesEditor.clear();
                                preferencesEditor.putString("DEVICE_TOKEN_HOLDER", deviceToken);
                                preferencesEditor.putBoolean("isAccountSetupComplete", true);
                                preferencesEditor.apply();
                            }

                            // Only re-enables the button; the screen is neither reset nor finished
                            // on this path.
                            if ( mView != null )
                                mView.hideBarEnableBtn();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                        if ( mView != null ) {
                            mView.hideBarEnableBtn();
                        }
                    }


                    @Override
                    public void onNext(UpdateProfileImageResponse updateProfileImageResponse) {
                        // The whole response is kept only on success, so onCompleted reads
                        // getResult() only when mIsSuccessEdit is true.
                        mIsSuccessEdit = updateProfileImageResponse.isSuccess();
                        if (mIsSuccessEdit)
                            updateProfileImageResponseObj = updateProfileImageResponse;

                    }
                });
    }

    @Override
    public void editProfileAvatarImage(EditProfileModel editProfileModel) {

        mNetworkEndPoint.editProfileAvatarImage(mAlMedanModel.getToken(),editProfileModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mIsSuccessEdit){

                            mAlMedanModel.setTmpAvatar(null);
                            mAlMedanModel.setTmpProfileIcon(null);
                            mAlMedanModel.setCurrentUser( mCurrentUser );
                            if ( mView != null )
                                mView.hideBarEnableBtn();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                        if ( mView != null ) {
                            mView.hideBarEnableBtn();
                        }
                    }


                    @Override
                    public void onNext(UserResponse userResponse) {
                        mIsSuccessEdit = userResponse.isSuccess();
                        if (mIsSuccessEdit)
                            mCurrentUser = userResponse.getResult().getUser();
                    }
                });
    }


    /**
     * Decodes the image and scales both sides to one sixth with integer division, e.g. 3000x2400
     * becomes 500x400. It writes the result as PNG to the cache file "tmpPicture", which every
     * call overwrites. A side under 6 px is kept at 1 px, since createScaledBitmap rejects 0. An
     * undecodable file makes decodeFile return null, which is reported as an IOException.
     */
    private File compressFile(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null)
            throw new IOException("Cannot decode image " + file.getPath());

        Bitmap newBit = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 6), Math.max(1, bitmap.getHeight() / 6), true);

        File outPutFile = new File(mContext.getCacheDir(), "tmpPicture");
        // createNewFile returns false when the file already exists; the FileOutputStream below
        // truncates it either way, so earlier content never remains.
        outPutFile.createNewFile();

        //Convert bitmap to byte array
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 0 here and the output is not
        // degraded further.
        newBit.compress(Bitmap.CompressFormat.PNG, 0, bos);
        byte[] bitmapdata = bos.toByteArray();

        //write the bytes in file
        FileOutputStream fos = new FileOutputStream(outPutFile);
        // Closing in finally releases the file handle even when write or flush throws; the
        // exception still reaches editProfileWithPicture.
        try {
            fos.write(bitmapdata);
            fos.flush();
        } finally {
            fos.close();
        }


        return outPutFile;

    }


    @Override
    public void avatarProfileImage(AvatarProfileImageRequestPayloadModel avatarProfileImageRequestPayloadModel) {
        mNetworkEndPoint.avatarProfileImage(mAlMedanModel.getToken(),avatarProfileImageRequestPayloadModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mIsSuccessEdit) {

                            mAlMedanModel.setTmpAvatar(null);
                            mAlMedanModel.setTmpProfileIcon(null);
                            mAlMedanModel.setCurrentUser(mCurrentUser);


                            final SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                            final boolean accountSetupComplete = sharedPreferences.getBoolean("isAccountSetupComplete", false);

                            if (!accountSetupComplete) {

                                EventBus.getDefault().post(new UserLoggedInEvent());


                                // keep the device token while resetting the account creation flags
                                SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                                String deviceToken = sharedPreferences.getString("DEVICE_TOKEN_HOLDER", "");
                                preferencesEditor.clear();
                                preferencesEditor.putString("DEVICE_TOKEN_HOLDER", deviceToken);
                                preferencesEditor.putBoolean("isAccountSetupComplete", true);
                                preferencesEditor.apply();
                            }

                            if ( mView != null ) {
                                mView.hideBarEnableBtn();

                                mView.resetFragment();
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if ( mView != null ) {
                            // Shows a fixed alert string whatever the exception was, so network
                            // and server errors look the same to the user.
                            mView.showAlertMessage(mContext.getString(R.string.invaild_request_user_login));

                            mView.hideBarEnableBtn();
                        }
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        // A reply with isSuccess false sets the flag to false, so onCompleted does
                        // nothing and the button stays disabled.
                        mIsSuccessEdit = userResponse.isSuccess();
                        if (mIsSuccessEdit)
                            mCurrentUser = userResponse.getResult().getUser();
                    }
                });
    }
}
