/*
 * Reads the game, assistance and optional final-result objects from the intent and at once fills
 * the fixed parts: players, booster, balance and ad button. It then either shows the final result
 * it was given or builds a GameResultRequest and passes it to LiverGameResultPresenter. The
 * presenter answers through the ILiveGameResultView callbacks: updateUi for the score, updateGold
 * for coins, updateChatVisibilty for the chat button, plus progress and errors. The activity
 * listens on EventBus for UpdateGoldEvent, which updateGold itself posts, and redraws the balance
 * from the model. The static activity field is set in onCreate and cleared in onDestroy.
 */
package com.jaldavan.almedan.presentation.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.Ads.Rewarded_Ad;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.chat_firebase.ChatActivity;
import com.jaldavan.almedan.chat_firebase.core.Authorize;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.request.FinialGameResult;
import com.jaldavan.almedan.data.network.request.GameResultRequest;
import com.jaldavan.almedan.data.network.request.playerModel;
import com.jaldavan.almedan.data.network.response.ChatBlockedResponse;
import com.jaldavan.almedan.data.network.response.DailyGame;
import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.MyAssistancesResponse;
import com.jaldavan.almedan.data.network.response.Player;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingResultResponse;
import com.jaldavan.almedan.event.UpdateGoldEvent;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.game.presenter.ILiveGameResultPresenter;
import com.jaldavan.almedan.presentation.game.presenter.ILiveGameResultView;
import com.jaldavan.almedan.presentation.game.presenter.LiverGameResultPresenter;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * End of a game: both players, the category, win/lose/draw with the correct-answer score, the
 * game points times the booster, and the gold balance. Without a result in the intent it asks the
 * server for it (which also reports the reception, and completes offline games). From here the
 * user can review the questions, watch a rewarded ad, or invite the opponent to a chat (live
 * games against a real player whose chat is open, when the user's own chat switch is on).
 */
public class LiveGameResultActivity extends BaseActivity implements ILiveGameResultView {

    /**
     * The open result screen, so an accepted invitation (BaseActivity) can close it.
     */
    public static LiveGameResultActivity activity;

    /**
     * Holds one of two texts: the waiting-for-friend message from onCreate, or the
     * opponent-withdrew message set later in updateUi, which overwrites it.
     */
    @BindView(R.id.tv_offline_message)
    TextView tvOfflineMessage;
    /**
     * Shows the multiplier from getBooster with one decimal, e.g. x1.5.
     */
    @BindView(R.id.boosters_first_shield_text_view)
    TextView mBoosterRegular;
    @BindView(R.id.tvChatTitle)
    TextView tvChatTitle;
    @BindView(R.id.imgChat)
    ImageView imgChat;
    /**
     * The coin balance as a whole number; redrawn on every UpdateGoldEvent.
     */
    @BindView(R.id.tv_gold_balance)
    TextView tvGoldBalance;
    @BindView(R.id.tv_current_point)
    TextView tvCurrentPoints;
    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;
    /**
     * Points won after the booster, prefixed with a plus sign.
     */
    @BindView(R.id.tv_acquired_point)
    TextView tvAcquiredPoints;
    /**
     * Set only by updateGold, as the new balance minus the old one.
     */
    @BindView(R.id.tv_acquired_gold)
    TextView tvAcquiredGold;
    @BindView(R.id.gold_balance_view)
    LinearLayout goldBalanceView;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.equation_view)
    LinearLayout equationView;
    @BindView(R.id.tv_results)
    TextView tvResultsValues;
    @BindView(R.id.tv_result_status)
    TextView tvResultTitle;
    @BindView(R.id.tv_first_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_second_user_name)
    TextView tvOtherUserName;
    @BindView(R.id.img_first_user_profile)
    CircleImageView imgUserProfile;
    @BindView(R.id.img_first_user_country_flag)
    CircleImageView imgUserFlag;
    @BindView(R.id.img_second_user_profile)
    CircleImageView imgOtherUserProfile;
    @BindView(R.id.img_second_user_country_flag)
    CircleImageView imgOtherUserFlag;
    @BindView(R.id.img_category_image_view)
    ImageView imgCategory;
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    /**
     * Toggled by dealWithProgressBar for the result request, apart from the ad's bar further down.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Hidden in onCreate and shown only from updateChatVisibilty.
     */
    @BindView(R.id.live_game_end_chat_button)
    LinearLayout chatButton;
    @BindView(R.id.live_game_end_details_button)
    LinearLayout gameDetailsButton;
    @BindView(R.id.online_game_view)
    LinearLayout onlineQuestionView;
    @BindView(R.id.live_game_end_see_ad_button)
    Button liveGameEndSeeAdButton;
    /**
     * The rewarded ad's progress bar.
     */
    @BindView(R.id.fragment_buy_gold_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Filled by ProfileComponent in onCreate; null before that call.
     */
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkStateService mNetworkState;
    @Inject
    NetworkEndPoint mNetworkEndPoint;

    private ILiveGameResultPresenter mPresenter;
    /**
     * Read from the intent extras; each may be null when its extra was absent or was put as null.
     */
    private SendPlayingRequestResponse sendPlayingRequestResponse;
    private MyAssistancesResponse myAssistancesResponse;
    private FinialGameResultResponse finialGameResultResponse;
    /**
     * NORMAL_GAME unless the intent carries a game type; compared with GameTypes ignoring case.
     */
    private String gameType = GameTypes.NORMAL_GAME.toString();
    private Rewarded_Ad rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_game_result);
        // Injection has to come before the presenter is built and before showPlayers, since both
        // use the injected fields.
        DaggerProfileComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);
        // Views are bound before any show method writes to them.
        ButterKnife.bind(this);
        activity = this;
        // Registered before updateGold can post its UpdateGoldEvent.
        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sendPlayingRequestResponse = (SendPlayingRequestResponse) extras.getSerializable("GAME_RESPONSE_HOLDER");
            myAssistancesResponse = (MyAssistancesResponse) extras.getSerializable("ASSISTANCES_RESPONSE_HOLDER");
            finialGameResultResponse = (FinialGameResultResponse) extras.getSerializable("FINAL_RESULT_HOLDER");
            if (extras.containsKey("GAME_TYPE_HOLDER")) {
                // If the extra is present but null, gameType becomes null and isGameType returns
                // false for every type.
                gameType = extras.getString("GAME_TYPE_HOLDER");
            }
        }
        // The activity is passed both as the context and as the view.
        mPresenter = new LiverGameResultPresenter(mAlMedanModel, this, this, mNetworkEndPoint);

        showPlayers();
        showBooster();
        showGoldBalance();
        initSeeAd();

        // Both offline kinds tell the presenter to complete the game; only the solo one shows the
        // waiting message.
        boolean isOfflineGame = isGameType(GameTypes.OFFLINE_GAME) || isGameType(GameTypes.OFFLINE_GAME_CHALANGE);
        // Only an offline game the user played alone waits for the friend's answers.
        tvOfflineMessage.setVisibility(isGameType(GameTypes.OFFLINE_GAME) ? View.VISIBLE : View.GONE);
        tvOfflineMessage.setText(getString(R.string.offline_game_result_message));

        // Chat is offered only after a live game against a real player.
        chatButton.setVisibility(View.GONE);
        Player otherPlayer = getOtherPlayer();
        // The server check runs only when the user's chat switch is on and an opponent is known;
        // its answer arrives in updateChatVisibilty.
        if (isGameType(GameTypes.NORMAL_GAME) && getChatStatus() && otherPlayer != null) {
            mPresenter.checkChatVisibilty(otherPlayer.getId());
        }

        if (finialGameResultResponse != null) {
            // The opponent withdrew; LiveGameFragment already reported the reception.
            updateUi(finialGameResultResponse);
        } else {
            // A null request means some game data was missing: nothing is asked for, and updateUi
            // is never called.
            GameResultRequest request = buildGameResultRequest();
            if (request != null) {
                mPresenter.getGameResult(request, isOfflineGame);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Arabic is forced again on every resume and saved as the locale.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A newer result screen may already hold the static field, so it is cleared only while it
        // still points here.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private boolean isGameType(GameTypes type) {
        // Compares GameTypes.toString() with the extra, ignoring case.
        return type.toString().equalsIgnoreCase(gameType);
    }

    private Player getOtherPlayer() {
        // Null when the game response or its result is missing; callers treat that as having no
        // opponent.
        if (sendPlayingRequestResponse == null || sendPlayingRequestResponse.getResult() == null) return null;
        return sendPlayingRequestResponse.getResult().getPlayer();
    }

    /**
     * Same request LiveGameFragment builds for the opponent's answers: the user is userOne, the
     * opponent userTwo (not real in bot games).
     */
    private GameResultRequest buildGameResultRequest() {
        try {
            // A null anywhere in this chain (no response, no current user, no daily game or game
            // player) lands in the catch, and the method returns null.
            SendPlayingResultResponse result = sendPlayingRequestResponse.getResult();
            User user = mAlMedanModel.getCurrentUser();
            DailyGame dailyGame = result.getDailyGame();
            playerModel me = new playerModel(user.getId(), user.getUsername(), result.getGamePlayer().getId(), true);
            // The last argument is true for every game type except BOOT_GAME.
            playerModel other = new playerModel(result.getPlayer().getId(), result.getPlayer().getUsername(),
                    result.getOtherGamePlayer().getId(), !isGameType(GameTypes.BOOT_GAME));
            return new GameResultRequest(user.getId(), dailyGame.getType(), dailyGame.getCategory(), dailyGame.getId(), me, other);
        } catch (NullPointerException e) {
            Log.e(getClass().getSimpleName(), "" + e.getMessage());
            return null;
        }
    }

    /**
     * The user on the first side, the opponent on the second, and the game's category.
     */
    private void showPlayers() {
        // Each side has its own try, so a missing user does not stop the opponent or the category
        // from showing.
        try {
            User user = mAlMedanModel.getCurrentUser();
            tvUserName.setText(user.getUsername());
            Glide.with(this).load(user.getPictureUri()).placeholder(R.drawable.ic_profile_avatar).into(imgUserProfile);
            // An unknown country code makes getCountryByISO return null; the exception that
            // follows skips only this flag.
            Glide.with(this).load(Country.getCountryByISO(user.getCountryCode()).getFlag()).placeholder(R.drawable.flag).into(imgUserFlag);
        } catch (NullPointerException e) {
            Log.e(getClass().getSimpleName(), "" + e.getMessage());
        }
        try {
            Player player = getOtherPlayer();
            tvOtherUserName.setText(player.getUsername());
            // The opponent's picture is a path joined to the image server, while the user's own
            // picture is loaded as stored.
            Glide.with(this).load(AppUtil.Server.currentImageServer + player.getPictureUri()).placeholder(R.drawable.ic_profile_avatar).into(imgOtherUserProfile);
            Glide.with(this).load(Country.getCountryByISO(player.getCountryCode()).getFlag()).placeholder(R.drawable.flag).into(imgOtherUserFlag);
        } catch (NullPointerException e) {
            Log.e(getClass().getSimpleName(), "" + e.getMessage());
        }
        try {
            Category category = AppUtils.getCategoryById(sendPlayingRequestResponse.getResult().getDailyGame().getCategory());
            if (category != null) {
                // The Arabic name is shown, matching the locale forced in onResume.
                tvCategoryTitle.setText(category.getName().getAr());
                imgCategory.setImageResource(category.getImageResorce());
            }
        } catch (NullPointerException e) {
            Log.e(getClass().getSimpleName(), "" + e.getMessage());
        }
    }

    /**
     * As on the preparing screen: the user's booster, replaced by an active superbooster above 0.
     * 0 means no booster, i.e. x1.
     */
    private double getBooster() {
        double booster = 0d;
        if (mAlMedanModel.getCurrentUser() != null && mAlMedanModel.getCurrentUser().getUserStatistics() != null) {
            booster = mAlMedanModel.getCurrentUser().getUserStatistics().getIncBooster();
        }
        // Example: a statistics booster of 1.5 plus an active superbooster of 2 gives 2. With
        // neither, the booster stays 0 and is returned as 1.
        if (myAssistancesResponse != null && myAssistancesResponse.getResult() != null
                && myAssistancesResponse.getResult().getSuperbooster() != null
                && myAssistancesResponse.getResult().getSuperbooster().isActive()
                && myAssistancesResponse.getResult().getSuperbooster().getValue() > 0) {
            booster = myAssistancesResponse.getResult().getSuperbooster().getValue();
        }
        return booster == 0 ? 1 : booster;
    }

    private void showBooster() {
        // Locale.US keeps a dot as the decimal separator under the Arabic locale, e.g. 1 shows as
        // x1.0.
        mBoosterRegular.setText("x" + new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US)).format(getBooster()));
    }

    private void showGoldBalance() {
        if (mAlMedanModel.getCurrentUser() != null && mAlMedanModel.getCurrentUser().getUserStatistics() != null) {
            // Coins are a double; the cast drops any fraction.
            tvGoldBalance.setText(String.valueOf((int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
        }
    }

    /**
     * The see-ad button shows only when remote config allows rewarded ads and one has loaded.
     */
    private void initSeeAd() {
        liveGameEndSeeAdButton.setVisibility(View.GONE);
        // Created whether or not ads are allowed; only the button's visibility depends on the
        // remote config.
        rewardedAd = new Rewarded_Ad(mNetworkEndPoint, mAlMedanModel, this, mProgressBar);
        if (RemoteConfigMangaer.getInstance(this).isRewardedAdAvailable()) {
            rewardedAd.isLoadedSuccessfully(isLoaded -> {
                if (isLoaded) liveGameEndSeeAdButton.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * The ad reward changes the coin balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldEvent(UpdateGoldEvent event) {
        showGoldBalance();
    }

    // ****** ILiveGameResultView ******//
    @Override
    public void updateUi(FinialGameResultResponse response) {
        FinialGameResult result = response.getAnswerResult();
        if (result == null) return;
        // A null result string counts as neither win nor lose: pending for a solo offline game,
        // otherwise a draw.
        String status = result.getResult() == null ? "" : result.getResult();
        if (status.equalsIgnoreCase("win")) {
            tvResultTitle.setText(getString(R.string.win));
            SoundUtil.playSoundWithOwnPlayer(this, SoundUtil.SoundName.final_page_result_win, false);
        } else if (status.equalsIgnoreCase("lose")) {
            tvResultTitle.setText(getString(R.string.loser));
            SoundUtil.playSoundWithOwnPlayer(this, SoundUtil.SoundName.final_page_result_lose, false);
        } else if (isGameType(GameTypes.OFFLINE_GAME)) {
            tvResultTitle.setText(getString(R.string.pending));
        } else {
            tvResultTitle.setText(getString(R.string.equal));
        }
        // This text replaces whatever offline message onCreate set.
        if (result.isOtherPlayerWithdrawal()) {
            tvOfflineMessage.setVisibility(View.VISIBLE);
            tvOfflineMessage.setText(getString(R.string.your_are_win_because_other_player_retreat));
        }
        // Correct answers, e.g. "3 - 4".
        tvResultsValues.setText((int) result.getMyTotalCorrectAnswer() + " - " + (int) result.getOtherTotalCorrectAnswer());

        // game points x booster = points won
        DecimalFormat format = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
        // E.g. 40 game points with a booster of 1.5 show 40, then 60 and +60; "0.#" prints at most
        // one decimal.
        double total = result.getMyTotalPoints() * getBooster();
        tvCurrentPoints.setText(format.format(result.getMyTotalPoints()));
        tvTotalPoints.setText(format.format(total));
        tvAcquiredPoints.setText("+" + format.format(total));
        SoundUtil.playSoundWithOwnPlayer(this, SoundUtil.SoundName.final_page_count_points, false);
    }

    @Override
    public void dealWithProgressBar(boolean showProgress) {
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public void displayErrorDilaog(String message) {
        // Empty messages, and messages reaching a closing screen, show no dialog.
        if (!TextUtils.isEmpty(message) && !isFinishing()) {
            AppUtils.showDialogError(this, false, true, message);
        }
    }

    /**
     * The gold this game earned is the server's balance less the one held before; the new balance
     * is kept for every screen.
     */
    @Override
    public void updateGold(double coins) {
        User.UserStatisticsBean statistics = mAlMedanModel.getCurrentUser().getUserStatistics();
        // Must run before setCoins, e.g. a held balance of 120 and a server balance of 150 show
        // +30. The current user and its statistics must be set here.
        tvAcquiredGold.setText("+" + (int) (coins - statistics.getCoins()));
        statistics.setCoins(coins);
        // This activity's own subscriber then redraws the balance from the updated model.
        EventBus.getDefault().post(new UpdateGoldEvent());
    }

    /**
     * Chat stays hidden when the opponent blocked chat or is not a real player.
     */
    @Override
    public void updateChatVisibilty(ChatBlockedResponse response) {
        // Any missing part of the response counts as a closed chat.
        boolean isChatOpen = response.getBlockResult() != null
                && response.getBlockResult().getUserObj() != null
                && !response.getBlockResult().getUserObj().isChatIsBlocked()
                && response.getBlockResult().getUserObj().isReal();
        chatButton.setVisibility(isChatOpen ? View.VISIBLE : View.GONE);
    }

    // ****** clicks ******//

    /**
     * The opponent's avatar only swallows the tap.
     */
    @OnClick(R.id.img_second_user_profile)
    public void onClickeDumy() {
    }

    /**
     * Sends a Firebase chat invitation under this game's id and opens the chat as the sender.
     * The receiver (BaseActivity) sees it as "user_chatId_<gameId>", the node both sides use.
     */
    @OnClick(R.id.live_game_end_chat_button)
    public void startChat() {
        Player player = getOtherPlayer();
        User user = mAlMedanModel.getCurrentUser();
        // Without a daily game there is no id to use as the chat node.
        if (player == null || user == null || sendPlayingRequestResponse.getResult().getDailyGame() == null) return;
        String chatNode = sendPlayingRequestResponse.getResult().getDailyGame().getId();
        // Null names and pictures become empty strings, so neither the invitation nor the extras
        // carry null.
        String otherPicture = AppUtil.Server.currentImageServer + nonNull(player.getPictureUri());

        // The invitation goes out under the bare game id before ChatActivity opens; the chat
        // itself opens on the prefixed node.
        Authorize.INSTANCE.sendInvitationToUser(this, chatNode, nonNull(user.getUsername()), user.getId(), player.getId(), nonNull(user.getPictureUri()));

        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", player.getId());
        intent.putExtra("chatNode", "user_chatId_" + chatNode);
        intent.putExtra("USER_NAME_HOLDER", nonNull(player.getUsername()));
        intent.putExtra("OTHER_PLYER_IMAGE_HOLDER", otherPicture);
        intent.putExtra("myID", user.getId());
        intent.putExtra("MyName", nonNull(user.getUsername()));
        // false opens the chat on the sender's side.
        intent.putExtra("isReceiver", false);
        startActivity(intent);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Replays the five questions in LiveGameActivity's preview mode (the questions are still in
     * the memory cache), from where a question can be reported.
     */
    @OnClick(R.id.live_game_end_details_button)
    public void scoreDetails() {
        // Passes back the same game, assistance and type extras this screen received, with true as
        // the mode flag.
        startActivity(LiveGameActivity.getStartingIntent(this, sendPlayingRequestResponse, myAssistancesResponse, true, gameType));
    }

    @OnClick(R.id.live_game_end_see_ad_button)
    public void seeAd() {
        rewardedAd.show();
    }

    @OnClick(R.id.img_close_image_view)
    public void back() {
        SoundUtil.playSoundWithOwnPlayer(this, SoundUtil.SoundName.final_page_exit, false);
        finish();
    }

    /**
     * finialGameResultResponse is null unless the opponent withdrew; the result is then asked for.
     */
    public static Intent getStartingIntent(Context context, SendPlayingRequestResponse sendPlayingRequestResponse, MyAssistancesResponse myAssistancesResponse, FinialGameResultResponse finialGameResultResponse, String gameType) {
        // Every extra is written even when it is null. onCreate then reads null for such an extra,
        // and containsKey for the game type is still true.
        Intent intent = new Intent(context, LiveGameResultActivity.class);
        intent.putExtra("GAME_RESPONSE_HOLDER", sendPlayingRequestResponse);
        intent.putExtra("ASSISTANCES_RESPONSE_HOLDER", myAssistancesResponse);
        intent.putExtra("FINAL_RESULT_HOLDER", finialGameResultResponse);
        intent.putExtra("GAME_TYPE_HOLDER", gameType);
        return intent;
    }
}
