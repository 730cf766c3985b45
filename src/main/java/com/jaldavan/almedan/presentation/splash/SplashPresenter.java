/*
 * Runs the splash screen's startup work. load fetches the signed-in user's profile with the
 * model's token. onNext keeps the user, user data and badges in fields, and onCompleted copies
 * them into the shared AlMedanModel, persists it through AppPreferences and routes the view.
 * moveToNextPage routes by three boolean flags read in a fixed order from the "accountCreation"
 * preferences. checkVersion and getChatStatus are separate calls that report their results to the
 * view. Every call runs its request on the io scheduler and delivers callbacks on the main thread,
 * to whatever view attachView last set.
 */
package com.jaldavan.almedan.presentation.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.CheckVersionRequest;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.data.network.response.ChatBlockedResponse;
import com.jaldavan.almedan.data.network.response.ForceUpgradeResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.presentation.splash.dagger.SplashScope;
import com.jaldavan.almedan.util.sharedpref.AppPreferences;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SplashScope
public class SplashPresenter implements ISplashPresenter {

    /**
     * Used for the preferences file, string resources and toasts.
     */
    private Context mContext;
    private ISplashView mView;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * The profile fields below are written by onNext and read by onCompleted of the same load
     * call.
     */
    private User mCurrentUser;
    private UserData userData;
    private List<UserBadges> userBadges;
    /**
     * Starts false; since it is a field, it keeps the value from an earlier load until a new
     * onNext replaces it.
     */
    private boolean mIsSuccessUser;
    /**
     * Created here rather than injected; used only to persist the model after a successful profile
     * load.
     */
    private AppPreferences mAppPreferences;
    private SharedPreferences accountCreationSharedPreferences;

    @Inject
    public SplashPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;

