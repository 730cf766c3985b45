/*
 * Logs a user in through NetworkEndPoint and, when the server accepts the credentials, turns the
 * response into a session held by the shared AlMedanModel. login() runs first. Its onNext stores
 * the token and user, marks account setup complete in the "accountCreation" preferences, starts
 * registerDeviceToken() on the side and calls getMyProfile(). The onCompleted of getMyProfile()
 * saves the model through AppPreferences and posts UserLoggedInEvent. Each request runs on the IO
 * scheduler and reports back on the main thread. The view is optional state set by attachView and
 * cleared by detachView, so callbacks check mView for null before touching it.
 */
package com.jaldavan.almedan.presentation.connect.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Avatar;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.LoginParam;
import com.jaldavan.almedan.data.network.request.RegisterDeviceTokenRequest;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.data.network.response.LoginResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.data.network.response.RegisterDeviceTokenResponse;
import com.jaldavan.almedan.event.UserLoggedInEvent;
import com.jaldavan.almedan.firebaseNotification.FirebaseToken;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.util.sharedpref.AppPreferences;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class LoginPresenter implements ILoginPresenter {

    private NetworkEndPoint mNetworkEndPoint;
    private boolean         mIsSuccessLogin;
    private Context         mContext;
    private ILoginView      mView;
    private List<Avatar>    mListAvatar;
    /**
     * Written by the profile request's onNext and read by its onCompleted to choose between
     * finishing the login and reporting a failure.
     */
    private boolean         mIsSuccessAvatar;
    private AlMedanModel    mAlMedanModel;

    private AppPreferences appPreferences;
    private List<UserBadges> userBadges;

    @Inject
    public LoginPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
        appPreferences = new AppPreferences();
    }

    @Override
    public void attachView(ILoginView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void login(String email, String password) {
        // subscribeOn moves the network call to the IO scheduler and observeOn brings the
        // callbacks back to the main thread, so the view can be updated from them.
        mNetworkEndPoint.login(new LoginParam("local", email, password))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<LoginResponse>() {
                @Override
                public void onCompleted() {
                    // Runs after onNext, also on the success path, where getMyProfile() has only
                    // been started and is still in flight.
                    if (mView != null) {
                        mView.hideProgressBar();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Rx calls no onCompleted after onError, so the progress bar must be hidden
                    // here as well, and the button is re-enabled for a retry.
                    if (mView != null) {
                        mView.showErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        mView.hideProgressBar();
                        mView.enableButton();
                    }
                }

                @Override
                public void onNext(LoginResponse loginResponse) {
                    // An unsuccessful response stores nothing here. It shows an error and
                    // re-enables the button so the user can retry.
                    mIsSuccessLogin = loginResponse.isSuccess();
                    if (mIsSuccessLogin) {
                        // The catch covers the local steps below, such as a response without a
                        // result; failures of the two requests started here arrive at their own
                        // subscribers instead.
                        try {
                            // The token must be stored before registerDeviceToken(), which reads
                            // it back through getToken() for its request.
                            mAlMedanModel.setToken(loginResponse.getResult().getToken(), mContext);
                            mAlMedanModel.setCurrentUser(loginResponse.getResult().getUser());

                            SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", 0);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // clear() drops every key in this file, including a
                            // DEVICE_TOKEN_HOLDER from an earlier session; the new one is written
                            // later by registerDeviceToken's callback, which runs after this
                            // apply().
                            editor.clear();
                            editor.putBoolean("isAccountSetupComplete", true);
                            editor.apply();
                            // Its result is not awaited and does not change the login outcome.
                            registerDeviceToken();

                            AvatarResponse avatarResponse = new AvatarResponse();
                            mAlMedanModel.setAvatarList(avatarResponse.getResult());
                            // No enableButton call follows on this path; the button is re-enabled
                            // only if the profile step fails.
                            getMyProfile(loginResponse.getResult().getToken());
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mView != null) {
                                mView.showErrorMessage(ExceptionHandler.getMessage(e, mContext));
                                mView.hideProgressBar();
                                mView.enableButton();
                            }
                        }
                    } else if (mView != null) {
                        // The progress bar is left to onCompleted, which follows this onNext.
                        mView.showErrorMessage(mContext.getString(R.string.Unexpected_server_error));
                        mView.enableButton();
                    }
                }
            });
    }

    /**
     * Sends this device's push token along with the session token and keeps the server's echo of
     * it in preferences; errors are only printed.
     */
    private void registerDeviceToken() {
        String deviceToken = new FirebaseToken().getToken();
        System.out.println(">>> token : " + deviceToken);
        mNetworkEndPoint.reqisterDeviceToken(mAlMedanModel.getToken(), new RegisterDeviceTokenRequest(deviceToken))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<RegisterDeviceTokenResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    System.out.println(">>> error in register token : " + ExceptionHandler.getMessage(e, mContext));
                }

                @Override
                public void onNext(RegisterDeviceTokenResponse response) {
                    // Only a successful response with a non-empty token overwrites the stored
                    // value; otherwise the preference keeps whatever it held.
                    if(response.isSuccess() && response.getResultModel() != null && !TextUtils.isEmpty(response.getResultModel().getDeviceToken())){
                        SharedPreferences sharedPreferences = mContext.getSharedPreferences("accountCreation", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("DEVICE_TOKEN_HOLDER", response.getResultModel().getDeviceToken());
                        editor.apply();
                    }
                }
            });
    }


    private void getAvatars(String token) {
        if (mView != null) {
            mView.hideProgressBar();
        }
        getMyProfile(token);
    }

    /**
     * Loads the profile for the given token; onNext stores its parts, and onCompleted either
     * persists the model and announces the login or reports a failure.
     */
    private void getMyProfile(String token) {
        mNetworkEndPoint.getMyProfile(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {
                        // An unsuccessful response stores nothing and ends the login as onError does.
                        if (!mIsSuccessAvatar) {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            if (mView != null) {
                                mView.hideProgressBar();
                                mView.enableButton();
                            }
                            return;
                        }
                        // userBadges comes from onNext. Badges are set before the save so the
                        // persisted copy includes them.
                        mAlMedanModel.setUserBadges(userBadges);
                        appPreferences.saveAlMedanModelAsString(mAlMedanModel);
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                        // Posted last, after the save call has returned, so subscribers reacting
                        // to the login come after the model is handed to AppPreferences.
                        EventBus.getDefault().post(new UserLoggedInEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast needs only the context, so it is shown even when no view is
                        // attached.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG)
                                .show();
                        if (mView != null) {
                            mView.hideProgressBar();
                            mView.enableButton();
                        }
                    }

                    @Override
                    public void onNext(MyProfileResponse response) {
                        // With no onNext before completion, this flag keeps its previous value,
                        // which is false until a first successful response.
                        mIsSuccessAvatar = response.isSuccess();
                        if (mIsSuccessAvatar) {
                            userBadges = response.getResult().getUserBadges();
                            mAlMedanModel.setUserData(response.getResult().getUserData());
                        }
                    }
                });
    }
}
