/*
 * Base screen for the app: each subclass layout is placed inside a shared frame that also holds
 * two overlay banners, one for game invitations arriving over the socket layer and one for chat
 * invitations read from the signed-in user's Firebase Realtime Database node. setContentView
 * performs dependency injection, creates the presenter, signs in to Firebase Auth and binds both
 * banners, so subclasses must call it before onResume runs. The invitation data, countdown budgets
 * and open/finished flags are static, so a banner that appeared on one screen is shown again by
 * the next screen's onResume with its countdown continuing. Accepting or rejecting a game
 * invitation goes through the presenter, which answers through the IBaseActivityView callbacks.
 */
package com.jaldavan.almedan.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.chat_firebase.ChatActivity;
import com.jaldavan.almedan.chat_firebase.core.Authorize;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.ChatInvitationModel;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingResultResponse;
import com.jaldavan.almedan.firebaseNotification.FirebaseMessageService;
import com.jaldavan.almedan.presentation.connect.registration.RegistrationActivity;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.game.GamePreparingActivity;
import com.jaldavan.almedan.presentation.game.LiveGameResultActivity;
import com.jaldavan.almedan.presentation.home.HomeFragment;
import com.jaldavan.almedan.presentation.home.ServiceStatusInterface;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.service.CancelInvitationResponse;
import com.jaldavan.almedan.service.PlayInvitationResponse;
import com.jaldavan.almedan.service.SocketService;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.WebSocketUtil;
import com.jaldavan.almedan.util.font.FontChangeCrawler;

import javax.inject.Inject;

/**
 * Receives callbacks from four sources: presenter results (IBaseActivityView), socket events
 * (WebSocketEventListener), the exception handler, and service status updates.
 */
public class BaseActivity extends AppCompatActivity implements IBaseActivityView, WebSocketUtil.WebSocketEventListener, ExceptionHandler.ErrorHandlerListener,ServiceStatusInterface {


    public static boolean isFinalResultLiveScreenDisplaying = false;
    /**
     * Shared by all screens: while true, both showInvitationView and showChatInvitationView return
     * without showing anything.
     */
    public static boolean isSplashScreenDisplaying = false;
    public static boolean isForceUpgradeDisplay = false;
    /**
     * Blocks a second accept or cancel tap on the game banner while a request is pending;
     * rejectInvitationSuccess, acceptInvitationSuccess, acceptInvitationFail, a matching cancel
     * event and each newly taken invitation set it back to false.
     */
    private boolean isClicked = false;
    private BaseActivityPreserter mPreserter;
    private LinearLayout mPlayingInvitationView;
    private ImageView mPlayerProfileImage;
    private ImageView mFlag;
    private ImageView mCategoryIcon;
    private TextView mPlayerName;
    private TextView mCategoryTitle;
    private Button mAcceptInvitationButton;
    private Button mChatAcceptInvitationButton;
    private ImageView mCancelImage;
    private CountDownTimer mCountDownTimer;
    private CountDownTimer mChatCountDownTimer;
    private ProgressBar loadingProgress;
    private Dialog pDialog;
    /**
     * While true, receviedNewInvitation drops incoming invitations and checkInvitationState hides
     * the banner, which also discards the stored invitation.
     */
    public static boolean isGameRunning = false;

    /**
     * Remaining milliseconds of the game invitation countdown, static so a later screen can
     * continue it; the starting budget is 21000 ms, and onTick overwrites it with the time left.
     */
    private static long REMENING_TIME = 20 * 1000 + 1000;
    /**
     * Countdown budget for a chat invitation; reset to 10000 ms whenever the previous chat
     * countdown is marked finished.
     */
    private static long REMAINING_CHAT_INVITATION_TIME = 10 * 1000;

    /**
     * True from the moment receviedNewInvitation stores an invitation until hideInvitationView
     * runs; while true, further game invitations are ignored.
     */
    private static boolean isInvitationOpen = false;
    /**
     * Set true once the chat banner is actually shown; trackMyDocument and
     * checkChatInvitationState refuse to take another chat invitation while it is true.
     */
    private static boolean isChatInvitationOpen = false;
    /**
     * True means the next showInvitationView starts a full 21000 ms countdown; each tick sets it
     * false, so a re-show resumes from REMENING_TIME.
     */
    private static boolean isCounterDownTimerFinished = true;
    private static boolean isChatCounterDownTimerFinished = true;
    private FirebaseAuth.AuthStateListener authListener;

