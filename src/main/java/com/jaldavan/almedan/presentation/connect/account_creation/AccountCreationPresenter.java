/*
 * Drives the sign-up screen: it sends email, username and password to the server, either to create
 * a new account or to attach them to the account already held in AlMedanModel. It then fetches the
 * full profile and stores it. Each request runs on the io scheduler, and its callbacks run on the
 * Android main thread. onNext records the response in fields, and onCompleted then acts on those
 * fields. createAccount leads on to registerDeviceToken and getMyProfile, while linkMyEmailAccount
 * leads only to getMyProfile, and every callback checks the view for null because a response can
 * arrive after detachView.
 */
package com.jaldavan.almedan.presentation.connect.account_creation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.RegisterDeviceTokenRequest;
import com.jaldavan.almedan.data.network.request.RegistrationParam;
import com.jaldavan.almedan.data.network.response.LoginResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.data.network.response.RegisterDeviceTokenResponse;
import com.jaldavan.almedan.event.ManageProfileEvent;
import com.jaldavan.almedan.firebaseNotification.FirebaseToken;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.util.sharedpref.AppPreferences;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Marked with ConnectScope, so one ConnectComponent hands this same instance to everything
 * injected with it, and each attachView replaces the view attached before.
 */
@ConnectScope
public class AccountCreationPresenter implements IAccountCreationPresenter {
    private IAccountCreationView mView;

    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    /**
     * A field rather than a local, so createAccount and linkMyEmailAccount both write and read it,
     * and it keeps its last value between requests; onNext sets it and onCompleted branches on it.
     */
    private boolean mIsSuccessCreate;
    private User mCurrentUser;
    private AlMedanModel mAlMedanModel;
    /**
     * Session token from the last successful createAccount response, held until onCompleted copies
     * it into the model.
     */
    private String mToken;

    /**
     * Hold the getMyProfile result between onNext and onCompleted, which stores them only after a
     * response that reports success.
     */
    private List<UserBadges> userBadges;
    private UserData userData;

    /**
     * Created here rather than injected, so it does not come through ConnectComponent.
     */
    private AppPreferences appPreferences;

    @Inject
    public AccountCreationPresenter(Context pContext, NetworkEndPoint pNetworkEndPoint, AlMedanModel pAlMedanModel) {
        mContext = pContext;
        mNetworkEndPoint = pNetworkEndPoint;
        mAlMedanModel = pAlMedanModel;
        appPreferences = new AppPreferences();
    }

