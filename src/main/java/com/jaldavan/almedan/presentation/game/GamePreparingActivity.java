/*
 * Shows the pre-game countdown. It fills player, flag and category views from the responses passed
 * in the Intent, preloads the question images, then has the presenter check whether the game is
 * ready before handing off to LiveGameActivity. The progress bar marks the stages: 30 percent when
 * image loading starts, 70 percent once all images are in, and 100 percent after gameIsReady.
 * imagesPositionList is the state shared by loadQuestionsImages and LoadingFinished; when it
 * empties, imagesDownloaded starts the readiness check. A loading sound plays while the screen is
 * in front and is replaced by a transition sound just before the hand-off.
 */
package com.jaldavan.almedan.presentation.game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.MyAssistancesResponse;
import com.jaldavan.almedan.data.network.response.QuestionModel;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.custom.GameCustomBarProgress;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.game.presenter.IGamePreparingView;
import com.jaldavan.almedan.presentation.game.presenter.PrepareGamePreserter;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.ImageConverter;
import com.jaldavan.almedan.util.SharedFunction;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class GamePreparingActivity extends BaseActivity implements IGamePreparingView, ImageConverter.LoadingListener {

    @Inject
    AlMedanModel mAlMedanModel;
    @BindView(R.id.img_category_image_view)
    ImageView imgCategory;
    @BindView(R.id.img_other_user_country_flag)
    CircleImageView imgOtherUserFlag;
    @BindView(R.id.img_other_user_profile)
    CircleImageView imgOtherUserProfile;
    @BindView(R.id.img_user_country_flag)
    CircleImageView imgUserFlag;
    @BindView(R.id.countdown_your_booster_title_text_view)
    TextView tvBoosterTitle;
    @BindView(R.id.img_user_profile)
    CircleImageView imgUserProfile;
    @BindView(R.id.img_user_profile_disable)
    CircleImageView imgUserProfileDisable;
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.tv_game_type)
    TextView tvGameType1;
    @BindView(R.id.tv_other_player_game_type)
    TextView tvGameType2;
    @BindView(R.id.tv_other_user_name)
    TextView tvOtherUserName;
    @BindView(R.id.countdown_title_text_view)
    TextView tvPrepareTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.game_prepare_progress_bar)
    GameCustomBarProgress gameCustomBarProgress;
    @BindView(R.id.boosters_first_shield_image_view)
    ImageView boostersFirstShieldImage_view;
    @BindView(R.id.boosters_first_shield_text_view)
    TextView mBoosterRegular;
    @Inject
    NetworkEndPoint mNetworkEndPoint;
    /**
     * Indexes of questions whose images have been requested but not yet delivered, in the order
     * the requests were started; LoadingFinished removes entries from the front.
     */
    List<Integer> imagesPositionList = new ArrayList<Integer>();
    private PrepareGamePreserter preserter;
    private boolean mIsCompetition;
    private boolean mIsOnline;
    private SendPlayingRequestResponse sendPlayingRequestResponse;
    SoundUtil mSoundUtil;
    private AcceptInvitationResponse acceptInvitationResponse;
    private MemoryCacheManager memoryCacheManager;
    private MyAssistancesResponse myAssistancesResponse;
    private ImageConverter imageConverter;
    /**
     * Stays NORMAL_GAME when the Intent carries no GAME_TYPE_HOLDER extra.
     */
    private String gameType = GameTypes.NORMAL_GAME.toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_countdown);

        // Injection must run before the presenter is built below, since the presenter receives
        // mAlMedanModel and mNetworkEndPoint, which are null until then.
        DaggerProfileComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(GamePreparingActivity.this);
        // Binding must come before updateUi and updateProgressBar, which write to the bound views.
        ButterKnife.bind(this);
         memoryCacheManager=MemoryCacheManager.getInstance();
        preserter = new PrepareGamePreserter(this, mAlMedanModel, this, mNetworkEndPoint);

        // getExtras() is used without a null check, so the activity must be started with extras,
        // as getStartingIntent provides; each extra is read only if its key exists.
        if (getIntent().getExtras().containsKey("GAME_RESPONSE_HOLDER")) {
            sendPlayingRequestResponse = (SendPlayingRequestResponse) getIntent().getExtras().getSerializable("GAME_RESPONSE_HOLDER");
        }
        if (getIntent().getExtras().containsKey("QUESTIONS_RESPONSE_HOLDER")) {
            acceptInvitationResponse = (AcceptInvitationResponse) getIntent().getExtras().getSerializable("QUESTIONS_RESPONSE_HOLDER");
        }
        if (getIntent().getExtras().containsKey("GAME_TYPE_HOLDER")) {
            gameType = getIntent().getExtras().getString("GAME_TYPE_HOLDER");
        }

        imageConverter = new ImageConverter();
        // The UI is filled first, then boosters are requested and image loading starts; the
        // readiness check waits until the images are done.
        updateUi();
        preserter.getMyAssistances();
        updateProgressBar();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isGameRunning=true;
        // The "ar" locale is applied and stored again on every resume.
        SharedFunction.changeLanguage(this,"ar");
        SharedFunction.saveLocale(this,"ar");
        // The handle is kept so onPause and gameIsReady can stop this sound; each resume starts a
        // new sound and replaces the handle.
        mSoundUtil = SoundUtil.playSoundByName(this, SoundUtil.SoundName.loading_game, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The null check covers a pause after gameIsReady has already cleared the handle.
        if (mSoundUtil != null) mSoundUtil.stopNotificationSound();
    }

    // Back is disabled while the game is being prepared
    @Override
    public void onBackPressed() {
    }

    /**
     * First stage: the 30 percent update is queued with post so it runs on the view's UI thread,
     * then image loading begins; any exception is printed and swallowed.
     */
    private void updateProgressBar() {
        try {
            gameCustomBarProgress.post(() -> {
                gameCustomBarProgress.setPercentage(30f);
            });
            loadQuestionsImages();// for the pics

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Second stage: the title switches to the start text, both profile borders turn green and the
     * bar moves to 70 percent.
     */
    private void imagesDownloaded() {
        try {
            gameCustomBarProgress.post(() -> {
                tvPrepareTitle.setText(getString(R.string.Starting_in));
                imgUserProfile.setBorderColor(getColor(R.color.md_green_700));
                imgOtherUserProfile.setBorderColor(getColor(R.color.md_green_700));
                gameCustomBarProgress.setPercentage(70f);
            });

            // The readiness check needs the daily game id; without a daily game in the response,
            // no check is requested from here.
            if (sendPlayingRequestResponse != null && sendPlayingRequestResponse.getResult() != null && sendPlayingRequestResponse.getResult().getDailyGame() != null) {
                preserter.checkIfGameReady(sendPlayingRequestResponse.getResult().getDailyGame().getId());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    private void loadQuestionsImages()
    {
        // One ImageConverter is started per question and its index queued in imagesPositionList; a
        // missing or empty question list queues nothing.
        if (acceptInvitationResponse != null && acceptInvitationResponse.getResultResponse() != null && acceptInvitationResponse.getResultResponse().getQuestionMOdelList() != null
                && acceptInvitationResponse.getResultResponse().getQuestionMOdelList().size() > 0) {
            for (int i = 0; i < acceptInvitationResponse.getResultResponse().getQuestionMOdelList().size(); i++) {
                QuestionModel temModel = (QuestionModel) acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(i);
                System.out.println("------------- question id is :"+temModel.getId());
                System.out.println("------------- question image is :"+temModel.getImageURL());
                // Each image gets its own converter, and each reports back to LoadingFinished.
                imageConverter = new ImageConverter();
                imageConverter.setLoadingListener(this);
                // The load address is a fixed host prefix followed by the question's image path.
                imageConverter.execute("https://question-images.example/" + temModel.getImageURL());
                imagesPositionList.add(i);
            }
        }
        // With nothing queued no LoadingFinished will arrive, so imagesDownloaded is scheduled
        // after 1500 ms to move on anyway.
        if (imagesPositionList.size() == 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imagesDownloaded();
                    }
                }, 1500L);
        }    }

    private void updateUi() {

        try {
            // Offline game types show the disabled-profile overlay and the first game-type label
            // and hide the second label; other types keep the layout's defaults.
            if (gameType.equalsIgnoreCase(GameTypes.OFFLINE_GAME.toString()) || gameType.equalsIgnoreCase(GameTypes.OFFLINE_GAME_CHALANGE.toString())) {
                imgUserProfileDisable.setVisibility(View.VISIBLE);
                tvGameType1.setVisibility(View.VISIBLE);
                tvGameType2.setVisibility(View.INVISIBLE);
            }
            // The signed-in user's name, picture and flag fill the views named for the other user.
            if (mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null) {
                tvOtherUserName.setText(mAlMedanModel.getCurrentUser().getUsername());
                Glide.with(this)
                        .load(mAlMedanModel.getCurrentUser().getPictureUri())
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(imgOtherUserProfile);
                // A NullPointerException from the flag lookup is caught here so the rest of
                // updateUi still runs.
                try {
                    Glide.with(this)
                            .load(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag())
                            .placeholder(R.drawable.flag)
                            .into(imgOtherUserFlag);
                } catch (NullPointerException exception) {
                    Log.e(this.getClass().getSimpleName(), exception.getMessage());
                }
            }

            // Without a response result, the player and category views keep their layout content.
            if (sendPlayingRequestResponse == null || sendPlayingRequestResponse.getResult() == null) return;
            if (sendPlayingRequestResponse != null && sendPlayingRequestResponse.getResult() != null && sendPlayingRequestResponse.getResult().getPlayer() != null) {

                // A null or empty username is shown as an empty string.
                tvUserName.setText(sendPlayingRequestResponse.getResult().getPlayer().getUsername() != null && !TextUtils.isEmpty(sendPlayingRequestResponse.getResult().getPlayer().getUsername()) ? sendPlayingRequestResponse.getResult().getPlayer().getUsername() : "");
                // The picture path is appended to AppUtil.Server.currentImageServer to form the
                // load address.
                Glide.with(this)
                        .load(AppUtil.Server.currentImageServer + sendPlayingRequestResponse.getResult().getPlayer().getPictureUri())
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(imgUserProfile);
                try {
                    Glide.with(this)
                            .load(Country.getCountryByISO(sendPlayingRequestResponse.getResult().getPlayer().getCountryCode()).getFlag())
                            .placeholder(R.drawable.flag)
                            .into(imgUserFlag);
                } catch (NullPointerException exception) {
                    Log.e(this.getClass().getSimpleName(), exception.getMessage());
                }
            }
            if (sendPlayingRequestResponse != null && sendPlayingRequestResponse.getResult() != null && sendPlayingRequestResponse.getResult().getDailyGame() != null && sendPlayingRequestResponse.getResult().getDailyGame() != null) {

                // The daily game's category id is mapped to a local Category, whose Arabic name is
                // shown; an unknown id leaves title and image unchanged.
                Category mCurrentCategory = AppUtils.getCategoryById(sendPlayingRequestResponse.getResult().getDailyGame().getCategory());
                if (mCurrentCategory != null) {
                    tvCategoryTitle.setText(mCurrentCategory.getName().getAr());
                    imgCategory.setImageResource(mCurrentCategory.getImageResorce());
                }
            }
        } catch (NullPointerException exception) {
            // Any other NullPointerException in updateUi skips the remaining steps and is only
            // logged.
            Log.e(this.getClass().getSimpleName(), exception.getMessage());
        }
    }

    /**
     * Both responses go in as Serializable extras and the game type as its toString form, under
     * the keys onCreate reads; every key is written, even when a response is null.
     */
    public static Intent getStartingIntent(Context context, SendPlayingRequestResponse sendPlayingRequestResponse, AcceptInvitationResponse acceptInvitationResponse, BaseActivity.GameTypes gameType) {
        Intent intent = new Intent(context, GamePreparingActivity.class);
        intent.putExtra("GAME_RESPONSE_HOLDER", sendPlayingRequestResponse);
        intent.putExtra("QUESTIONS_RESPONSE_HOLDER", acceptInvitationResponse);
        intent.putExtra("GAME_TYPE_HOLDER", gameType.toString());
        return intent;
    }

    @Override
    public void updateMyAssistances(MyAssistancesResponse myAssistancesResponse) {
        this.myAssistancesResponse = myAssistancesResponse;
        // booster starts at 0, takes the user's incBooster when statistics exist, and is replaced
        // by an active superbooster's value only when that value is above 0.
        double booster = 0d;
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
        // US symbols keep a dot as the decimal separator under the Arabic locale, and the "0.0"
        // pattern shows one decimal, so 2 appears as "2.0" and 1.5 as "1.5".
        DecimalFormat decimalFormat = new DecimalFormat("0.0", otherSymbols);

        User.UserStatisticsBean.SuperboosterBean superbooster = (myAssistancesResponse != null && myAssistancesResponse.getResult() != null) ? myAssistancesResponse.getResult().getSuperbooster() : null;

        if (mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null && mAlMedanModel.getCurrentUser().getUserStatistics() != null) {
            booster = mAlMedanModel.getCurrentUser().getUserStatistics().getIncBooster();
        }
        if (superbooster != null && superbooster.isActive()) {
            if (superbooster.getValue() > 0) booster = superbooster.getValue();
        }
        // A zero booster hides the shield icon and its label instead of showing 0.0.
        if (booster != 0) {
            boostersFirstShieldImage_view.setVisibility(View.VISIBLE);
            mBoosterRegular.setVisibility(View.VISIBLE);
            mBoosterRegular.setText(decimalFormat.format(booster) + "");
        } else {
            boostersFirstShieldImage_view.setVisibility(View.GONE);
            mBoosterRegular.setVisibility(View.GONE);
        }
    }


    @Override
    public void gameIsReady() {
        // Timeline from this call: at 2500 ms the bar reaches 100 percent, about 1000 ms later the
        // loading sound stops and the transition sound plays, and at 4500 ms the next screen
        // starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gameCustomBarProgress.post(() -> {
                    gameCustomBarProgress.setPercentage(100f);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The handle is cleared so onPause leaves the transition sound playing.
                            if (mSoundUtil != null) { mSoundUtil.stopNotificationSound(); mSoundUtil = null; }
                            SoundUtil.playSoundByName(GamePreparingActivity.this, SoundUtil.SoundName.start_game_transition, false);
                        }
                    }, 1000L);
                });
            }
        }, 2500L);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The questions response, with any bitmaps set by LoadingFinished, goes into
                // MemoryCacheManager under QUESTIONS_RESPONSE_HOLDER rather than into the Intent.
                memoryCacheManager.addToMemoryCache("QUESTIONS_RESPONSE_HOLDER",acceptInvitationResponse);
                startActivity(LiveGameActivity.getStartingIntent(GamePreparingActivity.this, sendPlayingRequestResponse, myAssistancesResponse,false,gameType));
                // finish takes this screen off the back stack, so leaving the live game does not
                // return to the countdown.
                finish();
            }
        }, 4500L);
    }

    /**
     * The dialog's only button dismisses it and finishes this screen; an exception while building
     * or showing it is printed and ignored.
     */
    private void showDialog(String title, String message) {
        try {
            new AlertDialog.Builder(GamePreparingActivity.this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    @Override
    public void gameNotReady() {
        // Shown with an empty title; confirming it closes the screen.
        showDialog("", getResources().getString(R.string.error_with_other_player));
    }

    @Override
    public void displayErrorDilaog(String error) {
        showErrorDialogForRteryGame(error);
    }


    /**
     * Each finished bitmap is stored on the question whose index is at the front of
     * imagesPositionList, then that index is removed. With three questions the list starts as [0,
     * 1, 2]; the first callback fills question 0 and leaves [1, 2], and the third one empties it.
     */
    @Override
    public void LoadingFinished(Bitmap bitmap) {
        try {
            if (acceptInvitationResponse != null && acceptInvitationResponse.getResultResponse() != null && acceptInvitationResponse.getResultResponse().getQuestionMOdelList() != null && imagesPositionList.size() > 0) {
                QuestionModel temModel = (QuestionModel) acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(imagesPositionList.get(0));
                temModel.setBitmap(bitmap);
                imagesPositionList.remove(0);
            }
            // An empty list means no image is pending, so the flow moves on to imagesDownloaded.
            if (imagesPositionList.size() == 0) {
                imagesDownloaded();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
