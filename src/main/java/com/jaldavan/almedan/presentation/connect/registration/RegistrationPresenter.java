/*
 * Handles sign-in for the registration screen: a Google, Facebook or guest login request runs on
 * an IO thread, and its results arrive on the Android main thread. A successful login stores the
 * token and user in the shared AlMedanModel and reports to the caller's ILoginCallback. It then
 * chains through getAvatars into getMyProfile, which stores badges and user data, saves the whole
 * model through AppPreferences and posts an EventBus event choosing between profile setup and the
 * logged-in state. The attached view is optional and is used only to hide its progress bar. A
 * separate call uploads a new profile picture with the stored token.
 */
package com.jaldavan.almedan.presentation.connect.registration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Avatar;
import com.jaldavan.almedan.data.model.UpdateProfileImageResponse;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.GoogleParam;
import com.jaldavan.almedan.data.network.request.UserFacebookParam;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.data.network.response.LoginResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.event.ManageProfileEvent;
import com.jaldavan.almedan.event.UserLoggedInEvent;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.util.sharedpref.AppPreferences;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scoped to the connect component, so injections within one component share this instance and its
 * login state.
 */
@ConnectScope
public class RegistrationPresenter implements IRegistrationPresenter {

    /**
     * Null while no view is attached; every callback checks it before hiding the progress bar,
     * because network results can arrive after detachView.
     */
    private IRegistrationView mView = null;
    private Context mContext = null;
    private NetworkEndPoint mNetworkEndPoint = null;
    /**
     * Shared session holder written by each login path and read by getMyProfile and
     * editProfilePictureImage for the token and current user.
     */
    private AlMedanModel mAlMedanModel = null;
    /**
     * Outcome of the most recent login response; each login path overwrites it in onNext before
     * branching.
     */
    private boolean mIsSuccessLogin;

    private boolean mIsSuccessAvatar;
    private List<Avatar> mListAvatar;

    /**
     * Filled by getMyProfile's onNext on a successful response and copied into the model in
     * onCompleted, so they hold the values of the last successful profile response.
     */
    private UserData userData;
    private List<UserBadges> userBadges;

    private AppPreferences appPreferences;