    @Override
    public void attachView(IAccountCreationView pView) {
        mView = pView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void createAccount(String pEmail, String pUsername, String pPassword) {
        // observeOn(mainThread) runs onNext, onCompleted and onError on the UI thread, which the
        // Toast and view calls need, while subscribeOn(io) runs the request off it. RxJava ends a
        // stream with onCompleted or onError, never both, so each outcome hides the progress bar
        // in one place.
        mNetworkEndPoint.createAccount(new RegistrationParam(pUsername, pEmail, pPassword))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only a response reporting success moves on to storing the session and
                        // loading the profile. Otherwise an error shows and the progress bar is hidden.
                        if (mIsSuccessCreate) {
                            if (mView != null && !mAlMedanModel.isFromMyProfile())
                                mView.hideProgressBar();
                            // The token goes into the model before registerDeviceToken because
                            // that method reads it back with mAlMedanModel.getToken(); in the
                            // other order it would send whatever token the model held before.
                            mAlMedanModel.setToken(mToken, mContext);
                            mAlMedanModel.setCurrentUser(mCurrentUser);

                            // These two requests run independently: the registration result does
                            // not gate the profile fetch, and either may finish first.
                            registerDeviceToken();
                            getMyProfile(mToken);
                        } else {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            if (mView != null)
                                mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null)
                            mView.hideProgressBar();
                    }

                    @Override
                    public void onNext(LoginResponse pResponse) {
                        // For example, a response whose isSuccess() is false leaves mToken and
                        // mCurrentUser as they were, and onCompleted then shows the generic server
                        // error.
                        mIsSuccessCreate = pResponse.isSuccess();
                        if (mIsSuccessCreate) {
                            mToken = pResponse.getResult().getToken();
                            mCurrentUser = pResponse.getResult().getUser();
                        }
                    }
                });
    }

    /**
     * Sends the FirebaseToken value to the server under the session token now in the model. A
     * failure is only printed, and the local copy is written only when the response succeeds and
     * carries a non-empty device token.
     */
    private void registerDeviceToken() {
        FirebaseToken firebaseToken = new FirebaseToken();
        String token = firebaseToken.getToken();
        // Logs only whether a token exists, never its value.
        System.out.println(">>> token : " + (TextUtils.isEmpty(token) ? "<empty>" : "<present>"));
        mNetworkEndPoint.reqisterDeviceToken(mAlMedanModel.getToken(), new RegisterDeviceTokenRequest(token))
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
                    public void onNext(RegisterDeviceTokenResponse pRegisterDeviceTokenResponse) {
                        if (pRegisterDeviceTokenResponse.isSuccess() && pRegisterDeviceTokenResponse.getResultModel() != null && !TextUtils.isEmpty(pRegisterDeviceTokenResponse.getResultModel().getDeviceToken())) {
                            // Mode 0 is Context.MODE_PRIVATE; getMyProfile writes to the same
                            // "accountCreation" file and clears it.
                            SharedPreferences preferences = mContext.getSharedPreferences("accountCreation", 0);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("DEVICE_TOKEN_HOLDER", pRegisterDeviceTokenResponse.getResultModel().getDeviceToken());
                            editor.apply();
                        }
                    }
                });
    }

    /**
     * Loads the user, badges and user data for pToken. On success it saves them to the model and
     * AppPreferences, writes registration flags, then either closes the screen or posts a
     * ManageProfileEvent, depending on isFromMyProfile.
     */
    private void getMyProfile(String pToken) {
        mNetworkEndPoint.getMyProfile(pToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    // Unlike mIsSuccessCreate, this flag belongs to the one subscriber, so each
                    // profile request starts at false; if no onNext arrives, onCompleted takes the
                    // error branch.
                    private boolean mIsProfileSuccess;

                    @Override
                    public void onCompleted() {
                        // On failure the model keeps what the earlier request stored, but saving,
                        // the flags and navigation are skipped; the bar stays untouched in the My
                        // Profile flow, as on success.
                        if (!mIsProfileSuccess) {
                            if (mView != null)
                                mView.showErrorMessage(mContext.getString(R.string.Unexpected_server_error));
                            if (mView != null && !mAlMedanModel.isFromMyProfile())
                                mView.hideProgressBar();
                            return;
                        }
                        mAlMedanModel.setUserBadges(userBadges);
                        mAlMedanModel.setUserData(userData);

                        appPreferences.saveAlMedanModelAsString(mAlMedanModel);

                        if (mView != null && !mAlMedanModel.isFromMyProfile())
                            mView.hideProgressBar();

                        // clear() drops every key already in this file, so after apply it holds
                        // just these two flags; apply() writes to disk asynchronously.
                        SharedPreferences preferences = mContext.getSharedPreferences("accountCreation", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.clear();
                        editor.putBoolean("isAccountSetupComplete", false);
                        editor.putBoolean("IS_USER_REGISTERED", true);
                        editor.apply();

                        // From My Profile the activity is closed; otherwise
                        // ManageProfileEvent(true) goes to the default EventBus for whatever has
                        // registered for it.
                        if (mAlMedanModel.isFromMyProfile()) {
                            if (mView != null)
                                mView.finishActivity();
                        } else {
                            EventBus.getDefault().post(new ManageProfileEvent(true));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        if (mView != null && !mAlMedanModel.isFromMyProfile())
                            mView.hideProgressBar();
                    }

                    @Override
                    public void onNext(MyProfileResponse pMyProfileResponse) {
                        mIsProfileSuccess = pMyProfileResponse.isSuccess();
                        if (mIsProfileSuccess) {
                            userBadges = pMyProfileResponse.getResult().getUserBadges();
                            userData = pMyProfileResponse.getResult().getUserData();
                            // The user is set on the model at once, whereas badges and user data
                            // wait for onCompleted.
                            mAlMedanModel.setCurrentUser(pMyProfileResponse.getResult().getUser());
                        }
                    }
                });
    }

    /**
     * Same flow as createAccount, but it authenticates with the token already in the model, never
     * replaces that token, skips device-token registration, and reuses that token for
     * getMyProfile.
     */
    @Override
    public void linkMyEmailAccount(String pEmail, String pUsername, String pPassword) {
        mNetworkEndPoint.linkMyEmailAccount(mAlMedanModel.getToken(), new RegistrationParam(pUsername, pEmail, pPassword))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mIsSuccessCreate) {
                            if (mView != null && !mAlMedanModel.isFromMyProfile())
                                mView.hideProgressBar();

                            mAlMedanModel.setCurrentUser(mCurrentUser);
                            getMyProfile(mAlMedanModel.getToken());
                        } else {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            if (mView != null)
                                mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null)
                            mView.hideProgressBar();
                    }

                    @Override
                    public void onNext(LoginResponse pResponse) {
                        mIsSuccessCreate = pResponse.isSuccess();
                        if (mIsSuccessCreate) {
                            mCurrentUser = pResponse.getResult().getUser();
                        }
                    }
                });
    }

}
