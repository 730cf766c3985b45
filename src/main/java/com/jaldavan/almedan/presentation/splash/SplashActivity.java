/*
 * Launch screen that prepares shared state and then routes the user. onCreate resets static flags,
 * selects production server addresses, injects dependencies, binds views and attaches itself to
 * the presenter. It then restores the token, guest flag and cached user data into the shared model
 * and forwards a daily-game notification payload. Online, it asks the presenter for version and
 * chat status, and checkVersionSuccess then opens force-upgrade, opens registration when there is
 * no token, or starts loading. Offline, the presenter picks the next page after one second.
 */
package com.jaldavan.almedan.presentation.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldavan.DeveloperSttings.ServerModel;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.ForceUpgradeActivity;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;
import com.jaldavan.almedan.presentation.main.MainActivity;
import com.jaldavan.almedan.presentation.profile.manage_profile.ManageProfileActivity;
import com.jaldavan.almedan.presentation.splash.dagger.DaggerSplashComponent;
import com.jaldavan.almedan.service.PlayInvitationResponse;
import com.jaldavan.almedan.service.SocketService;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.sharedpref.AppPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements ISplashView {

    /**
     * Source of the cached model read by getAlMedanModelFromCache; it is created in onCreate
     * before that call.
     */
    private AppPreferences mAppPreferences;
    private SharedPreferences mSharedPreferences;
    private SharedPreferences accountCreationSharedPreferences;
    /**
     * Editor for the accountCreation file; checkChatStatusSuccess writes the chat switch through
     * it.
     */
    private SharedPreferences.Editor editorForAccount;

    //<editor-fold desc="Injection">

    @Inject
    ISplashPresenter mPresenter;
    @Inject
    NetworkStateService mNetworkState;
    @Inject
    AlMedanModel mAlMedanModel;

    //</editor-fold>

    //<editor-fold desc="Bind Views">

    @BindView(R.id.splash_activity_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Created in onCreate once mNetworkState is injected; it is dismissed when the version check
     * passes for a user who has a token.
     */
    private Dialog mDialogNoInternet;

    //</editor-fold>


    // ====================
    // SUPER CLASS METHODS
    // ===================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Clears static flags that may remain from an earlier run in the same process before
        // anything reads them.
        clearMemoryStaticVariable();
        // Set here and cleared again in the overridden finish().
        isSplashScreenDisplaying = true;

        Bundle listBundel = getIntent().getExtras();
        mAppPreferences = new AppPreferences();
        // Must be assigned before updateServer, which reads SERVER_TYPE_HOLDR from it; moving
        // updateServer above this line would cause a NullPointerException.
        mSharedPreferences = getSharedPreferences("AlMedanPreference", Context.MODE_PRIVATE);
        accountCreationSharedPreferences = getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
        editorForAccount = accountCreationSharedPreferences.edit();

        // select the production servers
        updateServer();
        // Assigns the production addresses with no condition, so after these two calls the current
        // server fields hold production values whatever SERVER_TYPE_HOLDR contains.
        activeLiveServer();

        // Injection has to come before attachView, dialogNoInternet and the model calls below,
        // since those fields stay null until this line runs.
        DaggerSplashComponent.builder().appComponent(AlMedanApplication.get(this).getAppComponent()).build().inject(this);
        // Assigns mProgressBar and the logo click handler; it must follow setContentView because
        // the lookup searches the decor view.
        ButterKnife.bind(this);
        mDialogNoInternet = mNetworkState.dialogNoInternet(SplashActivity.this, false, false);
        mPresenter.attachView(this);

        // log the hash of the signing key
        getHash();

        RemoteConfigMangaer.getInstance(this).updateIsUsedSocketValue();
        RemoteConfigMangaer.getInstance(this).updateCheckAnswerDurationValue();

        // restore token and guest flag from preferences
        mAlMedanModel.setToken(mSharedPreferences.getString("token", null), SplashActivity.this);
        mAlMedanModel.getCurrentUser().setGuest(mSharedPreferences.getBoolean("IS_ACCOUNT_GUEST", false), SplashActivity.this);

        getAlMedanModelFromCache();

        Bundle bundle = getIntent().getExtras();
        // Prints each extra to standard output, writing NULL for null values.
        if (listBundel != null) {
            for (String key : bundle.keySet()) {
                System.out.println("..." + key + " : " + (bundle.get(key) != null ? bundle.get(key) : "NULL"));
            }
        }

        // A notification tap for receiveDailyGame or receiveDailyGameV2 that carries "data" is parsed
        // into an invitation and re-sent as receiveDailyGame; a null parse result is skipped.
        if ((getIntent() != null &&
                getIntent().getExtras() != null) &&
                getIntent().getExtras().containsKey("event") &&
                ((getIntent().getExtras().getString("event")).equalsIgnoreCase(SocketService.WebSocketEventType.receiveDailyGameV2.toString())
                        || (getIntent().getExtras().getString("event")).equalsIgnoreCase(SocketService.WebSocketEventType.receiveDailyGame.toString())) &&
                getIntent().getExtras().containsKey("data")) {
            PlayInvitationResponse playInvitationResponse = new PlayInvitationResponse();
            playInvitationResponse = playInvitationResponse.convertMessageToDataReceivedObject(getIntent().getExtras().getString("data"));
            if (playInvitationResponse != null) {
                // Both V1 and V2 events are renamed to receiveDailyGame, so receviedNewInvitation
                // sees one event name.
                playInvitationResponse.setEvent(SocketService.WebSocketEventType.receiveDailyGame.toString());
                receviedNewInvitation(playInvitationResponse);
            }
        }

        // Online, both checks are started; checkVersionSuccess and checkChatStatusSuccess handle
        // their results.
        if (mNetworkState.isNetworkConnected(SplashActivity.this)) {
            mPresenter.checkVersion();
            mPresenter.getChatStatus();
        } else {
            // Offline, the version and chat checks are skipped and the presenter chooses the next
            // page after 1000 ms.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.moveToNextPage();
                }
            }, 1000);
        }
    }


    /**
     * Resets the three AppUtil statics; any exception is printed and onCreate continues.
     */
    private void clearMemoryStaticVariable() {
        try {
            AppUtil.mainCompetitionModel = null;
            AppUtil.isEditProfileSuccess = false;
            AppUtil.isTournamentRegisterDialogShown = false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Matches the stored type against the Production name, ignoring case; with the default ""
     * nothing matches and the fields stay as they were.
     */
    private void updateServer() {
        if (mSharedPreferences.getString("SERVER_TYPE_HOLDR", "").equalsIgnoreCase(ServerModel.ServerType.Production.toString())) {
            AppUtil.Server.currentGameServer = AppUtil.Server.producationGameServer;
            AppUtil.Server.currentMasterServer = AppUtil.Server.producationMasterServer;
            AppUtil.Server.currentServerKey = AppUtil.Server.producationServerKey;
            AppUtil.Server.currentImageServer = AppUtil.Server.producationImageServer;
            AppUtil.Server.currentWebSocketServer = AppUtil.Server.producationWebSocketServer;
        }
    }

    /**
     * Copies every production address into the current server fields with no condition.
     */
    private void activeLiveServer() {
        AppUtil.Server.currentGameServer = AppUtil.Server.producationGameServer;
        AppUtil.Server.currentMasterServer = AppUtil.Server.producationMasterServer;
        AppUtil.Server.currentServerKey = AppUtil.Server.producationServerKey;
        AppUtil.Server.currentImageServer = AppUtil.Server.producationImageServer;
        AppUtil.Server.currentWebSocketServer = AppUtil.Server.producationWebSocketServer;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Arabic is applied and saved again on every resume, so returning to this screen restores
        // it each time.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");

    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy so the presenter drops its reference to this activity.
        mPresenter.detachView();
        super.onDestroy();
    }


    // ==============
    // VIEW METHODS
    // ============


    @Override
    public void startMainActivity() {
        // finish() keeps Back from returning to the splash and clears isSplashScreenDisplaying.
        startActivity(MainActivity.getStartingIntent(SplashActivity.this));
        finish();
    }

    @Override
    public void startEditProfile() {

        // Offline, the main screen opens instead of profile editing; online, the extra flag marks
        // that the profile editor was opened after registration.
        if (mNetworkState.isNetworkConnected(SplashActivity.this)) {
            Intent startEditProfileIntent = new Intent(this, ManageProfileActivity.class);
            startEditProfileIntent.putExtra("IS_COME_FROM_REGISTERATION_HOLDER", true);
            startActivity(startEditProfileIntent);
        } else
            startActivity(MainActivity.getStartingIntent(SplashActivity.this));
        finish();
    }

    /**
     * Every finish() call on this activity, including each navigation path above, clears the
     * splash flag after the superclass finishes.
     */
    @Override
    public void finish() {
        super.finish();
        isSplashScreenDisplaying = false;
    }

    @Override
    public void startRegisterActivity() {
        startActivity(RegistrationActivity.getStartingIntent(SplashActivity.this));
        finish();
    }

    @Override
    public void checkVersionSuccess(boolean valid) {
        // When isForceUpgradeDisplay is already set, the result is ignored, so no second
        // navigation starts.
        if (isForceUpgradeDisplay)
            return;

        // A failed version check opens ForceUpgradeActivity and closes the splash, skipping the
        // token check.
        if (!valid) {
            Intent intent = new Intent(SplashActivity.this, ForceUpgradeActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        // With no token, registration opens after 3 * 1000 = 3000 ms; otherwise the no-internet
        // dialog is dismissed, progress is shown and the presenter loads.
        if (mAlMedanModel.getToken() == null) {
            new Handler().postDelayed(() -> {
                startActivity(RegistrationActivity.getStartingIntent(SplashActivity.this));
                finish();
            }, 3 * 1000);

        } else {
            mDialogNoInternet.dismiss();
            mProgressBar.setVisibility(View.VISIBLE);
            mPresenter.load();
        }
    }

    @Override
    public void checkChatStatusSuccess(boolean success) {
        System.out.println("...... Chat status from server is : " + success);
        // update chat status in sharedPurference: the switch is on when chat is not blocked
        if (editorForAccount != null) {
            // The stored value is the inverse of the server result: success true writes false.
            // apply() writes to disk in the background.
            editorForAccount.putBoolean("PLAY_ON_OFF_CHAT_HOLDER", !success);
            editorForAccount.apply();
        }
    }

    @Override
    public void hideProgressBar() {
        // GONE removes the bar from layout as well as hiding it.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void displayErrorDilaog(String errorMessage) {
        // Passes the message to the inherited retry dialog.
        showErrorDialogForRteryGame(errorMessage);
    }

    // ================
    // PRIVATE METHODS
    // ==============

    @OnClick(R.id.logoImage)
    public void onOpenDeveloperSettingsClicked() {
    }


    /**
     * For each signing signature, hashes its bytes with the SHA MessageDigest, Base64-encodes the
     * digest and logs it under the KeyHash: tag. Both exceptions are swallowed, so a failure only
     * means nothing is logged.
     */
    private void getHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * Copies each non-null part of the cached model into the injected shared model; null parts
     * keep their current values. Whenever a cache exists, the avatar list is set from a new
     * AvatarResponse.
     */
    private void getAlMedanModelFromCache() {
        if (mAppPreferences != null) {
            AlMedanModel cachedAlMedanModel = mAppPreferences.getAlMedanModel();
            if (cachedAlMedanModel != null) {
                if (cachedAlMedanModel.getUserData() != null) {
                    mAlMedanModel.setUserData(cachedAlMedanModel.getUserData());
                }
                if (cachedAlMedanModel.getCurrentUser() != null) {
                    mAlMedanModel.setCurrentUser(cachedAlMedanModel.getCurrentUser());
                }
                if (cachedAlMedanModel.getUserBadges() != null) {
                    mAlMedanModel.setUserBadges(cachedAlMedanModel.getUserBadges());
                }
                mAlMedanModel.setAvatarList(new AvatarResponse().getResult());
            }
        }
    }


}
