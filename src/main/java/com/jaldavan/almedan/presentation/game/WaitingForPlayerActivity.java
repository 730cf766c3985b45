/*
 * Invites another player to a match in a chosen category, then waits for that player's answer.
 * onCreate sends the invitation through the presenter. The presenter reports back through the
 * IWaitingForPlayerView callbacks, and the WebSocket listener reports rejections. A successful
 * send starts two timers: a 30-second visible countdown and a poll that checks the daily game
 * every 3 seconds. Acceptance leads to GamePreparingActivity as a normal game; the play-alone
 * chain (createOfflineGame, then playOfflineGame) leads there as an offline game. The overridden
 * finish() cancels both timers, so any path that closes the screen stops them.
 */
package com.jaldavan.almedan.presentation.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.Tip;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.request.CreateOfflineGameRequest;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.CreateOfflineGameResponse;
import com.jaldavan.almedan.data.network.response.PlayOfflineGameResonse;
import com.jaldavan.almedan.data.network.response.QuestionModel;
import com.jaldavan.almedan.data.network.response.QuestionsResponse;
import com.jaldavan.almedan.data.network.response.ResultQuestionsResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingResultResponse;
import com.jaldavan.almedan.data.network.response.VerifyDialyGameResponse;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.game.presenter.IWaitingForPlayerView;
import com.jaldavan.almedan.presentation.game.presenter.WaitingForPlayerPreserter;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.service.PlayInvitationResponse;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.WebSocketUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves both as the presenter's view and as the WebSocket listener for this waiting page, so
 * callbacks arrive from two sources.
 */
public class WaitingForPlayerActivity extends BaseActivity implements IWaitingForPlayerView, WebSocketUtil.WebSocketEventForWaitingPageListener {

    @BindView(R.id.waiting_player_text_view)
    TextView mWaitingTextView;
    @BindView(R.id.img_profile)
    ImageView mProfileImage;
    @BindView(R.id.waiting_player_tip_title_text_view)
    TextView mTipTitleTextView;
    @BindView(R.id.waiting_player_tip_content_text_view)
    TextView mTipContentTextView;
    @BindView(R.id.waiting_player_countdown_text_view)
    TextView mCountdownTextView;
    @BindView(R.id.waiting_player_name)
    TextView mUsername;
    @BindView(R.id.content_activity_following_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_play_alone)
    Button mStartAloneButton;

    /**
     * The invited player, read from the launch intent; initUI skips the name and avatar when it is
     * null.
     */
    private User mOtherUser;

    /**
     * Created in initUI but only started in successTheRequest, so nothing counts down until the
     * invitation has been accepted by the server.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Keys shared by getStartingIntent and onCreate; both sides must use the same constant for the
     * extras to be found.
     */
    private final static String INTENT_EXTRA_USER_POSITION = "INTENT_EXTRA_USER_POSITION";
    private final static String INTENT_EXTRA_CATEGORY_HOLDER = "INTENT_EXTRA_CATEGORY_HOLDER";

    @Inject
    NetworkStateService mNetworkState;

    @Inject
    NetworkEndPoint mNetworkEndPoint;

    @Inject
    AlMedanModel mAlMedanModel;

