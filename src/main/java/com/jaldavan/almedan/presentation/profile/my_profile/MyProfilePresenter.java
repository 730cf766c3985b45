/*
 * Loads the signed-in user's stats and profile from the network, stores the results in the shared
 * AlMedanModel, and tells an attached view to redraw or to hide its progress bar. Each request
 * runs on an IO thread and delivers its callbacks on the Android main thread. onNext only buffers
 * the response in presenter fields; onCompleted then commits it to the model and updates the view.
 * Linking a Facebook or Google account sets isFromLinkAccount and, on success, reloads the profile
 * through the private getMyProfile(String). That reload either refreshes the view or routes the
 * app by account state with EventBus events and resets of the accountCreation preferences. The
 * view may be detached at any time, so every view call here first checks mView for null.
 */
package com.jaldavan.almedan.presentation.profile.my_profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Avatar;
import com.jaldavan.almedan.data.model.FacebookLinkResponseModel;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.RegistrationFaceBookParam;
import com.jaldavan.almedan.data.network.request.RegistrationGoogleParam;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.data.network.response.LoginResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.data.network.response.StatsResponse;
import com.jaldavan.almedan.event.ManageProfileEvent;
import com.jaldavan.almedan.event.UserLoggedInEvent;
import com.jaldavan.almedan.presentation.profile.dagger.ProfileScope;
import com.jaldavan.almedan.util.sharedpref.AppPreferences;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ProfileScope
public class MyProfilePresenter implements IMyProfilePresenter {

    /**
     * Success flags written in onNext and read in the matching onCompleted. They are never cleared
     * before a new request, so each one holds the value from the latest response that reached
     * onNext.
     */
    private boolean mIsSuccessStats;
    private boolean mIsSuccessProfile;
    /**
     * Shared by both link flows: the Facebook and the Google link each write it and read it back
     * in their own onCompleted.
     */
    private boolean mIsSuccessCreate;
    private boolean mIsSuccessAvatar;
    private IMyProfileView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * Response values buffered between onNext and onCompleted. The public getMyProfile commits
     * mCurrentUser, userData and userBadges together; the Google link also uses mCurrentUser for
     * its user.
     */
    private Stats mStats;
    private List<Avatar> mListAvatar;
    private User mCurrentUser;
    private UserData userData;
    private List<UserBadges> userBadges;
    private AppPreferences appPreferences;
    /**
     * Set when a link request starts. The private getMyProfile reads it and clears it to choose
     * between refreshing the view and running the account-setup routing.
     */
    private boolean isFromLinkAccount = false;