        mAppPreferences = new AppPreferences();
        // Private preferences file holding the routing flags read by isGuest,
        // isAccountSetupCompleted and isRegirertedUser; a missing key reads as false.
        accountCreationSharedPreferences = mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
    }

    @Override
    public void attachView(ISplashView view) {
        mView = view;
    }

    /**
     * True only when the "IS_ACCOUNT_GUEST" flag was stored as true.
     */
    private boolean isGuest(){
        if(accountCreationSharedPreferences != null){
            return accountCreationSharedPreferences.getBoolean("IS_ACCOUNT_GUEST", false);
        }
        return false;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void load() {
        //Call for Profile Data
        Observable<MyProfileResponse> profileResponseObservable = mNetworkEndPoint.getMyProfile(mAlMedanModel.getToken());
        // subscribeOn moves the request onto an io thread, while observeOn delivers onNext,
        // onError and onCompleted on the main thread, where the Toast and view calls run.
        profileResponseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse>() {

                    // Runs only after a stream that did not fail, so the model is never persisted
                    // when onError fires. An unsuccessful answer is shown as an error and leaves
                    // the model as it was.
                    @Override
                    public void onCompleted() {
                        // Example: a response with isSuccess false sets mIsSuccessUser to false in
                        // onNext, so this branch shows the generic server error and skips the
                        // model and routing steps.
                        if (!mIsSuccessUser) {
                            String message = mContext.getString(R.string.Unexpected_server_error);
                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            if (mView != null) {
                                mView.hideProgressBar();
                                mView.displayErrorDilaog(message);
                            }
                            return;
                        }
                        //Setting Model
                        mAlMedanModel.setUserData(userData);
                        // Setting the user before persisting means the saved string holds the new
                        // user, user data and badges together.
                        mAlMedanModel.setCurrentUser(mCurrentUser);

                        //Setting Empty Avatars
                        mAlMedanModel.setAvatarList(new AvatarResponse().getResult());

                        //Setting Badges
                        mAlMedanModel.setUserBadges(userBadges);

                        //Persisting Model
                        mAppPreferences.saveAlMedanModelAsString(mAlMedanModel);

                        //Setting View
                        if(mView != null){
                            mView.hideProgressBar();
                            // Routing runs only when a view is attached; with no view the model is
                            // still updated and saved.
                            moveToNextPage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error body can be read once.
                        String message = ExceptionHandler.getMessage(e, mContext);
                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                        if(mView != null){
                            mView.hideProgressBar();
                            mView.displayErrorDilaog(message);
                        }
                    }

                    @Override
                    public void onNext(MyProfileResponse myProfileResponse) {
                        // onNext only stores the result; the model is written in onCompleted, and
                        // only when isSuccess is true.
                        mIsSuccessUser = myProfileResponse.isSuccess();
                        if(mIsSuccessUser){
                            mCurrentUser = myProfileResponse.getResult().getUser();
                            userData = myProfileResponse.getResult().getUserData();
                            userBadges = myProfileResponse.getResult().getUserBadges();
                        }
                    }
                });
    }

    /**
     * The checks run in this order, so the first true flag wins. Example: with setup complete and
     * guest both true, the main screen opens; with guest and registered true but setup false, the
     * register screen opens; with no flags set, the register screen opens. Any exception is
     * printed and swallowed, leaving the splash screen in place.
     */
    @Override
    public void moveToNextPage() {
        try {
            if (isAccountSetupCompleted()) {
                //User completed registration
                if(mView != null){
                    mView.startMainActivity();
                }
            //Guest
            } else if (isGuest()) {
                mView.startRegisterActivity();
            //Complete your profile
            } else if (isRegirertedUser()) {
                mView.startEditProfile();
            } else {
                mView.startRegisterActivity();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Reads "isAccountSetupComplete"; false when the key or the preferences object is missing.
     */
    public boolean isAccountSetupCompleted() {

        if(accountCreationSharedPreferences != null){
            return accountCreationSharedPreferences.getBoolean("isAccountSetupComplete", false);
        }
        return false;
    }

    /**
     * Reads "IS_USER_REGISTERED"; false when the key or the preferences object is missing.
     */
    public boolean isRegirertedUser() {

        if(accountCreationSharedPreferences != null){
            return accountCreationSharedPreferences.getBoolean("IS_USER_REGISTERED", false);
        }
        return false;
    }

    @Override
    public void checkVersion() {
        // Sends the model's token with a newly built CheckVersionRequest.
        Observable<ForceUpgradeResponse> forceUpgradeResponseObservable = mNetworkEndPoint.checkVersion(mAlMedanModel.getToken(), new CheckVersionRequest());
        forceUpgradeResponseObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ForceUpgradeResponse>() {
                    // The outcome is reported from onNext or onError, so completion has nothing to
                    // do.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(">>> error in checkVersion  : " + ExceptionHandler.getMessage(e, mContext));
                        // A failed call still reports true to a view that is still attached.
                        if (mView != null)
                            mView.checkVersionSuccess(true);

                    }

                    @Override
                    public void onNext(ForceUpgradeResponse forceUpgradeResponse) {
                        // An unsuccessful response reports nothing, so the view gets no callback
                        // at all; a successful one passes the server's boolean result.
                        if(mView != null && forceUpgradeResponse.isSuccess()){
                            mView.checkVersionSuccess(forceUpgradeResponse.isResult());
                        }

                    }
                });
    }

    @Override
    public void getChatStatus() {
        // Reads the current user's id from the model, so a user must already be set there, as
        // load's onCompleted does.
        Observable<ChatBlockedResponse> chatBlockedResponseObservable = mNetworkEndPoint.getChatState(mAlMedanModel.getToken(), mAlMedanModel.getCurrentUser().getId());
        chatBlockedResponseObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ChatBlockedResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored, and the view gets no chat status callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ChatBlockedResponse chatBlockedResponse) {
                        if(chatBlockedResponse != null){
                            // Each nested part is checked in turn; a response missing the block
                            // result or its user object reports nothing to the view.
                            if(mView != null && chatBlockedResponse.isSuccess() && chatBlockedResponse.getBlockResult() != null
                                    && chatBlockedResponse.getBlockResult().getUserObj() != null){
                                mView.checkChatStatusSuccess( chatBlockedResponse.getBlockResult().getUserObj().isChatIsBlocked());
                                System.out.println("...... Chat status from server in Next () is : " + chatBlockedResponse.getBlockResult().getUserObj().isChatIsBlocked());
                            }

                        }

                    }
                });

    }

    /**
     * Holds a profile response together with an avatar response as one value.
     */
    private class CombinedCallResponse{
        MyProfileResponse myProfileResponse;
        AvatarResponse avatarResponse;

        CombinedCallResponse(MyProfileResponse myProfileResponse, AvatarResponse avatarResponse){
            this.myProfileResponse = myProfileResponse;
            this.avatarResponse = avatarResponse;
        }
    }
}
