/*
 * Runs the wait-for-an-opponent screen. On creation it asks the presenter to create a random game
 * in the category passed through the intent. While it waits, profile pictures from the presenter
 * keep sliding across the screen. The presenter callbacks move through a fixed fallback order. If
 * the create response already holds questions, the preparing screen opens. Otherwise
 * gamePreparation is called once after 8 s, and if that fails or comes back empty, a bot game is
 * requested after 2 s. A socket event can also jump straight to preparation. Once the pictures
 * arrive, a 30 s countdown cancels the game if nothing has started. The field dailyGameId, filled
 * from responses, feeds the delayed requests and the cancel call. The finish() override tears down
 * the timer, both handlers, the sound and the presenter's Realm.
 */
package com.jaldavan.almedan.presentation.game;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.jaldavan.almedan.Ads.BannerAd;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.PlayWithRandomSoundUtil;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.CreateRandomGameRequest;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.CancelRandomGameResponse;
import com.jaldavan.almedan.data.network.response.CreateRandomGameResponse;
import com.jaldavan.almedan.data.network.response.ResultQuestionsResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingResultResponse;
import com.jaldavan.almedan.presentation.game.presenter.IWaitingRandomPlayerView;
import com.jaldavan.almedan.presentation.game.presenter.WaitingForRandomPlayerPreserter;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.WebSocketUtil;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class WaitingForRandomPlayerActivity extends BaseActivity implements IWaitingRandomPlayerView, WebSocketUtil.WebSocketEventRandomGameListener {

    ObjectAnimator objectanimator;
    private CountDownTimer countDownTimer;
    private String categoryId;
    /**
     * Intent extra key written by getStartingIntent and read back in onCreate.
     */
    private static String CATEGORY_ID_HOLDER = "CATEGORY_ID_HOLDER";
    /**
     * Game id taken from server responses. The delayed runnables send nothing while it is empty,
     * and cancel requests send whatever it holds at that moment, even null.
     */
    private String dailyGameId;
    private WaitingForRandomPlayerPreserter preserter;
    private PlayWithRandomSoundUtil playWithRandomSoundUtil;
    /**
     * Handlers and runnables are kept as fields so finish() can remove callbacks that are still
     * pending; otherwise a preparation or bot request could fire after the screen has closed.
     */
    private Handler createGameHandler;
    private Runnable createGameRunnable;
    private Handler preparingHandler;
    private Runnable preparingRunnable;

    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    NetworkEndPoint mNetworkEndPoint;
    @BindView(R.id.mainContain)
    RelativeLayout mainContainer;
    @BindView(R.id.banner_adView)
    AdView banner_adView;
    /**
     * Index of the next picture in the image list. updateProfileImage moves it forward and onTick
     * resets it to 0 once it runs past the end.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_for_stranger);
        DaggerProfileComponent.builder().appComponent(AlMedanApplication.get(this).getAppComponent())
                .build().inject(this);
        ButterKnife.bind(this);
        // If the extra is missing, categoryId stays null and createRandomGame sends no request.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(CATEGORY_ID_HOLDER))
                categoryId = getIntent().getExtras().getString(CATEGORY_ID_HOLDER, "");
        }
        playWithRandomSoundUtil = PlayWithRandomSoundUtil.getInstance(this);
        preserter = new WaitingForRandomPlayerPreserter(this, mAlMedanModel, this, mNetworkEndPoint);
        preserter.getRandomImages();
        // This activity registers as the socket listener before the create request goes out, so a
        // server-side match can reach MoveToPreparingStep.
        WebSocketUtil.getInstance().setWebSocketEventRandomGameListener(this);
        createRandomGame();

        /* Admob Banner*/
        BannerAd bannerAd = new BannerAd(this, banner_adView);
        bannerAd.show();
    }

    private void createRandomGame() {
        // The request is sent only when the category id and the current user's id are both
        // non-empty; otherwise no create callback will ever follow.
        if (!TextUtils.isEmpty(categoryId) && mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null && !TextUtils.isEmpty(mAlMedanModel.getCurrentUser().getId()))
            preserter.createRandomGame(new CreateRandomGameRequest(mAlMedanModel.getCurrentUser().getId(), categoryId));
    }

    /**
     * Margins are applied only when the view's params support them; the
     * RelativeLayout.LayoutParams set in getNewItem do. requestLayout makes the new margins take
     * effect.
     */
    private void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    private View getNewItem() {
        // Inflating with a null root drops the layout's own root params, which is why fixed
        // 120-dimen params are set on the next line.
        View newItem = View.inflate(this, R.layout.item_random_player, null);
        newItem.setLayoutParams(new RelativeLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp120w), getResources().getDimensionPixelSize(R.dimen.dp120h)));
        return newItem;
    }

    /**
     * Adds the item and starts its slide on the UI thread.
     */
    private void addView(View newItem) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainContainer.addView(newItem);
                startAnim(newItem);
            }
        });
    }

    private Animation inFromLeftAnimation(View view) {
        // X moves from 0 to -1.0 of the parent's width while Y stays fixed, so each item drifts
        // one full parent width to the left over 10 s, speeding up as it goes.
        Animation inFromLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(10000);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        inFromLeft.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // At the end the item is only hidden; it stays a child of mainContainer.
                view.setVisibility(View.GONE);
                System.out.println("-------------------------------Gone");
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        return inFromLeft;
    }

    private void startAnim(View newItem) {
        newItem.startAnimation(inFromLeftAnimation(newItem));
    }

    /**
     * Plays the R.anim.left_side resource on the given view and hides the view when the animation
     * ends.
     */
    public void slideFromRightToLeft(View objectToAnimate) {
        Animation ani = AnimationUtils.loadAnimation(this, R.anim.left_side);
        objectToAnimate.startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                objectToAnimate.setVisibility(View.GONE);

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the inherited running flag; finish() sets it back to false.
        isGameRunning = true;

        // The Arabic locale is applied again on every resume.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");

        if (playWithRandomSoundUtil != null)
            playWithRandomSoundUtil.playNotificationSound();
    }

    public static Intent getStartingIntent(Context context, String categoryId) {
        Intent intent = new Intent(context, WaitingForRandomPlayerActivity.class);
        intent.putExtra(CATEGORY_ID_HOLDER, categoryId);
        return intent;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (playWithRandomSoundUtil != null)
            playWithRandomSoundUtil.stopNotificationSound();

    }

    /**
     * The back button is swallowed; the screen is left only through Close, the countdown or the
     * server callbacks.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The cleanup sits in finish() so that every exit path (success, bot, cancel, failure) stops
     * the timer, removes pending delayed requests and stops the waiting sound before the activity
     * closes.
     */
    @Override
    public void finish() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (preparingHandler != null && preparingHandler != null)
            preparingHandler.removeCallbacks(preparingRunnable);
        if (createGameHandler != null && createGameRunnable != null)
            createGameHandler.removeCallbacks(createGameRunnable);
        if (playWithRandomSoundUtil != null)
            playWithRandomSoundUtil.stopNotificationSound();
        // Assumes onCreate has already built the presenter.
        preserter.closeRealm();
        isGameRunning = false;
        super.finish();
    }

    @OnClick(R.id.Close)
    public void onCloseClick() {
        // Sends the cancel with the dailyGameId known so far. Both cancelRandomGameSuccess and
        // cancelRandomGameFail then call finish().
        preserter.cancelRandomGame(new CreateRandomGameRequest(mAlMedanModel.getCurrentUser().getId(), categoryId, dailyGameId));

    }

    private int getRandomColor() {
        Random rnd = new Random();
        // Alpha is fixed at 255, so the result is always opaque; each RGB channel is drawn from 0
        // to 255.
        return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
    }

    @Override
    public void UpdateRandomImages(List<String> imagesList) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Ticks every 600 ms for 30 000 ms, which gives roughly 50 new sliding pictures before
        // onFinish.
        countDownTimer = new CountDownTimer(30000, 600) {
            @Override
            public void onTick(long millisUntilFinished) {
                // inflate new item layout
                View item = getNewItem();

                CircleImageView profileImage = item.findViewById(R.id.img_player);
                // Pictures cycle through the list. With 3 images, position runs 0, 1, 2; at 3 it
                // resets to 0 and that image is shown again.
                if (imagesList.size() > position) {
                    updateProfileImage(profileImage, imagesList.get(position));
                } else {
                    position = 0;
                    updateProfileImage(profileImage, imagesList.get(position));
                }
                RippleBackground ripple_player = item.findViewById(R.id.ripple_player);
                ripple_player.startRippleAnimation();
                // random position for the new item
                int xCord = (int) item.getWidth() + new Random().nextInt((400));
                int yCord = (int) item.getHeight() + new Random().nextInt((int) (dm.heightPixels - (item.getHeight() * 2)));
                addView(item);
                // The margins are set after addView, through the view's own RelativeLayout params,
                // with top margin yCord and right margin xCord.
                setMargins(item, 0, yCord, xCord, 0);
            }

            // After 30 s without a game, the cancel callbacks end the screen.
            @Override
            public void onFinish() {
                // cancel game
                preserter.cancelRandomGame(new CreateRandomGameRequest(mAlMedanModel.getCurrentUser().getId(), categoryId, dailyGameId));
            }
        }.start();
    }

    /**
     * Handles the create response and chooses between going straight to preparation and waiting
     * for an opponent.
     */
    @Override
    public void createRandomGameSuccess(CreateRandomGameResponse createRandomGameModel) {
        // redirect to preparing screen
        if (createRandomGameModel.getResult() != null && !TextUtils.isEmpty(createRandomGameModel.getResult().getDailyGameId()))
            dailyGameId = createRandomGameModel.getResult().getDailyGameId();
        // A non-empty question list means the game is ready now. The player, game players and
        // daily game are repacked into a SendPlayingRequestResponse, and the questions into an
        // AcceptInvitationResponse, which are the two objects
        // GamePreparingActivity.getStartingIntent takes.
        if (createRandomGameModel.getResult() != null && createRandomGameModel.getResult().getQuestionMOdelList() != null && createRandomGameModel.getResult().getQuestionMOdelList().size() > 0) {
            // This overwrites the id set just above with the daily game's own id.
            dailyGameId = createRandomGameModel.getResult().getDailyGame().getId();
            SendPlayingRequestResponse sendPlayingRequestResponse = new SendPlayingRequestResponse();
            SendPlayingResultResponse sendPlayingResultResponse = new SendPlayingResultResponse();
            sendPlayingResultResponse.setPlayer(createRandomGameModel.getResult().getPlayer());
            sendPlayingResultResponse.setGamePlayer(createRandomGameModel.getResult().getGamePlayer());
            sendPlayingResultResponse.setOtherGamePlayer(createRandomGameModel.getResult().getOtherGamePlayer());
            sendPlayingResultResponse.setDailyGame(createRandomGameModel.getResult().getDailyGame());
            sendPlayingRequestResponse.setResult(sendPlayingResultResponse);
            AcceptInvitationResponse acceptInvitationResponse = new AcceptInvitationResponse();
            ResultQuestionsResponse resultQuestionsResponse = new ResultQuestionsResponse();
            resultQuestionsResponse.setQuestionMOdelList(createRandomGameModel.getResult().getQuestionMOdelList());
            acceptInvitationResponse.setResultResponse(resultQuestionsResponse);
            startActivity(GamePreparingActivity.getStartingIntent(this, sendPlayingRequestResponse, acceptInvitationResponse, GameTypes.NORMAL_GAME));
            System.out.println("===== Move to preparing screen ");
            Bundle bundle = new Bundle();
            bundle.putString("game_details", "random");
            sendAnalyticsToFirebase("games_info", bundle);
            // Calling finish() here also cancels the countdown and any pending handlers, so no
            // cancel or fallback request follows the navigation.
            finish();
        } else {
            // call gamePreparation after 8 seconds
            callPreperationAfter8Secs();
        }

    }

    /**
     * Schedules a single gamePreparation attempt 8000 ms later on a Handler bound to the calling
     * thread's looper. The runnable checks the ids again, so if no dailyGameId has arrived,
     * nothing is sent and only the countdown or Close can end the wait.
     */
    private void callPreperationAfter8Secs() {
        createGameRunnable = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(dailyGameId) && !TextUtils.isEmpty(categoryId) && mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null && !TextUtils.isEmpty(mAlMedanModel.getCurrentUser().getId())) {
                    preserter.gamePreparation(new CreateRandomGameRequest(mAlMedanModel.getCurrentUser().getId(), categoryId, dailyGameId));
                    System.out.println("==========call gamePreparation after 8sec");
                }
            }
        };
        // start handler for your command
        createGameHandler = new Handler();
        createGameHandler.postDelayed(createGameRunnable, 8000);
    }

    /**
     * Same pattern as the 8 s step, but it asks for a bot game after 2000 ms.
     */
    private void createBotRandomDailyGameAfter2second() {
        preparingRunnable = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(dailyGameId) && !TextUtils.isEmpty(categoryId) && mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null && !TextUtils.isEmpty(mAlMedanModel.getCurrentUser().getId())) {
                    preserter.createBotRandomDailyGame(new CreateRandomGameRequest(mAlMedanModel.getCurrentUser().getId(), categoryId, dailyGameId));
                    System.out.println("==========call gameplay/createBotRandomDailyGame after 2sec");
                }
            }
        };
        // start handler for your command
        preparingHandler = new Handler();
        preparingHandler.postDelayed(preparingRunnable, 2000);
    }

    /**
     * A failed preparation falls back to the bot request.
     */
    @Override
    public void gamePreparationFail() {
        createBotRandomDailyGameAfter2second();
    }

    @Override
    public void gamePreparationSuccess(CreateRandomGameResponse gamePreparationResponse) {
        // move to preparing screen game
        // stop timer
        System.out.println("==========gamePreparationSuccess");
        // Same ready-game check and repacking as in createRandomGameSuccess, with a normal game
        // type; an empty result falls back to a bot game.
        if (gamePreparationResponse.getResult() != null && gamePreparationResponse.getResult().getQuestionMOdelList() != null && gamePreparationResponse.getResult().getQuestionMOdelList().size() > 0) {
            dailyGameId = gamePreparationResponse.getResult().getDailyGame().getId();
            SendPlayingRequestResponse sendPlayingRequestResponse = new SendPlayingRequestResponse();
            SendPlayingResultResponse sendPlayingResultResponse = new SendPlayingResultResponse();
            sendPlayingResultResponse.setPlayer(gamePreparationResponse.getResult().getPlayer());
            sendPlayingResultResponse.setGamePlayer(gamePreparationResponse.getResult().getGamePlayer());
            sendPlayingResultResponse.setOtherGamePlayer(gamePreparationResponse.getResult().getOtherGamePlayer());
            sendPlayingResultResponse.setDailyGame(gamePreparationResponse.getResult().getDailyGame());
            sendPlayingRequestResponse.setResult(sendPlayingResultResponse);
            AcceptInvitationResponse acceptInvitationResponse = new AcceptInvitationResponse();
            ResultQuestionsResponse resultQuestionsResponse = new ResultQuestionsResponse();
            resultQuestionsResponse.setQuestionMOdelList(gamePreparationResponse.getResult().getQuestionMOdelList());
            acceptInvitationResponse.setResultResponse(resultQuestionsResponse);
            startActivity(GamePreparingActivity.getStartingIntent(this, sendPlayingRequestResponse, acceptInvitationResponse, GameTypes.NORMAL_GAME));
            System.out.println("===== Move to preparing screen from gamePreparationSuccess ");
            // Add base params
            Bundle bundle = new Bundle();
            // Add custom params to the bundle.
            bundle.putString("game_details", "random");
            // save Analytics
            sendAnalyticsToFirebase("games_info", bundle);
            finish();
        } else {
            // fall back to a bot game
            createBotRandomDailyGameAfter2second();
        }

    }

    @Override
    public void createBotRandomDailyGameSuccess(CreateRandomGameResponse gamePreparationResponse) {
        // move to preparing screen
        // stop time
        System.out.println("==========createBotRandomDailyGameSuccess");
        // Same repacking, but the game type is BOOT_GAME. If the result is empty, the screen
        // closes without opening a game.
        if (gamePreparationResponse.getResult() != null && gamePreparationResponse.getResult().getQuestionMOdelList() != null && gamePreparationResponse.getResult().getQuestionMOdelList().size() > 0) {
            dailyGameId = gamePreparationResponse.getResult().getDailyGame().getId();
            SendPlayingRequestResponse sendPlayingRequestResponse = new SendPlayingRequestResponse();
            SendPlayingResultResponse sendPlayingResultResponse = new SendPlayingResultResponse();
            sendPlayingResultResponse.setPlayer(gamePreparationResponse.getResult().getPlayer());
            sendPlayingResultResponse.setGamePlayer(gamePreparationResponse.getResult().getGamePlayer());
            sendPlayingResultResponse.setOtherGamePlayer(gamePreparationResponse.getResult().getOtherGamePlayer());
            sendPlayingResultResponse.setDailyGame(gamePreparationResponse.getResult().getDailyGame());
            sendPlayingRequestResponse.setResult(sendPlayingResultResponse);
            AcceptInvitationResponse acceptInvitationResponse = new AcceptInvitationResponse();
            ResultQuestionsResponse resultQuestionsResponse = new ResultQuestionsResponse();
            resultQuestionsResponse.setQuestionMOdelList(gamePreparationResponse.getResult().getQuestionMOdelList());
            acceptInvitationResponse.setResultResponse(resultQuestionsResponse);
            startActivity(GamePreparingActivity.getStartingIntent(this, sendPlayingRequestResponse, acceptInvitationResponse, GameTypes.BOOT_GAME));
            System.out.println("===== Move to preparing screen from bot game ");
            // Add base params
            Bundle bundle = new Bundle();
            // Add custom params to the bundle.
            bundle.putString("game_details", "random");
            // save Analytics
            sendAnalyticsToFirebase("games_info", bundle);
            finish();
        } else {
            finish();
        }
    }

    /**
     * When create fails, no delayed step is scheduled, so the screen waits for the countdown's
     * cancel or Close.
     */
    @Override
    public void createRandomGameFail() {

    }

    /**
     * When the bot request fails, the screen ends without a game.
     */
    @Override
    public void createBotRandomDailyGameFail() {
        System.out.println("==========createBotRandomDailyGameSuccess");
        finish();
    }

    /**
     * Whether the cancel succeeds or fails, the screen closes.
     */
    @Override
    public void cancelRandomGameSuccess(CancelRandomGameResponse cancelRandomGameResponse) {
        // cancel
        System.out.println("==========cancelRandomGameSuccess");
        finish();
    }

    @Override
    public void cancelRandomGameFail() {
        System.out.println("==========cancelRandomGameFail");
        finish();
    }

    @Override
    public void displayErrorMessage(String errorMessageRes) {
        showErrorDialogForRteryGame(errorMessageRes);
    }

    /**
     * Advances position exactly once per call, whether the image loads, is skipped or throws; the
     * catch falls through to the final increment.
     */
    private void updateProfileImage(CircleImageView imageView, String path) {
        try {

            // An entry with nothing to load still advances position before returning, so the
            // rotation moves past it.
            if (TextUtils.isEmpty(path) || imageView == null) {
                position++;
                return;
            }
            String realMediaName = path;
            // The URL is the image server prefix plus the path. The replace collapses a doubled
            // prefix, so a path that already starts with the prefix P gives "PP…", which becomes
            // "P…".
            String profileImageUrl = AppUtil.Server.currentImageServer + realMediaName;
            profileImageUrl = profileImageUrl.replace(AppUtil.Server.currentImageServer + AppUtil.Server.currentImageServer, AppUtil.Server.currentImageServer);
            // The avatar drawable is used both while loading and when loading fails.
            Glide.with(this)
                    .load(profileImageUrl)
                    .placeholder(R.drawable.ic_profile_avatar)
                    .error(R.drawable.ic_profile_avatar)
                    .into(imageView);
        } catch (Exception e) {
            System.out.println("------- Error in load random images : " + e.getMessage());
        }
        position++;
    }

    /**
     * Socket callback for a matched game. It reads getData() rather than getResult(), opens
     * preparation as BOOT_GAME without sending analytics, and does nothing when there are no
     * questions.
     */
    @Override
    public void MoveToPreparingStep(CreateRandomGameResponse createRandomGameModel) {
        if (createRandomGameModel.getData() != null && createRandomGameModel.getData().getQuestionMOdelList() != null && createRandomGameModel.getData().getQuestionMOdelList().size() > 0) {
            dailyGameId = createRandomGameModel.getData().getDailyGame().getId();
            SendPlayingRequestResponse sendPlayingRequestResponse = new SendPlayingRequestResponse();
            SendPlayingResultResponse sendPlayingResultResponse = new SendPlayingResultResponse();
            sendPlayingResultResponse.setPlayer(createRandomGameModel.getData().getPlayer());
            sendPlayingResultResponse.setGamePlayer(createRandomGameModel.getData().getGamePlayer());
            sendPlayingResultResponse.setOtherGamePlayer(createRandomGameModel.getData().getOtherGamePlayer());
            sendPlayingResultResponse.setDailyGame(createRandomGameModel.getData().getDailyGame());
            sendPlayingRequestResponse.setResult(sendPlayingResultResponse);
            AcceptInvitationResponse acceptInvitationResponse = new AcceptInvitationResponse();
            ResultQuestionsResponse resultQuestionsResponse = new ResultQuestionsResponse();
            resultQuestionsResponse.setQuestionMOdelList(createRandomGameModel.getData().getQuestionMOdelList());
            acceptInvitationResponse.setResultResponse(resultQuestionsResponse);
            startActivity(GamePreparingActivity.getStartingIntent(this, sendPlayingRequestResponse, acceptInvitationResponse, GameTypes.BOOT_GAME));
            System.out.println("===== Move to preparing screen from socket ");
            finish();
        }
    }
}