    @Inject
    NetworkEndPoint mNetworkEndPoint;
    @Inject
    NetworkStateService mNetworkState;
    @Inject
    AlMedanModel mAlMedanModel;

    /**
     * The pending game invitation, shared by every screen; hideInvitationView and cancelInvitation
     * set it to null, which stops checkInvitationState from showing it again.
     */
    private static PlayInvitationResponse playInvitationResponse;
    /**
     * The pending chat invitation, shared across screens; hideChatInvitationView sets it to null.
     */
    private static ChatInvitationModel mChatInvitationModel;
    private LinearLayout mChatPlayingInvitationView;
    private ImageView mChatPlayerProfileImage;
    private TextView mChatPlayerName;
    private ImageView mChatCancelImage;
    /**
     * Key of the user-node child that carried the current chat invitation; it is also used as the
     * chat node id when writing the start or reject status.
     */
    private String authChatKey = "";
    public static boolean isDeviceChecked=false;
    public FirebaseAnalytics mFirebaseAnalytics;

    Activity current = this;


    /**
     * Passed to GamePreparingActivity to select the kind of game; this class only uses
     * NORMAL_GAME.
     */
    public enum GameTypes {
        NORMAL_GAME,
        BOOT_GAME,
        OFFLINE_GAME,
        OFFLINE_GAME_CHALANGE
    }