    @Inject
    public MyProfilePresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
        appPreferences = new AppPreferences();
    }

    @Override
    public void attachView(IMyProfileView mView) {
        this.mView = mView;
    }

    /**
     * Callbacks that arrive after detachView still update the model and show Toasts, but they skip
     * every view call.
     */
    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getStats() {
        // Requests the current user's "overall" stats with the stored token. getCurrentUser() must
        // already return a user, because its id is read before the request is sent.
        mNetworkEndPoint.getStats(mAlMedanModel.getToken(), mAlMedanModel.getCurrentUser().getId(), "overall")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StatsResponse>() {
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext only on a successful stream. If the response
                        // had isSuccess false, the stats in the model stay as they were.
                        if (mIsSuccessStats) {
                            mAlMedanModel.getCurrentUser().setStats(mStats);
                        }
                        if (mView != null) {
                            mView.setProfileData();
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a Toast is shown here. onCompleted does not follow an error, so the
                        // view is neither redrawn nor told to hide its progress bar on this path.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(StatsResponse statsResponse) {
                        // mStats is replaced only on success. A failed response leaves the
                        // previous mStats in place, and onCompleted then skips setStats.
                        mIsSuccessStats = statsResponse.isSuccess();
                        if (mIsSuccessStats) {
                            mStats = statsResponse.getResult();
                        }
                    }
                });
    }

    @Override
    public void getMyProfile() {
        // Fetches the profile with the stored token. Unlike the private overload, it posts no
        // EventBus events and leaves the preferences alone.
        mNetworkEndPoint.getMyProfile(mAlMedanModel.getToken()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {
                        // Fields buffered in onNext are committed together here. A response that
                        // was not a success writes nothing and is shown as an error.
                        if (mIsSuccessProfile) {
                            mAlMedanModel.setUserData(userData);
                            mAlMedanModel.setCurrentUser(mCurrentUser);
                            mAlMedanModel.setAvatarList(new AvatarResponse().getResult());
                            mAlMedanModel.setUserBadges(userBadges);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.Unexpected_server_error),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Runs after both success and failure, so the view redraws from whatever
                        // the model holds at that point.
                        if (mView != null) {
                            mView.hideProgressBar();
                            mView.setProfileData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error text from ExceptionHandler and hides the progress bar.
                        // The model and the buffered fields are left unchanged.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(MyProfileResponse myProfileResponse) {
                        mIsSuccessProfile = myProfileResponse.isSuccess();
                        if (mIsSuccessProfile) {
                            // On success the response is expected to carry a result; getResult()
                            // is read three times, once for each buffered value.
                            mCurrentUser = myProfileResponse.getResult().getUser();
                            userData = myProfileResponse.getResult().getUserData();
                            userBadges = myProfileResponse.getResult().getUserBadges();
                        }
                    }
                });
    }

    private void getAvatars(String token) {
        mAlMedanModel.setAvatarList(new AvatarResponse().getResult());
        if (mView != null)
            mView.hideProgressBar();
        getMyProfile(token);
    }

    /**
     * Reloads the profile after a link. It writes the user to the model straight from onNext, and
     * then onCompleted either refreshes the view or routes by account type.
     */
    private void getMyProfile(final String token) {
        mNetworkEndPoint.getMyProfile(token).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse>() {

                    @Override
                    public void onCompleted() {
                        // Badges and user data are written without checking the response's
                        // success. After a failed response, the model receives whatever these
                        // fields held from an earlier load.
                        mAlMedanModel.setUserBadges(userBadges);
                        mAlMedanModel.setUserData(userData);
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                        // The link flow only refreshes the view. The flag is cleared first, so a
                        // later reload through this method takes the routing path instead.
                        if (isFromLinkAccount) {
                            isFromLinkAccount = false;
                            if (mView != null) {
                                mView.hideProgressBar();
                                mView.refreshUIData();
                            }
                        } else {
                            if (mView != null) {
                                mView.hideProgressBar();
                            }

                            // A guest user gets ManageProfileEvent(false), and the accountCreation
                            // file is reset to its device token plus an unfinished-setup flag.
                            if (mAlMedanModel.getCurrentUser().isGuest()) {

                                EventBus.getDefault().post(new ManageProfileEvent(false));
                                SharedPreferences accountCreationPrefs = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                                SharedPreferences.Editor accountCreationEditor = accountCreationPrefs.edit();
                                // keep the device token across the reset
                                String DEVICE_TOKEN_HOLDER = accountCreationPrefs.getString("DEVICE_TOKEN_HOLDER", "");
                                // The token has to be read before apply: Editor.clear wipes every
                                // key when the edit is applied, ahead of the puts. Only the saved
                                // token and the flag remain afterwards.
                                accountCreationEditor.clear();
                                accountCreationEditor.putString("DEVICE_TOKEN_HOLDER", DEVICE_TOKEN_HOLDER);
                                accountCreationEditor.putBoolean("isAccountSetupComplete", false);
                                accountCreationEditor.apply();
                            } else {

                                if (!mAlMedanModel.getCurrentUser().isGuest()) {
                                    try {
                                        // If getFacebookId returns null, equals throws. The catch
                                        // logs the exception and control falls through to the
                                        // Google check, as it also does for an empty id.
                                        String facebookId = mAlMedanModel.getCurrentUser().getFacebookId();
                                        boolean accountSetupComplete = mAlMedanModel.getCurrentUser().isSetupComplete();
                                        // A Facebook-linked account with setup unfinished posts
                                        // ManageProfileEvent(false) and clears the whole
                                        // accountCreation file, DEVICE_TOKEN_HOLDER included. It
                                        // then leaves only the false flag and returns.
                                        if (!facebookId.equals("") && !accountSetupComplete) {
                                            EventBus.getDefault().post(new ManageProfileEvent(false));
                                            SharedPreferences isAccountComplete = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = isAccountComplete.edit();
                                            editor.clear();
                                            editor.putBoolean("isAccountSetupComplete", false);
                                            editor.apply();
                                            return;

                                        } else if (!facebookId.equals("") && accountSetupComplete) {
                                            // A Facebook-linked account with setup complete posts
                                            // UserLoggedInEvent and returns, leaving the
                                            // preferences unchanged.
                                            EventBus.getDefault().post(new UserLoggedInEvent());
                                            return;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // The same rules apply to the Google id. A null id throws
                                    // inside equals and is caught, so control falls through to the
                                    // reset below.
                                    try {
                                        String googleId = mAlMedanModel.getCurrentUser().getGoogleId();
                                        boolean accountSetupComplete = mAlMedanModel.getCurrentUser().isSetupComplete();
                                        if (!googleId.equals("") && !accountSetupComplete) {
                                            EventBus.getDefault().post(new ManageProfileEvent(false));
                                            SharedPreferences isAccountComplete = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = isAccountComplete.edit();
                                            editor.clear();
                                            editor.putBoolean("isAccountSetupComplete", false);
                                            editor.apply();
                                            return;

                                        } else if (!googleId.equals("") && accountSetupComplete) {
                                            EventBus.getDefault().post(new UserLoggedInEvent());
                                            return;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                // Reached when neither id matched a branch, for example when
                                // getFacebookId() and getGoogleId() both return "". The file is
                                // cleared, the flag is set to false and ManageProfileEvent(false)
                                // is posted, as for an unfinished setup.
                                SharedPreferences isAccountComplete = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = isAccountComplete.edit();
                                editor.clear();
                                editor.putBoolean("isAccountSetupComplete", false);
                                editor.apply();
                                EventBus.getDefault().post(new ManageProfileEvent(false));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(MyProfileResponse myProfileResponse) {
                        if (myProfileResponse.isSuccess()) {
                            // The user goes straight into the model here, so the routing in
                            // onCompleted reads this new user, not the one from before the reload.
                            mAlMedanModel.setCurrentUser(myProfileResponse.getResult().getUser());
                            userBadges = myProfileResponse.getResult().getUserBadges();
                            userData = myProfileResponse.getResult().getUserData();
                        }
                    }
                });
    }

    @Override
    public void linkMyFacebookAccount(String facebookId, String token) {

        // Set before the request, so that the reload started from onCompleted refreshes the view
        // instead of routing.
        isFromLinkAccount = true;
        RegistrationFaceBookParam registrationFaceBookParam = new RegistrationFaceBookParam(facebookId, token);
        mNetworkEndPoint.linkMyFacebookAccount(mAlMedanModel.getToken(), registrationFaceBookParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<FacebookLinkResponseModel>() {
                    @Override
                    public void onCompleted() {
                        // The profile is reloaded only when the link response reported success.
                        // The progress bar is hidden either way, and the reload hides it again
                        // once it completes.
                        if (mIsSuccessCreate) {
                            getMyProfile(mAlMedanModel.getToken());
                        }
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(FacebookLinkResponseModel response) {
                        mIsSuccessCreate = response.isSuccess();
                    }
                });
    }

    @Override
    public void linkMyGoogleAccount(final String idToken) {

        // Same flow as the Facebook link, but the link response also carries a user, which onNext
        // buffers.
        isFromLinkAccount = true;
        RegistrationGoogleParam registrationGoogleParam = new RegistrationGoogleParam(idToken);
        mNetworkEndPoint.linkMyGoogleAccount(mAlMedanModel.getToken(), registrationGoogleParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginResponse>() {

                    @Override
                    public void onCompleted() {
                        if (mIsSuccessCreate) {
                            // The user from the link response enters the model before the reload.
                            // If the reload fails, the model keeps this user; on success, the
                            // reload's onNext replaces it.
                            mAlMedanModel.setCurrentUser(mCurrentUser);
                            getMyProfile(mAlMedanModel.getToken());
                        }
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // mIsSuccessCreate is shared with the Facebook link flow. mCurrentUser is
                        // replaced only on success, so a failed response leaves the previous
                        // buffered user in place.
                        mIsSuccessCreate = loginResponse.isSuccess();
                        if (mIsSuccessCreate) {
                            mCurrentUser = loginResponse.getResult().getUser();
                        }
                    }
                });
    }
}