    @Inject
    public RegistrationPresenter(
            Context context,
            NetworkEndPoint networkEndPoint,
            AlMedanModel alMedanModel
    ) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
        // Created here rather than injected, and used only to persist the model once the profile
        // has loaded.
        appPreferences = new AppPreferences();
    }

    @Override
    public void googleLogin(String googleToken, final ILoginCallback iLoginCallback) {
        // The request runs on the IO scheduler and all callbacks run on the main thread, which is
        // what lets them show toasts and touch the view; in RxJava 1 the position of subscribeOn
        // in the chain does not change this.
        mNetworkEndPoint.loginWithGoogle(new GoogleParam("google", googleToken))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse failures take this path: the message comes from
                        // ExceptionHandler, and the callback's onError is the last step so the
                        // caller can reset its own state.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null)
                            mView.hideProgressBar();
                        iLoginCallback.onError();
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // Unlike the Facebook and guest paths, the Google path hides the progress
                        // bar before looking at the success flag.
                        if (mView != null)
                            mView.hideProgressBar();
                        mIsSuccessLogin = loginResponse.isSuccess();
                        // When isSuccess() is false, an error shows and onError fires.
                        if (mIsSuccessLogin) {
                            // Token and user are stored before onSuccess, so the callback can
                            // already read them; the same token is then passed on to load the
                            // profile.
                            mAlMedanModel.setToken(loginResponse.getResult().getToken(), mContext);
                            mAlMedanModel.setCurrentUser(loginResponse.getResult().getUser());
                            iLoginCallback.onSuccess();
                            getAvatars(loginResponse.getResult().getToken(), false);
                        } else {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            iLoginCallback.onError();
                        }
                    }
                });
    }

    @Override
    public void facebookLogin(UserFacebookParam userFacebookParam, final ILoginCallback iLoginCallback) {
        // Same flow as googleLogin, except that after a success the progress bar stays visible
        // until getAvatars hides it.
        mNetworkEndPoint.loginWithFacebook(userFacebookParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null)
                            mView.hideProgressBar();
                        iLoginCallback.onError();
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        mIsSuccessLogin = loginResponse.isSuccess();
                        if (mIsSuccessLogin) {
                            mAlMedanModel.setToken(loginResponse.getResult().getToken(), mContext);
                            mAlMedanModel.setCurrentUser(loginResponse.getResult().getUser());
                            iLoginCallback.onSuccess();
                            getAvatars(loginResponse.getResult().getToken(), false);
                        } else {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            if (mView != null)
                                mView.hideProgressBar();
                            iLoginCallback.onError();
                        }
                    }
                });
    }


    @Override
    public void createGust(final ILoginCallback iLoginCallback) {
        // Creates a server-side guest account without credentials; on success the user is flagged
        // as a guest locally and isGuest true is passed down the chain.
        mNetworkEndPoint.createGuest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null)
                            mView.hideProgressBar();
                        iLoginCallback.onError();
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        mIsSuccessLogin = loginResponse.isSuccess();
                        if (mIsSuccessLogin) {
                            // In this path the callback runs before the token and user are stored
                            // in the model, unlike the Google and Facebook paths.
                            iLoginCallback.onSuccess();
                            mAlMedanModel.setToken(loginResponse.getResult().getToken(), mContext);

                            User user = loginResponse.getResult().getUser();
                            // Marks the user as a guest; getMyProfile later reads isGuest() from
                            // the current user to route to profile setup.
                            user.setGuest(true, mContext);

                            mAlMedanModel.setCurrentUser(user);

                            saveAccountAsGuest();
                            getAvatars(loginResponse.getResult().getToken(), true);
                        } else {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            if (mView != null)
                                mView.hideProgressBar();
                            iLoginCallback.onError();
                        }
                    }
                });
    }

    /**
     * Wipes every key in the accountCreation preferences file, then records IS_ACCOUNT_GUEST as
     * true; apply writes to disk asynchronously, and any exception is only printed so the login
     * flow continues.
     */
    private void saveAccountAsGuest() {
        try {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.clear();

            editor.putBoolean("IS_ACCOUNT_GUEST", true);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    @Override
    public void attachView(IRegistrationView iRegistrationView) {
        // Held until detachView; callbacks use it only to hide the progress bar.
        mView = iRegistrationView;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    //------------------------- Avatar ---------------------------------------------------


    private void getAvatars(String token, final boolean isGuest) {
        // No avatar request is made here: the list set on the model comes from a newly constructed
        // AvatarResponse, the progress bar is hidden, and control moves straight to getMyProfile
        // with the same token and guest flag.
        AvatarResponse avatarResponse = new AvatarResponse();
        mAlMedanModel.setAvatarList(avatarResponse.getResult());
        if (mView != null) {
            mView.hideProgressBar();
        }
        getMyProfile(token, isGuest);
    }


    private void getMyProfile(String token, final boolean isGuest) {
        // Loads badges and user data for the token that just logged in; onNext only buffers them
        // in fields, and onCompleted does the storing and routing.
        mNetworkEndPoint.getMyProfile(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    // Rx calls onCompleted only after onNext and never after onError, so a failed
                    // profile request persists nothing and posts no navigation event.
                    @Override
                    public void onCompleted() {
                        // A completed stream without a successful onNext, including one that
                        // emitted nothing, shows a generic server error and stops here.
                        if (!mIsSuccessProfile) {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            if (mView != null)
                                mView.hideProgressBar();
                            return;
                        }
                        mAlMedanModel.setUserBadges(userBadges);
                        mAlMedanModel.setUserData(userData);

                        // Saved only after badges and data are set, so the persisted model
                        // includes them.
                        appPreferences.saveAlMedanModelAsString(mAlMedanModel);

                        if (mView != null)
                            mView.hideProgressBar();

                        // Routing order: guests always go to profile setup; otherwise a Facebook
                        // id, then a Google id, decides the route by setupComplete; an account
                        // with neither goes to profile setup.
                        if (mAlMedanModel.getCurrentUser().isGuest()) {
                            EventBus.getDefault().post(new ManageProfileEvent(true));

                            SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Writes back the current DEVICE_TOKEN_HOLDER value, so an existing
                            // value is unchanged and an absent key, for example after
                            // saveAccountAsGuest cleared the file, ends up stored as an empty
                            // string.
                            editor.putString("DEVICE_TOKEN_HOLDER", sharedPreferences.getString("DEVICE_TOKEN_HOLDER", ""));
                            editor.apply();
                        } else {
                            try {
                                // A null id makes equals throw; the catch prints the exception and
                                // falls through to the Google check. Example: facebookId "" and
                                // googleId "g1" with setupComplete true match neither branch here,
                                // and the next block posts UserLoggedInEvent.
                                String facebookId = mAlMedanModel.getCurrentUser().getFacebookId();
                                boolean setupComplete = mAlMedanModel.getCurrentUser().isSetupComplete();

                                if (!facebookId.equals("") && setupComplete == false) {
                                    EventBus.getDefault().post(new ManageProfileEvent(true));

                                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.apply();
                                    return;
                                } else if (!facebookId.equals("") && setupComplete == true) {
                                    // Accounts with setup complete skip setup; each return stops
                                    // the later checks from posting a second event.
                                    EventBus.getDefault().post(new UserLoggedInEvent());
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // Same rule as the Facebook block, applied to the Google id; a
                                // null id is again caught and falls through.
                                String googleId = mAlMedanModel.getCurrentUser().getGoogleId();
                                boolean setupComplete = mAlMedanModel.getCurrentUser().isSetupComplete();

                                if (!googleId.equals("") && setupComplete == false) {
                                    EventBus.getDefault().post(new ManageProfileEvent(true));

                                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.apply();
                                    return;
                                } else if (!googleId.equals("") && setupComplete == true) {
                                    EventBus.getDefault().post(new UserLoggedInEvent());
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Reached when neither id is usable, for example both empty or both
                            // null; such accounts are sent to profile setup.
                            SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.apply();
                            EventBus.getDefault().post(new ManageProfileEvent(true));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No ILoginCallback is called here because the login was already reported
                        // as successful, so a profile failure only shows a toast and hides the
                        // progress bar.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null)
                            mView.hideProgressBar();
                    }

                    // Per-request flag, false until a successful onNext; every call creates a new
                    // subscriber, so the flag always starts false for a new request.
                    private boolean mIsSuccessProfile;

                    @Override
                    public void onNext(MyProfileResponse myProfileResponse) {
                        // Only a successful response replaces the held badges and data; otherwise
                        // onCompleted stops without storing or navigating.
                        mIsSuccessProfile = myProfileResponse.isSuccess();
                        if (mIsSuccessProfile) {
                            userBadges = myProfileResponse.getResult().getUserBadges();
                            userData = myProfileResponse.getResult().getUserData();
                        }
                    }
                });
    }


    //------------------------------------------EDIT Profile Picture-------------------------
    @Override
    public void editProfilePictureImage(MultipartBody.Part file) {
        // Uses the token stored by the last successful login; no progress bar or callback is
        // involved, so the result is visible only through the model.
        mNetworkEndPoint.editProfilePictureImage(mAlMedanModel.getToken(), file)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UpdateProfileImageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(UpdateProfileImageResponse updateProfileImageStatus) {
                        // An empty or missing result leaves the current picture unchanged; the new
                        // value is set only in memory and is not saved through AppPreferences
                        // here.
                        if (updateProfileImageStatus != null && !TextUtils.isEmpty(updateProfileImageStatus.getResult())) {
                            mAlMedanModel.getCurrentUser().setPictureUri(updateProfileImageStatus.getResult());

                        }
                    }
                });
    }
}