    /**
     * sendAnalyticsToFirebase also creates the analytics instance lazily, so events are still
     * logged if this callback has not set the field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Detaching the chat listener here means a screen that is no longer in the foreground stops
     * taking chat invitations; onResume attaches a fresh one through trackMyDocument.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (statusListener != null) {
            Authorize.INSTANCE.getMyUserNode().removeEventListener(statusListener);
        }
        // Null marks "not tracking", which also keeps doLogin from attaching a listener for a
        // paused screen.
        statusListener = null;
    }


    /**
     * Logs one analytics event, creating the analytics instance first when onCreate has not done
     * so.
     */
    public void sendAnalyticsToFirebase(String key, Bundle param){
        if (mFirebaseAnalytics==null){
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        mFirebaseAnalytics.logEvent(key, param);
        System.out.println("..... Send analytics for :"+key);
    }

    /**
     * The id passed by the subclass is not used as the content view; activity_base is set instead
     * and the subclass layout is inflated into its mainContainer. Banner views are looked up
     * before the subclass layout goes in, and fonts are replaced last so the inflated views get
     * them too.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);

        // Fills the three @Inject fields; the presenter and doLogin both read mAlMedanModel, so
        // this must come first.
        DaggerProfileComponent.builder().appComponent(AlMedanApplication.get(this).getAppComponent()).build().inject(BaseActivity.this);

        mPreserter = new BaseActivityPreserter(BaseActivity.this, mAlMedanModel, this);


        // Starts Firebase sign-in early so the user node exists for trackMyDocument when onResume
        // runs.
        doLogin();

        initInvitationView();
        initChatInvitationView();

        FrameLayout parent = (FrameLayout) findViewById(R.id.mainContainer);
        LayoutInflater inflater = LayoutInflater.from(this);
        // With attachToRoot true the subclass layout becomes a child of mainContainer, so the
        // banners from activity_base share the same window with it.
        inflater.inflate(layoutResID, parent, true);
        addFont();
    }



    /**
     * Registers a Firebase Auth account whose email and password are both built from the current
     * user id; on success Firebase Auth is signed in as that account, so the follow-up doLogin
     * takes its signed-in branch.
     */
    public void doCreate() {

        Authorize.INSTANCE.getAuth()
                .createUserWithEmailAndPassword(mAlMedanModel.getCurrentUser().getId() + "@players.example", mAlMedanModel.getCurrentUser().getId())
                .addOnCompleteListener(BaseActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            doLogin();
                        } else {
                            Toast.makeText(BaseActivity.this, "error in login to firebase : " + task.toString(), Toast.LENGTH_SHORT).show();
                            System.out.println("..... Chat: exception , " + task.getException() );
                        }
                    }
                });

    }

    /**
     * Works in two steps. When no Firebase user is signed in, it tries sign-in; a failed sign-in
     * goes to doCreate to register, and either success calls doLogin again. On that second pass
     * getCurrentUser is non-null, so the else branch binds the user document. Example: first
     * launch for id 42 gives a failed sign-in, then doCreate, a successful create, then doLogin,
     * which calls setUserDocument("42").
     */
    public void doLogin() {
        mAlMedanModel.getCurrentUser().getEmail();
        String key = mAlMedanModel.getCurrentUser().getId();
        if (Authorize.INSTANCE.getAuth().getCurrentUser() == null) {
            // A current user whose id is the string "1" makes no Firebase call at all.
            if("1".equals(key)){
                return;
            }
            try {
                Authorize.INSTANCE.getAuth()
                        .signInWithEmailAndPassword(mAlMedanModel.getCurrentUser().getId() + "@players.example", mAlMedanModel.getCurrentUser().getId())
                        .addOnCompleteListener(BaseActivity.this, new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (!task.isSuccessful()) {
                                    doCreate();
                                } else {
                                    // signed in: set the user document, as after doCreate
                                    doLogin();
                                }
                            }
                        });
            } catch (Exception ex) {
                System.out.println("...... Chat exception in register forFirebaseDB : " + ex.getMessage());
            }
        } else {
            // The same id check applies when already signed in: no user document is set and no
            // listener is moved.
            if("1".equals(key)){
                return;
            }
            // A screen already tracking (signed in after onResume) moves its listener to the user's node.
            if (statusListener != null) Authorize.INSTANCE.getMyUserNode().removeEventListener(statusListener);
            Authorize.INSTANCE.setUserDocument(mAlMedanModel.getCurrentUser().getId());
            // The listener is removed from the node getMyUserNode returns before setUserDocument
            // runs. It is then re-added by trackMyDocument, which replaces statusListener.
            if (statusListener != null) trackMyDocument();

        }
    }

    /**
     * Only views that exist in the content tree at call time get the bold font; views added later
     * keep their own typeface.
     */
    public void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getAssets(), AppUtil.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) this.findViewById(android.R.id.content));
    }

    /**
     * Registers this screen on the WebSocketUtil singleton as both event and service-status
     * listener, so socket events reach the screen that most recently started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        WebSocketUtil.getInstance().setWebSocketEventListener(this);
        WebSocketUtil.getInstance().setServiceStatusInterface(this);

        FirebaseMessageService firebaseMessageService = new FirebaseMessageService();
        firebaseMessageService.setWebSocketEventListener(this);
        ExceptionHandler.getInstance(this);
    }

    /**
     * Re-shows a pending invitation held in static fields. Example: an invitation arrives on
     * screen A and the user opens screen B; B's onResume calls this and shows the same banner,
     * continuing from REMENING_TIME. In every other case it hides the banner, which also discards
     * the stored invitation.
     */
    public void checkInvitationState() {
        if (isInvitationOpen && playInvitationResponse != null && !isGameRunning) {
            showInvitationView();
        } else {
            hideInvitationView();
        }
    }

    /**
     * The chat banner is shown only for a stored model whose status is "waiting" while no chat
     * banner is open. Otherwise the banner is hidden and the stored model is set to null,
     * including when a banner is already open.
     */
    public void checkChatInvitationState() {
        if (mChatInvitationModel != null &&
                mChatInvitationModel.getStatus() != null &&
                mChatInvitationModel.getStatus().equalsIgnoreCase("waiting") &&
                !isChatInvitationOpen) {
            showChatInvitationView();
        } else {
            hideChatInvitationView();
        }
    }

    /**
     * Called from socket events, so the work is posted to the UI thread. A finished countdown
     * means no banner is running, so nothing is shown; otherwise a dialog names the inviting
     * player and the banner closes.
     */
    private void invitationCanceled() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isCounterDownTimerFinished) {
                    return;
                }
                AppUtils.showDialog(BaseActivity.this, "", "تم إلغاء الدعوة من جهة اللاعب " + (playInvitationResponse != null ? playInvitationResponse.getData().getPlayer().getUsername() : ""));
                hideInvitationView();
            }
        });
    }

    /**
     * Reads a chat switch from the accountCreation preferences; it is true when the key was never
     * written.
     */
    public boolean getChatStatus() {
        SharedPreferences sharedPreferences = getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("PLAY_ON_OFF_CHAT_HOLDER", true);
    }

    /**
     * Fills the game banner from the stored invitation. Any exception, such as a failed country
     * lookup, is printed and leaves the banner partly filled. When the category id matches no
     * known category, the title and icon keep their previous values.
     */
    private void updateInivtationView() {
        try {
            if (playInvitationResponse != null && playInvitationResponse.getData() != null) {
                if (playInvitationResponse.getData().getPlayer() != null) {
                    mPlayerName.setText(playInvitationResponse.getData().getPlayer().getUsername());

                    Glide.with(BaseActivity.this)
                            .load(AppUtil.Server.currentImageServer + playInvitationResponse.getData().getPlayer().getPictureUri())
                            .circleCrop()
                            .placeholder(R.drawable.ic_profile_avatar)
                            .into(mPlayerProfileImage);

                    Glide.with(BaseActivity.this)
                            .load(Integer.valueOf(Country.getCountryByISO(playInvitationResponse.getData().getPlayer().getCountryCode()).getFlag()))
                            .circleCrop()
                            .placeholder(R.drawable.circle_placeholder)
                            .into(mFlag);
                }

                if (playInvitationResponse.getData().getDailyGame() != null) {
                    Category category = AppUtils.getCategoryById(playInvitationResponse.getData().getDailyGame().getCategory());
                    if (category != null) {
                        mCategoryTitle.setText(category.getName().getAr());
                        mCategoryIcon.setImageResource(category.getImageResorce());
                    }
                }
            }

        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Binds the game banner views; setContentView must have set activity_base first or these
     * lookups return null.
     */
    private void initInvitationView() {
        // game invitation view
        mPlayingInvitationView = (LinearLayout) findViewById(R.id.playing_request_view);
        mPlayerProfileImage = (ImageView) findViewById(R.id.item_following_users_profile_icon_image_view);

        mFlag = (ImageView) findViewById(R.id.item_following_users_flag_image_view);

        mCategoryIcon = (ImageView) findViewById(R.id.category_image);

        mCancelImage = (ImageView) findViewById(R.id.request_player_close_image_view);


        mPlayerName = (TextView) findViewById(R.id.player_user_name);

        mCategoryTitle = (TextView) findViewById(R.id.category_name);

        mAcceptInvitationButton = (Button) findViewById(R.id.approve_player_start_button);
        loadingProgress = findViewById(R.id.invitation_progress_bar);

        // Accept needs a presenter and a stored invitation with a non-empty daily game id, and no
        // tap already pending.
        mAcceptInvitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mPreserter != null && playInvitationResponse != null && playInvitationResponse.getData() != null && playInvitationResponse.getData().getDailyGame() != null &&
                            !TextUtils.isEmpty(playInvitationResponse.getData().getDailyGame().getId()) && !isClicked) {
                        isClicked = true;
                        loadingProgress.setVisibility(View.VISIBLE);
                        mAcceptInvitationButton.setEnabled(false);
                        // Stopping the countdown keeps onFinish from hiding the banner while the
                        // accept request is still in flight; the result arrives in
                        // acceptInvitationSuccess or acceptInvitationFail.
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }

                        mPreserter.acceptInvitation(playInvitationResponse.getData().getDailyGame().getId());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        // cancelInvitation(false) sends the reject but leaves the banner visible; it closes when
        // rejectInvitationSuccess runs, and isClicked stays true until then.
        mCancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = true;
                    cancelInvitation(false);
                }
            }
        });
    }

    /**
     * Binds the chat banner; its buttons write the reply into Firebase instead of going through
     * the presenter.
     */
    private void initChatInvitationView() {

        // chat invitation view
        mChatPlayingInvitationView = (LinearLayout) findViewById(R.id.chat_playing_request_view);
        mChatPlayerProfileImage = (ImageView) findViewById(R.id.chat_item_following_users_profile_icon_image_view);
        mChatCancelImage = (ImageView) findViewById(R.id.chat_request_player_close_image_view);
        mChatPlayerName = (TextView) findViewById(R.id.chat_player_user_name);
        mChatAcceptInvitationButton = (Button) findViewById(R.id.chat_approve_player_start_button);


        // Accepting writes "start" both to the user's own request entry and to the chat node's
        // gameInfo/status, then opens ChatActivity as the receiving side with request code 22.
        mChatAcceptInvitationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChatInvitationOpen = false;
                if (mChatCountDownTimer != null) mChatCountDownTimer.cancel();
                isChatCounterDownTimerFinished = true;

                if (mChatInvitationModel != null) {
                    Authorize.INSTANCE.changeMyNodeRequestStatus(authChatKey, "start");
                    Authorize.INSTANCE.getChatNode(authChatKey).child("gameInfo").child("status").setValue("start");

                    Intent intent = new Intent(BaseActivity.this, ChatActivity.class);
                    intent.putExtra("userId", mChatInvitationModel.getSender_id());

                    intent.putExtra("chatNode", mChatInvitationModel.getChatNode());
                    intent.putExtra("USER_NAME_HOLDER", mChatInvitationModel.getSender_name());
                    intent.putExtra("OTHER_PLYER_IMAGE_HOLDER", mChatInvitationModel.getSender_image());
                    intent.putExtra("myID", mAlMedanModel.getCurrentUser().getId());
                    intent.putExtra("MyName", mAlMedanModel.getCurrentUser().getUsername());
                    intent.putExtra("isReceiver", true);
                    startActivityForResult(intent, 22);
                }
                // Runs after the intent extras are read, because hiding sets the shared chat model
                // to null.
                hideChatInvitationView();
            }
        });

        // Rejecting writes "reject" to the same two places as accepting, using whatever
        // authChatKey currently holds, even when no model is stored.
        mChatCancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChatInvitationOpen = false;
                if (mChatCountDownTimer != null) mChatCountDownTimer.cancel();
                isChatCounterDownTimerFinished = true;

                Authorize.INSTANCE.changeMyNodeRequestStatus(authChatKey, "reject");
                Authorize.INSTANCE.getChatNode(authChatKey).child("gameInfo").child("status").setValue("reject");


                hideChatInvitationView();
            }
        });

    }

    /**
     * Sends a reject for the stored invitation through the presenter. With ishided true the banner
     * and countdown stop at once; with false the banner waits for rejectInvitationSuccess. The
     * stored invitation is cleared right after the request, so a second call does nothing.
     */
    public void cancelInvitation(boolean ishided) {
        try {
            if (mPreserter != null && playInvitationResponse != null && mPlayingInvitationView != null && playInvitationResponse.getData() != null &&
                    playInvitationResponse.getData().getDailyGame() != null && !TextUtils.isEmpty(playInvitationResponse.getData().getDailyGame().getId())) {
                if (ishided) {
                    mPlayingInvitationView.setVisibility(View.GONE);
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    isInvitationOpen = false;
                    isCounterDownTimerFinished = true;
                }
                mPreserter.rejectInvitation(playInvitationResponse.getData().getDailyGame().getId());
                playInvitationResponse = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * An existing dialog is reused as it is, so a second call before removeDefaultProgressDialog
     * keeps the first header, title and layout.
     */
    public void showDefaultProgressDialogWithTitle(String header, String title) {
        //Show progress dialog
        if (pDialog == null) {
            this.pDialog = new Dialog(BaseActivity.this);
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setContentView(R.layout.dialog_progress_with_title);
            pDialog.setCancelable(false);

            TextView tvTitle = pDialog.findViewById(R.id.title);
            tvTitle.setText(title);
            TextView tvHeader = pDialog.findViewById(R.id.header);
            tvHeader.setText(header);
        }

        pDialog.show();
    }

    /**
     * Shares the pDialog field with the titled variant, so whichever method created the dialog
     * decides its layout until it is removed.
     */
    public void showDefaultProgressDialog(String title) {
        //Show progress dialog
        if (pDialog == null) {
            this.pDialog = new Dialog(BaseActivity.this);
            pDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            pDialog.setContentView(R.layout.dialog_progress);
            pDialog.setCancelable(false);

            TextView tvTitle = pDialog.findViewById(R.id.title);
            tvTitle.setText(title);
        }

        pDialog.show();
    }

    /**
     * Setting the field to null makes the next show method build a new dialog with fresh text.
     */
    public void removeDefaultProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

        if (pDialog != null) {
            pDialog = null;
        }
    }

    /**
     * A dialog still showing when its activity is destroyed would leak its window, so it is
     * dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeDefaultProgressDialog();
    }

    /**
     * Restarts SocketService when it is not running, attaches the chat listener, then rebuilds
     * both banners from the static invitation state. Any exception is only printed, so a failure
     * in one step skips the steps after it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (!isMyServiceRunning(SocketService.class)) {
                startService(new Intent(this, SocketService.class));

            }

            trackMyDocument();
                checkInvitationState();
                checkChatInvitationState();


        } catch (Exception r) {
            System.out.println(">>> error in Base: " + r.getMessage());
        }
    }

    /**
     * Matches services by fully qualified class name against the running-services list.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the chat countdown before the UI work is posted. When it ends it writes "reject" to
     * the user's request entry and the chat node, which declines the invitation automatically.
     */
    public void showChatInvitationView() {
        if(isSplashScreenDisplaying){
            return;
        }

        // A finished previous countdown resets the budget to the full 10000 ms; otherwise the
        // stored remaining time is used.
        if (isChatCounterDownTimerFinished) {
            REMAINING_CHAT_INVITATION_TIME = 10 * 1000L;
        }
        mChatCountDownTimer = new CountDownTimer(REMAINING_CHAT_INVITATION_TIME, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                REMAINING_CHAT_INVITATION_TIME = millisUntilFinished;

            }

            @Override
            public void onFinish() {
                Authorize.INSTANCE.changeMyNodeRequestStatus(authChatKey, "reject");
                Authorize.INSTANCE.getChatNode(authChatKey).child("gameInfo").child("status").setValue("reject");


                isChatCounterDownTimerFinished = true;
                hideChatInvitationView();
            }
        }.start();
        // Marks the chat banner open before filling it, so trackMyDocument ignores further
        // invitations from this point.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                isChatInvitationOpen = true;
                mChatPlayingInvitationView.setVisibility(View.VISIBLE);

                mChatPlayerName.setText(mChatInvitationModel.getSender_name());


                Glide.with(BaseActivity.this)
                        .load(mChatInvitationModel.getSender_image())
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(mChatPlayerProfileImage);
                System.out.println("..... Chat showChatInvitationView Show");
                SoundUtil.playSoundWithOwnPlayer(BaseActivity.this, SoundUtil.SoundName.receive_invitation, false);
            }
        });
    }

    /**
     * All banner work runs on the UI thread, and screens on the splash screen are skipped. The
     * progress bar and button are reset for a new invitation, and any running countdown is
     * cancelled first so two timers never drive the same banner.
     */
    public void showInvitationView() {
        if(isSplashScreenDisplaying){
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SoundUtil.playSoundWithOwnPlayer(BaseActivity.this, SoundUtil.SoundName.receive_invitation, false);
                loadingProgress.setVisibility(View.GONE);
                mAcceptInvitationButton.setEnabled(true);
                if (mPlayingInvitationView != null) {
                    mPlayingInvitationView.setVisibility(View.VISIBLE);
                    updateInivtationView();
                    // Example: after a full timeout the flag is true and the budget becomes 21000
                    // ms; after leaving mid-countdown at 12000 ms the flag is false and the new
                    // timer starts from 12000.
                    if (isCounterDownTimerFinished) {
                        REMENING_TIME = 21 * 1000L;
                    }
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    mCountDownTimer = new CountDownTimer(REMENING_TIME, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            REMENING_TIME = millisUntilFinished;
                            isCounterDownTimerFinished = false;
                            // Formats the label as "00:" plus two digits; at millisUntilFinished
                            // 20998 the seconds are 20, giving "00:20", and at 9400 they are 9,
                            // giving "00:09".
                            mAcceptInvitationButton.setText(getString(R.string.play_now) + " 00:" + addZeroIfSingleNumber((int) (millisUntilFinished / 1000)));

                        }

                        @Override
                        public void onFinish() {
                            hideInvitationView();
                            isCounterDownTimerFinished = true;
                            // The next show still starts at 21000 ms, because
                            // isCounterDownTimerFinished is now true.
                            REMENING_TIME = 20 * 1000L;
                        }
                    }.start();

                    // Logged on every show, including re-shows of the same invitation on a later
                    // screen.
                    Bundle params = new Bundle();
                    params.putString("game_details", "friend_invitation");
                    sendAnalyticsToFirebase("games_info", params);

                }

            }
        });
    }

    /**
     * Clearing the static invitation stops checkInvitationState from showing it again, and setting
     * the finished flag gives the next invitation a full countdown.
     */
    public void hideInvitationView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPlayingInvitationView != null) {
                    mPlayingInvitationView.setVisibility(View.GONE);
                }
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
                isInvitationOpen = false;
                isCounterDownTimerFinished = true;
                playInvitationResponse = null;
            }
        });
    }

    /**
     * Only local state changes here; no status is written to Firebase.
     */
    public void hideChatInvitationView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mChatCountDownTimer != null) {
                    mChatCountDownTimer.cancel();
                }
                isChatCounterDownTimerFinished = true;
                mChatPlayingInvitationView.setVisibility(View.GONE);

                isChatInvitationOpen = false;
                mChatInvitationModel = null;
            }
        });
    }


    /**
     * Frees the cancel and accept taps again and closes the banner once the server confirms the
     * reject.
     */
    @Override
    public void rejectInvitationSuccess(boolean notifyUser) {

        isClicked = false;
        hideInvitationView();


    }

    /**
     * The game request is built from the stored invitation before hideInvitationView sets it to
     * null. It copies the daily game, both game players and the inviting player; if the invitation
     * is already gone, the request carries no result. Then the game is prepared as NORMAL_GAME and
     * any open live result screen is finished.
     */
    @Override
    public void acceptInvitationSuccess(AcceptInvitationResponse response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                isClicked = false;
                SendPlayingRequestResponse requestResponse = new SendPlayingRequestResponse();

                if (playInvitationResponse != null && playInvitationResponse.getData() != null) {
                    SendPlayingResultResponse sendPlayingResultResponse = new SendPlayingResultResponse();
                    sendPlayingResultResponse.setDailyGame(playInvitationResponse.getData().getDailyGame());
                    sendPlayingResultResponse.setGamePlayer(playInvitationResponse.getData().getGamePlayer());
                    sendPlayingResultResponse.setPlayer(playInvitationResponse.getData().getPlayer());
                    sendPlayingResultResponse.setOtherGamePlayer(playInvitationResponse.getData().getOtherGamePlayer());
                    requestResponse.setResult(sendPlayingResultResponse);
                }

                startActivity(GamePreparingActivity.getStartingIntent(BaseActivity.this, requestResponse, response, GameTypes.NORMAL_GAME));
                if (LiveGameResultActivity.activity != null)
                    LiveGameResultActivity.activity.finish(); // to finish the result screen
                hideInvitationView();
            }
        });
    }

    /**
     * Closes the banner and re-enables taps before the dialog, so the screen stays usable if
     * showing the dialog throws.
     */
    @Override
    public void acceptInvitationFail() {
        hideInvitationView();
        isClicked = false;
        try {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.alert))
                    .setMessage(getResources().getString(R.string.this_game_not_avilable))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 12 stays "12".
     */
    private String addZeroIfSingleNumber(int num) {
        String number = String.valueOf(num);
        if (num < 10) {
            number = "0" + number;
        }
        return number;
    }

    /**
     * Only the first invitation is taken while none is open and no game runs; later ones are
     * dropped. For event names other than receiveDailyGame the invitation is still stored and
     * marked open, so checkInvitationState shows it on the next resume.
     */
    @Override
    public void receviedNewInvitation(PlayInvitationResponse invitationResponse) {


        System.out.println("... receviedNewInvitation/isGameRunning :"+isGameRunning+" , isInvitationOpen : "+isInvitationOpen);

        if (invitationResponse != null && !isGameRunning && !isInvitationOpen) {

            isClicked = false;

            playInvitationResponse = invitationResponse;
            isInvitationOpen = true;

            if (playInvitationResponse.getEvent().equalsIgnoreCase(SocketService.WebSocketEventType.receiveDailyGame.toString())) {
                showInvitationView();
            }
        }
    }

    /**
     * Acts only on a cancelDailyGame event whose daily game id matches the pending invitation; for
     * example, a pending game "g1" ignores a cancel for "g2".
     */
    @Override
    public void cancelInvitation(CancelInvitationResponse cancelInvitationResponse) {

        if (cancelInvitationResponse.getEvent().equalsIgnoreCase(SocketService.WebSocketEventType.cancelDailyGame.toString()) &&
                playInvitationResponse != null &&
                cancelInvitationResponse.getData().getDailyGame().equalsIgnoreCase(playInvitationResponse.getData().getDailyGame().getId())) {
            invitationCanceled();
            isClicked = false;
        }
    }


    /**
     * Hides the soft keyboard for the window of the given activity.
     */
    public void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Signs the user out locally. The device token is read before the accountCreation preferences
     * are cleared and then written back, and setup is marked incomplete. Every other key is
     * cleared as well, so getChatStatus falls back to true. Then every activity in the task is
     * finished and registration starts.
     */
    @Override
    public void moveToRegistrationScreen() {

        SharedPreferences sharedPreferences = getSharedPreferences("accountCreation", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String fcmTocken = sharedPreferences.getString("DEVICE_TOKEN_HOLDER", "");
        editor.clear();
        editor.putString("DEVICE_TOKEN_HOLDER", fcmTocken);
        editor.putBoolean("isAccountSetupComplete", false);
        editor.apply();
        mAlMedanModel.setToken(null, this);

        ActivityCompat.finishAffinity(this);

        Intent intent = new Intent(BaseActivity.this, RegistrationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        try {
            // The socket is closed on a separate thread, not on the UI thread.
            new Thread(() -> {
                WebSocketUtil.getInstance().closeWebSocket();
            }).start();
        }catch (Exception ignored){}

        finish();

    }

    private void updateChatInvitationView() {
    }

    /**
     * Null means this screen is not listening to the user node; onPause and doLogin both check it.
     */
    private ChildEventListener statusListener = null;

    /**
     * Firebase calls onChildAdded once for each child already under the user node when the
     * listener is attached, and again for each child added later. So a waiting invitation written
     * while this screen was paused is picked up on resume.
     */
    private void trackMyDocument() {
        statusListener = Authorize.INSTANCE.getMyUserNode().addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        Log.e(".... Chat:TYPE", "onChildAdded");


                        String key = dataSnapshot.getKey();
                        Object value = dataSnapshot.getValue();
                        System.out.println(".... Chat:key:" + key + "value:"+value.toString());
                        if(key!=null){
                            // Only children whose key starts with "user_chatId" are treated as
                            // chat invitations.
                            if(key.startsWith("user_chatId")){
                                try {
                                    // the invitation model is parsed from the text after "gameInfo="
                                    ChatInvitationModel invitation = ChatInvitationModel.convertToModel(value.toString().substring(value.toString().indexOf("gameInfo=") + 9));
                                    invitation.setChatNode(key);


                                    invitation.getSender_name();
                                    invitation.getSender_id();
                                    invitation.getStatus();
                                    invitation.getMessage_date();
                                    invitation.getSender_image();
                                    // An invitation is taken only while its status is "waiting"
                                    // and no chat banner is open; others are ignored without any
                                    // write.
                                    if (invitation != null &&
                                            invitation.getStatus() != null &&
                                            invitation.getStatus().equalsIgnoreCase("waiting") &&
                                            !isChatInvitationOpen) {
                                        mChatInvitationModel = invitation;
                                        authChatKey = key;
                                        // Records the key and creates the chat node before
                                        // showing, so the accept and reject buttons have a node to
                                        // write to.
                                        Authorize.INSTANCE.createChatNode(authChatKey, mChatInvitationModel.getSender_name(), mChatInvitationModel.getSender_id(), mAlMedanModel.getCurrentUser().getId(), mChatInvitationModel.getSender_image());
                                        checkChatInvitationState();
                                    }
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        }


                    }


                    // Changes to an existing child are only logged, so an invitation whose status
                    // changes later does not open or close the banner.
                    @Override
                    public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        Log.e(".... Chat:TYPE", "onChildChanged");

                    }

                    @Override
                    public void onChildRemoved(@Nullable DataSnapshot snapshot) {
                        Log.e(".... Chat:TYPE", "onChildRemoved");


                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
                        Log.e(".... Chat:TYPE", "onChildMoved");

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        Log.e(".... Chat:TYPE", "onCancelled");

                    }

                }

        );
    }

    /**
     * Only the maintenance error text, compared case-insensitively, produces a dialog; any other
     * message is ignored.
     */
    public void showErrorDialogForRteryGame(String msg) {

        if (msg.equalsIgnoreCase(getString(R.string.maintenance_error))) {
            AppUtils.showDialogError(BaseActivity.this, false, true, msg);
        }
    }

    /**
     * The status is kept in the static AppUtil.LAST_STATUS so screens created later can read it.
     * It is also forwarded to the HomeFragment tagged "HOME_FRAGMENT" when one is attached, and
     * exceptions are printed.
     */
    @Override
    public void setStatus(String isService_reRunGame) {

        try{
            AppUtil.LAST_STATUS=isService_reRunGame;
            System.out.println("Dev_Logs/LAST_STATUS/BasActivity : "+AppUtil.LAST_STATUS);

            HomeFragment fragmentHome = (HomeFragment) getSupportFragmentManager().findFragmentByTag("HOME_FRAGMENT");
            if(fragmentHome!=null){
              ((HomeFragment)fragmentHome).setStatus(isService_reRunGame);
                System.out.println("Dev_Logs/LAST_STATUS/BasActivity/if : "+AppUtil.LAST_STATUS);

            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