    /**
     * Built in onCreate with this activity passed both as context and as the view that receives
     * its callbacks.
     */
    private WaitingForPlayerPreserter preserter;
    private Category category;
    /**
     * The server's reply to the invitation, null until successTheRequest runs; play-alone reads
     * its daily game id, and both navigation paths pass it on to GamePreparingActivity.
     */
    private SendPlayingRequestResponse sendPlayingRequestR ;
    /**
     * Chooses what close and back do: while true the invitation is cancelled on the server first,
     * otherwise the screen just closes.
     */
    private boolean isCounterRunning  = false;
    /**
     * Polling timer, null until the first successful invitation reply, which is why every cancel
     * site null-checks it.
     */
    private CountDownTimer verifyDailyGameTimer;
    /**
     * Empty until a reply carries a daily game; each poll tick is skipped while it stays empty.
     */
    private String DailyGameId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_for_player);
        // Injection comes first because the presenter below needs mAlMedanModel and sendRequest
        // needs mNetworkState.
        DaggerProfileComponent.builder()
        .appComponent(AlMedanApplication.get(this).getAppComponent())
        .build()
        .inject(this);
        // Views must be bound before sendRequest shows the progress bar and initUI fills the
        // header.
        ButterKnife.bind(this);

        preserter = new WaitingForPlayerPreserter(this, mAlMedanModel, this);
        // Both extras are read before sendRequest, which dereferences their ids.
        mOtherUser = (User) getIntent().getSerializableExtra(INTENT_EXTRA_USER_POSITION);
        category = (Category) getIntent().getSerializableExtra(INTENT_EXTRA_CATEGORY_HOLDER);
        // Registers for WebSocket events of this page, such as the rejection handled in
        // rejectInvitation.
        WebSocketUtil.getInstance().setForWaitingPageListener(this);
        sendRequest();
        initUI();
    }

    /**
     * Sends nothing when offline, so no countdown or polling starts; when it does send, the
     * spinner stays until successTheRequest or failTheRequest hides it.
     */
    private void sendRequest() {
        if(preserter!=null && mNetworkState.isNetworkConnected(this)) {
            mProgressBar.setVisibility(View.VISIBLE);
            System.out.println("---------category.getId() : "+category.getId());
            preserter.sendPlayingRequest(mOtherUser.getId(),category.getId());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.cancelInvitation(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces the Arabic locale on every resume, so returning from elsewhere restores it.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    private void initUI() {
        if (mOtherUser != null) {
            mUsername.setText(mOtherUser.getUsername());
            Glide.with(this)
            .load(mOtherUser.getPictureUri())
            .circleCrop()
            .placeholder(R.drawable.ic_profile_avatar)
            .into(mProfileImage);
        }

        // The tip title is a string resource prefix followed by the tip number.
        Tip tip = new Tip().getTipByRandam();
        if (tip != null) {
            mTipTitleTextView.setText(String.format("%s%s", getString(R.string.Tip_number), tip.getNo()));
            mTipContentTextView.setText(tip.getTip());
        }

        // 30,000 ms total with 1,000 ms ticks; each tick shows whole seconds left, floored by
        // integer division, e.g. 9,400 ms gives " 00:09".
        mCountDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The flag turns true on the first tick rather than at start(), so a close right
                // after start still sees the running state within about a second.
                isCounterRunning = true;
                mCountdownTextView.setText(" 00:" + addZeroIfSindleNumber((int) (millisUntilFinished / 1000)));
            }

            // Reached after 30 seconds without an answer; enabling the play-alone button is the
            // only way forward besides closing.
            @Override
            public void onFinish() {
                // display button here
                mWaitingTextView.setText(getString(R.string.Player_didnt_answer));
                mCountdownTextView.setText("");
                mStartAloneButton.setEnabled(true);
                isCounterRunning = false;

            }
        };
    }

    /**
     * Pads to two digits so the display reads like a clock, e.g. 7 becomes "07" while 12 stays
     * "12".
     */
    private String addZeroIfSindleNumber(int inNumber) {
        String number = String.valueOf(inNumber);
        if (inNumber < 10) {
            return "0" + number;
        }
        return number;
    }

    private void declineInvitation() {
        mCountDownTimer.cancel(); // make sure this is no onging count down timer
        if(verifyDailyGameTimer !=null){
            verifyDailyGameTimer.cancel();
        }
        mCountdownTextView.setText("");
        mStartAloneButton.setEnabled(true);
    }

    @OnClick(R.id.waiting_player_close_image_view)
    public void onCloseClick() {
        // The spinner stays up until the presenter answers the cancellation; with no live
        // countdown there is nothing to cancel on the server.
        if(preserter != null && isCounterRunning) {
            mProgressBar.setVisibility(View.VISIBLE);
            preserter.cancelPlayingRequest();
        }else {
            this.cancelRequest();
        }
    }
    @OnClick(R.id.btn_play_alone)
    public void onStartAloneClick() {
        // Play-alone needs the daily game id from the invitation reply; without it a click does
        // nothing.
        if(sendPlayingRequestR!= null && sendPlayingRequestR.getResult() != null
                && sendPlayingRequestR.getResult().getDailyGame() != null
                && !TextUtils.isEmpty(sendPlayingRequestR.getResult().getDailyGame().getId())
        ) {
            // Disabled and unclickable so repeated taps cannot create several offline games;
            // createOfflineGameFail turns both back on.
            mStartAloneButton.setEnabled(false);
            mStartAloneButton.setClickable(false);
            preserter.createOfflineGame(new CreateOfflineGameRequest(mAlMedanModel.getCurrentUser().getId()
                    ,sendPlayingRequestR.getResult().getDailyGame().getId()));
        }

    }
    @Override
    public void onBackPressed() {
        // Routes the back key through the same cancel logic as the close icon.
        if(preserter != null && isCounterRunning) {
            mProgressBar.setVisibility(View.VISIBLE);
            preserter.cancelPlayingRequest();
        }else {
            this.cancelRequest();
        }
    }

    /**
     * User and Category travel as Serializable extras and are cast back in onCreate.
     */
    public static Intent getStartingIntent(Context context, User otherUser, Category category) {
        Intent intent = new Intent(context, WaitingForPlayerActivity.class);
        intent.putExtra(INTENT_EXTRA_USER_POSITION, otherUser);
        intent.putExtra(INTENT_EXTRA_CATEGORY_HOLDER, category);
        return intent;
    }

    @Override
    public void successTheRequest(SendPlayingRequestResponse sendPlayingRequestResponse) {
        mProgressBar.setVisibility(View.GONE);
        // The id is kept only when the reply has a daily game; otherwise polling still runs but
        // skips every tick.
        if(sendPlayingRequestResponse != null
                && sendPlayingRequestResponse.getResult() != null
                && sendPlayingRequestResponse.getResult().getDailyGame() != null) {
            DailyGameId = sendPlayingRequestResponse.getResult().getDailyGame().getId();
        }
        sendPlayingRequestR=sendPlayingRequestResponse;
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
        // Polling starts right after the countdown, so both timers cover roughly the same 30
        // seconds.
        verifyDailyGameFromServer();

    }

    @Override
    public void displayOfflinePlayerDialog() {
        // The dialog cannot be dismissed by tapping outside; its only button closes the screen
        // through cancelRequest.
        try {
            (new AlertDialog.Builder(this)).setTitle(getResources().getString(R.string.alert))
                    .setMessage(getResources().getString(R.string.this_player_not_avilable))
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            WaitingForPlayerActivity.this.cancelRequest();
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void createOfflineGameSuccess(CreateOfflineGameResponse createOfflineGameResponse) {
       // Second step of play-alone: the created game's id, returned here as a string, is sent back
       // to fetch its questions; with no id the chain stops and the button stays disabled.
       if(createOfflineGameResponse != null && createOfflineGameResponse.getResult() != null
        && !TextUtils.isEmpty(createOfflineGameResponse.getResult().getDailyGame())
       ){
           preserter.playOfflineGame(new CreateOfflineGameRequest(mAlMedanModel.getCurrentUser().getId()
                   ,createOfflineGameResponse.getResult().getDailyGame()));
       }
    }

    @Override
    public void playGameOfflineSuccess(PlayOfflineGameResonse playOfflineGameResonse) {
        // Navigates only with a non-empty question list and a complete invitation reply (daily
        // game, player and both game players); otherwise the screen stays as it is.
        if(playOfflineGameResonse!=null && playOfflineGameResonse.getResult() != null
            && playOfflineGameResonse.getResult().getQuestionModelList() != null
            && playOfflineGameResonse.getResult().getQuestionModelList().size() > 0
        ) {

            if (sendPlayingRequestR != null
                    && sendPlayingRequestR.getResult() != null
                    && sendPlayingRequestR.getResult().getDailyGame() != null
                    && sendPlayingRequestR.getResult().getPlayer() != null
                    && sendPlayingRequestR.getResult().getGamePlayer() != null
                    && sendPlayingRequestR.getResult().getOtherGamePlayer() != null) {

                SendPlayingRequestResponse sendPlayingRequestR2 =  new  SendPlayingRequestResponse();
                SendPlayingResultResponse sendPlayingResultR = new SendPlayingResultResponse();
                sendPlayingResultR.setPlayer(sendPlayingRequestR.getResult().getPlayer());
                sendPlayingResultR.setGamePlayer(sendPlayingRequestR.getResult().getGamePlayer());
                sendPlayingResultR.setOtherGamePlayer(sendPlayingRequestR.getResult().getOtherGamePlayer());
                sendPlayingResultR.setDailyGame(sendPlayingRequestR.getResult().getDailyGame());

                sendPlayingRequestR2.setResult(sendPlayingResultR);


                // Questions are wrapped in the same response shape the accept path builds, so
                // GamePreparingActivity receives one type for both game kinds.
                AcceptInvitationResponse acceptInvitationResponse = new AcceptInvitationResponse();
                ResultQuestionsResponse resultQuestionsResponse = new ResultQuestionsResponse();
                resultQuestionsResponse.setQuestionMOdelList(playOfflineGameResonse.getResult().getQuestionModelList());
                acceptInvitationResponse.setResultResponse(resultQuestionsResponse);
                Bundle bundle = new Bundle();
                bundle.putString("game_details", " friend_offline_first_player");
                sendAnalyticsToFirebase("games_info", bundle);

                startActivity(GamePreparingActivity.getStartingIntent(this
                        ,sendPlayingRequestR
                        ,acceptInvitationResponse
                        ,BaseActivity.GameTypes.OFFLINE_GAME)
                );
                finish();
            }
        }
    }

    @Override
    public void updateProgressBarStatus(boolean isLoading) {
        if(isLoading)  mProgressBar.setVisibility(View.VISIBLE);
        else mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void createOfflineGameFail() {
    // Re-enabling the button lets the user retry play-alone after a failed create or play step.
    mWaitingTextView.setText(getString(R.string.some_error_happen));
    mStartAloneButton.setEnabled(true);
    mStartAloneButton.setClickable(true);
    }

    @Override
    public void acceptGameRequestSuccess(VerifyDialyGameResponse verifyDialyGameResponse) {
        // Used when a daily-game check reports acceptance; moveToPreparingGameScreen stops both
        // timers before leaving.
        moveToPreparingGameScreen(verifyDialyGameResponse.getResultResponse().getQuestionMOdelList());
    }

    @Override
    public void failTheRequest(String errorMessage) {
            // Stops both timers and clears the flag, so a later close or back just finishes
            // without contacting the server.
            mCountDownTimer.cancel(); // make sure this is no onging count down timer
            if(verifyDailyGameTimer !=null){
                verifyDailyGameTimer.cancel();
            }
        isCounterRunning = false;
            mProgressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMessage)) {
                mWaitingTextView.setText(errorMessage);
            } else {
                mWaitingTextView.setText(getString(R.string.some_error_happen));
            }

            // The message turns red, with the generic error text used when the server gave none.
            mWaitingTextView.setTextColor(getColor(R.color.red));
            mCountdownTextView.setText("");
    }

    @Override
    public void cancelRequest() {
        // Shared exit for close, back and the offline-player dialog; the timers are null-checked
        // because it can run before they exist.
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        if(verifyDailyGameTimer !=null){
            verifyDailyGameTimer.cancel();
        }
        isCounterRunning = false;
        mProgressBar.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void displayErrorMessage(String errorMessage) {
        showErrorDialogForRteryGame(errorMessage);
    }

    @Override
        public void rejectInvitation(PlayInvitationResponse playInvitationResponse) {
        // Posted with runOnUiThread so the view updates run on the main thread whatever thread
        // delivers the event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    mWaitingTextView.setText("تم رفض دعوتك!");
                    mCountdownTextView.setText("");

                    mWaitingTextView.setTextColor(getColor(R.color.md_deep_orange_600));
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    if(verifyDailyGameTimer !=null){
                        verifyDailyGameTimer.cancel();
                    }
                    // Clearing the flag makes a later close or back finish directly instead of
                    // cancelling an invitation that was already refused.
                    isCounterRunning =false;
                    SoundUtil soundUtil = SoundUtil.getInstance(WaitingForPlayerActivity.this);
                    if(soundUtil != null) {
                        soundUtil.playNotificationSound();
                    }
                    AppUtils.showDialog(WaitingForPlayerActivity.this, "", "تم رفض دعوتك!");
                    Bundle bundle = new Bundle();
                    bundle.putString("game_details", " player_busy");
                    sendAnalyticsToFirebase("games_info", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every exit path goes through here, so cancelling both timers guarantees no countdown tick or
     * poll runs after the screen closes.
     */
    @Override
    public void finish() {
        super.finish();
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        if(verifyDailyGameTimer !=null){
            verifyDailyGameTimer.cancel();
        }
    }

    // Asks the server about the daily game every 3 seconds for 30 seconds
    private void verifyDailyGameFromServer(){
        try {

            // The first tick fires at start, then every 3 seconds, giving about ten polls over 30
            // seconds; onFinish is empty because the visible countdown handles the timeout.
            verifyDailyGameTimer =  new CountDownTimer(30000, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if(preserter != null && !TextUtils.isEmpty(DailyGameId)) {
                        preserter.verifyDailyGame(DailyGameId);
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();
        }catch (Exception e){
            System.out.println("------------ error in verifyDailyGameFromServer timer : "+e.getMessage());
        }
    }

    @Override
    public void AcceptInvitation(QuestionsResponse questionsResponse) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Shows a hard-coded Arabic acceptance text in green, then stops both timers and clears the
     * flag before navigating.
     */
    private void moveToPreparingGameScreen(List<QuestionModel> questionModelList) {
        mWaitingTextView.setText("تم قبول دعوتك!");
        mCountdownTextView.setText("");

        mWaitingTextView.setTextColor(getColor(R.color.md_green_A700));
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if(verifyDailyGameTimer !=null){
            verifyDailyGameTimer.cancel();
        }
        isCounterRunning =false;
        // Disabled so the play-alone path cannot start during the hand-off to the normal game.
        mStartAloneButton.setEnabled(false);
        AcceptInvitationResponse acceptInvitationResponse = new AcceptInvitationResponse();
        ResultQuestionsResponse resultQuestionsResponse = new ResultQuestionsResponse();
        resultQuestionsResponse.setQuestionMOdelList(questionModelList);
        acceptInvitationResponse.setResultResponse(resultQuestionsResponse);
        // Launches as NORMAL_GAME with the stored invitation reply, then finishes so this screen
        // is not left in the back stack.
        startActivity(GamePreparingActivity.getStartingIntent(this
                , this.sendPlayingRequestR
                , acceptInvitationResponse
                ,BaseActivity.GameTypes.NORMAL_GAME

                ));
        finish();
    }
}
