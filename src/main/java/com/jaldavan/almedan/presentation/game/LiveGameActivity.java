/*
 * Runs a live match of up to five questions or, in preview mode, a swipeable review of the
 * questions already played. In live mode, onCreate reads the intent extras and the cached question
 * list, then shows one LiveGameFragment per question. The fragment reports back through the
 * listener methods: answers, scores, used assistances and option order are written into the
 * current question, and showNextQuestion advances to the next one. After the fifth question, the
 * updated response goes back into the memory cache and the result activity opens. The shared
 * counter questionIndex always points one past the question on screen, so every per-question
 * callback depends on showFragment having committed at least once. Preview mode uses
 * QuestionsPagerAdapter and marks the assistances used on the selected page.
 */
package com.jaldavan.almedan.presentation.game;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.request.SendQuestionAnswerRequest;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.MyAssistancesResponse;
import com.jaldavan.almedan.data.network.response.QuestionModel;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.game.listener.LiveGameActivityListener;
import com.jaldavan.almedan.util.SharedFunction;
import com.rd.PageIndicatorView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveGameActivity extends BaseActivity implements LiveGameActivityListener {

    /**
     * Request code for the report screen, checked again in onActivityResult.
     */
    public static final int ACTIVITY_RESULT_RQUEST_ID = 100;
    /**
     * Static flag, set true in onResume and onRestart and false in onPause.
     */
    public static boolean isAppInForground = true;
    private FragmentManager mFragmentManager;
    private LiveGameFragment fragment;
    /**
     * Index of the next question to show; after showFragment commits, the question on screen is
     * questionIndex - 1.
     */
    private int questionIndex = 0;
    /**
     * Running totals across the whole match, not per-question points; each answer's points are
     * added to them.
     */
    private double myScore = 0;
    private double otherPlayerScore = 0;
    /**
     * Names of assistances used in this match, so initMyAssistances does not show them again for
     * later questions.
     */
    private ArrayList<String> assistanceList = new ArrayList<>();
    /**
     * Kept in fields so questionAnswered can cancel the delay timer and the pulse timer once the
     * player answers.
     */
    private CountDownTimer counterFor5sec, myAssistanceCounter;
    private boolean isUseWebSocket = true;
    /**
     * Set by stopGame; once true, showFragment returns before creating a fragment, so no further
     * question or completion follows.
     */
    private boolean isGameDroup = false;
    /**
     * Default of 3.0, replaced by the remote value in initFirebaseConfigValues and passed to each
     * fragment as check_answer_question.
     */
    private double checkAnswerQuestionTime = 3.0;
    private boolean isPreviewPresentation = false;
    /**
     * Page selected in the preview pager; it picks the question for showUsedAssistances and the
     * report screen.
     */
    private int currentPage = 0;
    private SendPlayingRequestResponse sendPlayingRequestResponse;
    private AcceptInvitationResponse acceptInvitationResponse;
    private MemoryCacheManager memoryCacheManager;
    private int mFragmentCount;
    private MyAssistancesResponse myAssistancesResponse;
    @Inject
    NetworkStateService mNetworkState;
    private String gameType = GameTypes.NORMAL_GAME.toString();

    /**
     * Delay in milliseconds before assistance icons appear and before the attention timer starts;
     * set to 400 by initMyAssistances.
     */
    private long duration = 0;
    @BindView(R.id.assistance_first_shield_image_view)
    ImageView secondChanceAssistance;
    @BindView(R.id.assistance_second_shield_image_view)
    ImageView fiftyAssistance;
    @BindView(R.id.assistance_third_shield_image_view)
    ImageView correctAnswerAssistance;
    @BindView(R.id.live_game_content)
    FrameLayout liveGameFramLayout;
    @BindView(R.id.preview_view)
    LinearLayout peviewPresentationView;
    @BindView(R.id.activity_category_page_indicator_view)
    PageIndicatorView mIndicator;
    @BindView(R.id.activity_game_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.my_assistance_view)
    LinearLayout myAssistancesView;
    @BindView(R.id.tv_review_question)
    TextView tvReviewQuestioOrder;
    /**
     * Player for the looping background track; it is replaced, not restarted, whenever the track
     * changes or the activity resumes.
     */
    MediaPlayer mMediaPlayer ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while a question timer may be running.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_game);
        ButterKnife.bind(this);

        memoryCacheManager = MemoryCacheManager.getInstance();
        //get data from intent
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The keys read here match those written by getStartingIntent.
            if (getIntent().getExtras().containsKey("GAME_RESPONSE_HOLDER")) {
                sendPlayingRequestResponse = (SendPlayingRequestResponse) getIntent().getExtras().getSerializable("GAME_RESPONSE_HOLDER");
            }
            if (getIntent().getExtras().containsKey("ASSISTANCES_RESPONSE_HOLDER")) {
                myAssistancesResponse = (MyAssistancesResponse) getIntent().getExtras().getSerializable("ASSISTANCES_RESPONSE_HOLDER");
            }
            if (getIntent().getExtras().containsKey("PREVIEW_PRESENTATION_HOLDER")) {
                isPreviewPresentation = getIntent().getExtras().getBoolean("PREVIEW_PRESENTATION_HOLDER", false);
            }
            // A present key replaces the NORMAL_GAME default, so getStartingIntent needs a
            // non-null type; the value is then called with equalsIgnoreCase.
            if (getIntent().getExtras().containsKey("GAME_TYPE_HOLDER")) {
                gameType = getIntent().getExtras().getString("GAME_TYPE_HOLDER");
            }

        }


        if (gameType.equalsIgnoreCase(GameTypes.NORMAL_GAME.toString())) {
            Bundle bundle = new Bundle();
            bundle.putString("game_details", " friend_online");
            sendAnalyticsToFirebase("games_info", bundle);
        }
        // get the data from the memory cash
        acceptInvitationResponse = (AcceptInvitationResponse) memoryCacheManager.getObjectFromMemoryCash("QUESTIONS_RESPONSE_HOLDER");


        if (isPreviewPresentation) {
            liveGameFramLayout.setVisibility(View.GONE);
            peviewPresentationView.setVisibility(View.VISIBLE);
            tvReviewQuestioOrder.setVisibility(View.VISIBLE);
            QuestionsPagerAdapter questionsPagerAdapter = new QuestionsPagerAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(questionsPagerAdapter);


            mIndicator.setViewPager(mViewPager);
            // Five pages, which matches QuestionsPagerAdapter's page count.
            mIndicator.setCount(5);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Stores the page before showUsedAssistances runs, because that method reads
                    // the question at currentPage.
                    currentPage = position;
                    showUsedAssistances();
                    System.out.println("+++++++++listener / currentPage : " + currentPage);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        } else {
            liveGameFramLayout.setVisibility(View.VISIBLE);
            peviewPresentationView.setVisibility(View.GONE);
            tvReviewQuestioOrder.setVisibility(View.GONE);
            //show Fragment
            mFragmentManager = getSupportFragmentManager();
            showFragment();

            // init firebase vlues
            initFirebaseConfigValues();
        }


    }

    /**
     * No background sound plays in preview mode. Any previous player is released before a new looped
     * one replaces it, so only one track plays at a time.
     */
    private void playBackgroundNormalSound() {
        if (isPreviewPresentation) {
            return;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }

        mMediaPlayer = SoundUtil.playSoundWithOwnPlayer(this, SoundUtil.SoundName.game_background_normal, true);
    }


    /**
     * Same as playBackgroundNormalSound, but with the stress track used from the fourth question
     * onward.
     */
    private void playBackgroundStressSound() {
        if (isPreviewPresentation) {
            return;
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }

        mMediaPlayer = SoundUtil.playSoundWithOwnPlayer(this, SoundUtil.SoundName.game_background_stress, true);
    }


    private void initFirebaseConfigValues() {
        // init and update onj for first time
        RemoteConfigMangaer.getInstance(this).updateIsUsedSocketValue();
        RemoteConfigMangaer.getInstance(this).updateCheckAnswerDurationValue();

        isUseWebSocket = RemoteConfigMangaer.IS_USE_WEBSOCKET;
        checkAnswerQuestionTime = RemoteConfigMangaer.ANSWER_QUESTION_TIME;


        Toasty.success(this, "IS_USE_WEBSOCKET : " + isUseWebSocket + "\n" + " ANSWER_QUESTION_TIME : " + checkAnswerQuestionTime, Toast.LENGTH_LONG).show();
    }

    //init my assistances
    private void initMyAssistances(boolean isAnimation) {
        duration = 400;

        try {
            if (myAssistancesResponse == null) {
                return;
            }
            if (myAssistancesResponse.getResult() == null) {
                return;
            }
            if (myAssistancesResponse.getResult().getMyAssistances() == null) {
                return;
            }
            List<UserData.MyAssistancesBean> myAssistances = myAssistancesResponse.getResult().getMyAssistances();
            boolean isCorrectAnswerShow = false;
            boolean isFiftyShow = false;
            boolean isSecondChanceShow = false;
            if (myAssistances == null) {
                return;
            }
            if (myAssistances != null && myAssistances.size() != 0) {
                for (UserData.MyAssistancesBean myAssistancesBean : myAssistances) {
                    String assistanceName = myAssistancesBean.getAssistance().getName();
                    int assistanceCount = (int) myAssistancesBean.getAssistCount();


                    // Names must match exactly, unlike removeAssistanceFromOriginalList, which
                    // ignores case.
                    if (assistanceName.equals("correct_anwer") && !assistanceList.contains("correct_anwer") && assistanceCount > 0) {
                        if (isAnimation) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    correctAnswerAssistance.setClickable(true);
                                    correctAnswerAssistance.setVisibility(View.VISIBLE);
                                    showAssistanceWithAnimation(correctAnswerAssistance);
                                }
                            }, duration);
                        } else {
                            correctAnswerAssistance.setClickable(true);
                            correctAnswerAssistance.setVisibility(View.VISIBLE);
                        }
                        // Latches the flag so that later entries with other names do not hide an
                        // icon already shown. For example, with entries [correct_anwer,
                        // fifty_fifty], the second entry's else branch leaves
                        // correctAnswerAssistance as set.
                        isCorrectAnswerShow = true;
                    } else {
                        if (!isCorrectAnswerShow) {
                            correctAnswerAssistance.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (assistanceName.equals("fifty_fifty") && !assistanceList.contains("fifty_fifty") && assistanceCount > 0) {
                        if (isAnimation) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fiftyAssistance.setClickable(true);
                                    fiftyAssistance.setVisibility(View.VISIBLE);
                                    showAssistanceWithAnimation(fiftyAssistance);
                                }
                            }, duration);
                        } else {
                            fiftyAssistance.setClickable(true);
                            fiftyAssistance.setVisibility(View.VISIBLE);
                        }
                        isFiftyShow = true;
                    } else {
                        if (!isFiftyShow) {
                            fiftyAssistance.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (assistanceName.equals("second_chance") && !assistanceList.contains("second_chance") && assistanceCount > 0) {
                        if (isAnimation) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    secondChanceAssistance.setClickable(true);
                                    secondChanceAssistance.setVisibility(View.VISIBLE);
                                    showAssistanceWithAnimation(secondChanceAssistance);
                                }
                            }, duration);
                        } else {
                            secondChanceAssistance.setClickable(true);
                            secondChanceAssistance.setVisibility(View.VISIBLE);
                        }
                        isSecondChanceShow = true;
                    } else {
                        if (!isSecondChanceShow) {
                            secondChanceAssistance.setVisibility(View.INVISIBLE);
                        }
                    }

                }


                // In this branch, the attention timer is skipped in preview mode. The empty-list
                // branch below has no such check.
                if (fragment != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isPreviewPresentation) {
                                startAssistanceTimerForFlashAnimation();
                            }
                        }
                    }, duration);
                }
            } else {
                // An empty list still schedules the attention timer, then hides all three icons.
                if (fragment != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startAssistanceTimerForFlashAnimation();
                        }
                    }, duration);
                }
                secondChanceAssistance.setVisibility(View.INVISIBLE);
                fiftyAssistance.setVisibility(View.INVISIBLE);
                correctAnswerAssistance.setVisibility(View.INVISIBLE);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAssistanceTimerForFlashAnimation() {
        // Waits 5 s, with no work per tick, before starting the pulse animation.
        counterFor5sec = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                showMyAssistancesWithAttentionAnimation();
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isGameRunning is inherited; it is set true here and false in onDestroy.
        isGameRunning = true;
        System.out.println("+_+_+_  game/onResume");
        isAppInForground = true;
        System.out.println("_+_+_+ onResume /isAppInForground : " + isAppInForground);
        // Forces the Arabic locale each time the screen resumes.
        SharedFunction.changeLanguage(this, "ar");
        SharedFunction.saveLocale(this, "ar");

        // onPause only stopped the player, so a new one is created here. questionIndex below 4
        // means one of the first three questions is showing, so the normal track plays; from the
        // fourth question onward, the stress track plays.
        if (questionIndex < 4) {
            playBackgroundNormalSound();
        } else {
            playBackgroundStressSound();
        }


    }

    private void showAssistanceWithAnimation(View view1Assistance) {

        // Slides the view up from one view-height below its place over 300 ms. fillAfter keeps the
        // final position.
        TranslateAnimation anim = new TranslateAnimation(0, 0, view1Assistance.getHeight(), 0);
        anim.setDuration(300);
        anim.setFillAfter(true);
        view1Assistance.startAnimation(anim);

    }

    /**
     * Fades the view over 500 ms after a 1000 ms start offset. A separate Handler marks it
     * INVISIBLE 500 ms after the call. That visibility is what hideMyAssistance and
     * initMyAssistances test.
     */
    private void hideAssistanceWithAnimation(final View view1Assistance) {

        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setInterpolator(new AccelerateInterpolator());
        animation1.setStartOffset(1000);
        animation1.setDuration(500);
        view1Assistance.startAnimation(animation1);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view1Assistance.setVisibility(View.INVISIBLE);
            }
        }, 500);

    }


    /**
     * Builds and commits the fragment for the question at questionIndex, then advances the index.
     * Worked example with five questions: indexes 0 to 4 are shown and questionIndex ends at 5.
     * The next call fails the size check and reaches the questionIndex == 5 branch, which
     * completes the match. With a list of any other length, running past the end takes neither
     * branch.
     */
    private void showFragment() {
        if (isGameDroup) {
            return;
        }


        // The fragment reference is kept for the assistance clicks, the lifecycle counters and the
        // null checks in initMyAssistances.
        fragment = LiveGameFragment.getInstance();
        fragment.setLiveGameListener(LiveGameActivity.this);

        if (acceptInvitationResponse != null
                && acceptInvitationResponse.getResultResponse() != null
                && acceptInvitationResponse.getResultResponse().getQuestionMOdelList() != null
                && questionIndex < acceptInvitationResponse.getResultResponse().getQuestionMOdelList().size()) {


            QuestionModel questionModel = acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex);

            Bundle bundle = new Bundle();
            // Fragment layout id 0 is for a text-only question and 1 for a question with an image
            // URL.
            if (TextUtils.isEmpty(questionModel.getImageURL())) {
                //Clip question
                bundle.putInt("BUNDLE_EXTRA_FRAGMENT_ID", 0);
            } else {
                //clip image question
                bundle.putInt("BUNDLE_EXTRA_FRAGMENT_ID", 1);
            }
            bundle.putInt("QUESTION_NUMBER_HOLDER", questionIndex);
            // The running totals are passed so the new fragment can show both scores so far.
            bundle.putDouble("QUESTION_POINTS_HOLDER", myScore);
            bundle.putDouble("QUESTION_OTHER_POINTS_HOLDER", otherPlayerScore);
            bundle.putSerializable("GAME_RESPONSE_HOLDER", sendPlayingRequestResponse);
            //get firebase config valuse use socket value and pass to LiveGameFragment
            bundle.putBoolean("use_websocket", isUseWebSocket);
            bundle.putDouble("check_answer_question", checkAnswerQuestionTime);
            bundle.putBoolean("PREVIEW_PRESENTATION_HOLDER", isPreviewPresentation);
            bundle.putString("GAME_TYPE_HOLDER", gameType);
            fragment.setArguments(bundle);

            try {
                mFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out)
                        .replace(R.id.live_game_content, fragment)
                        .commitAllowingStateLoss();
                // Incremented only after a successful commit; a failed transaction leaves the
                // index on the same question.
                questionIndex++;
                // Reaching 4 means the fourth question was just shown, so the track switches to
                // stress.
                if (questionIndex == 4) {
                    playBackgroundStressSound();
                }

            } catch (Exception e) {
                Log.e("showFragment: error in transfer", e.getMessage());
            }

        } else if (questionIndex == 5) {
            compitationCompleted();
        }
    }


    /**
     * Builds a fresh preview fragment for one question. If any part of the response chain is null,
     * it returns the fragment with no arguments. A questionId beyond the list's size makes get
     * throw.
     */
    private LiveGameFragment getQuestionFragmentBasedOnQuestioId(int questionId) {
        LiveGameFragment questionFragment = new LiveGameFragment();
        questionFragment.setLiveGameListener(LiveGameActivity.this);

        if (acceptInvitationResponse == null) {
            return questionFragment;
        }

        if (acceptInvitationResponse.getResultResponse() == null) {

            return questionFragment;
        }

        if (acceptInvitationResponse.getResultResponse().getQuestionMOdelList() == null) {

            return questionFragment;
        }


        QuestionModel questionModel = acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionId);
        // Attach the question data to the fragment using a bundle
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(questionModel.getImageURL())) {
            //Clip question
            bundle.putInt("BUNDLE_EXTRA_FRAGMENT_ID", 0);
        } else {
            //clip image question
            bundle.putInt("BUNDLE_EXTRA_FRAGMENT_ID", 1);
        }
        bundle.putInt("QUESTION_NUMBER_HOLDER", questionId);
        bundle.putDouble("QUESTION_POINTS_HOLDER", myScore);
        bundle.putDouble("QUESTION_OTHER_POINTS_HOLDER", otherPlayerScore);
        bundle.putSerializable("GAME_RESPONSE_HOLDER", sendPlayingRequestResponse);
        //get firebase config valuse use socket value and pass to LiveGameFragment
        bundle.putBoolean("use_websocket", isUseWebSocket);
        bundle.putDouble("check_answer_question", checkAnswerQuestionTime);
        bundle.putBoolean("PREVIEW_PRESENTATION_HOLDER", isPreviewPresentation);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    /**
     * Builds the intent whose extras onCreate reads back; the keys must stay in step with those
     * reads.
     */
    public static Intent getStartingIntent(Context context, SendPlayingRequestResponse gameResponse, MyAssistancesResponse myAssistancesResponse, boolean isPreview, String type) {
        Intent intent = new Intent(context, LiveGameActivity.class);
        intent.putExtra("GAME_RESPONSE_HOLDER", gameResponse);
        intent.putExtra("ASSISTANCES_RESPONSE_HOLDER", myAssistancesResponse);
        intent.putExtra("PREVIEW_PRESENTATION_HOLDER", isPreview);
        intent.putExtra("GAME_TYPE_HOLDER", type);
        return intent;
    }


    @Override
    protected void onPause() {
        super.onPause();
        isAppInForground = false;
        if (fragment != null) {
            // Pauses the fragment's timers. onRestart resumes them, so a question timer does not
            // run while the screen is hidden.
            fragment.stopAllCounter();
        }

        if (mMediaPlayer != null) {
            // Stops rather than releases the player. The next onResume releases it and starts a
            // new one.
            mMediaPlayer.stop();
        }

        System.out.println(" >>>===========act/ onPause /isAppInForground : " + isAppInForground);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isAppInForground = true;

        if (fragment != null) {
            fragment.resumeAllCounter();
        }

        System.out.println(" >>>=========== act/ onRestart /isAppInForground : " + isAppInForground);

    }


    @Override
    public void showMyAssistances(boolean isAnimated) {
        // Called by the fragment; isAnimated chooses between the delayed slide-in and immediate
        // display.
        initMyAssistances(isAnimated);
    }

    @Override
    public void questionAnswered(double points) {
        // Adds this answer's points to the total. The pulse timers are then cancelled so icons
        // stop pulsing before they are hidden.
        myScore = myScore + points;
        if (myAssistanceCounter != null) {
            myAssistanceCounter.cancel();
        }
        if (counterFor5sec != null) {
            counterFor5sec.cancel();
        }


        hideMyAssistance();
    }

    @Override
    public void setOtherPlayerScore(double otherPlayScore) {
        // Adds the other player's points for this answer to their running total. For example, 10
        // then 15 gives 25.
        otherPlayerScore = otherPlayerScore + otherPlayScore;
    }

    /**
     * Saves both running totals into the question now on screen (questionIndex - 1), then shows
     * the next one. Because the totals are cumulative, question 2 stores, for example, 15 after
     * scores of 10 and 5.
     */
    @Override
    public void showNextQuestion() {
        //save myPoint
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setMyPoints(myScore);
        //save otherPlay Points
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setOtherPlayerPoints(otherPlayerScore);

        showFragment();
    }


    private void hideMyAssistance() {
        // Waits 900 ms, then fades out only the icons still visible, leaving the ones already
        // hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (secondChanceAssistance.getVisibility() == View.VISIBLE) {
                    hideAssistanceWithAnimation(secondChanceAssistance);
                }


                if (fiftyAssistance.getVisibility() == View.VISIBLE) {
                    hideAssistanceWithAnimation(fiftyAssistance);
                }


                if (correctAnswerAssistance.getVisibility() == View.VISIBLE) {
                    hideAssistanceWithAnimation(correctAnswerAssistance);
                }
            }
        }, 900);
    }

    /**
     * Saves the final totals into the last question, puts the updated response back into the
     * memory cache for the result screen, and passes null as the final result. Needs questionIndex
     * of at least 1.
     */
    @Override
    public void compitationCompleted() {

        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }

        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setMyPoints(myScore);
        //save otherPlay Points
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setOtherPlayerPoints(otherPlayerScore);
        memoryCacheManager.addToMemoryCache("QUESTIONS_RESPONSE_HOLDER", acceptInvitationResponse);
        // myAssistancesResponse carries the counts decremented by removeAssistanceFromOriginalList
        // during the match.
        startActivity(LiveGameResultActivity.getStartingIntent(this, sendPlayingRequestResponse, myAssistancesResponse, null, gameType));
        finish();
    }

    /**
     * Same hand-off as compitationCompleted, but passes the withdrawal result to the result
     * screen. The player is stopped by the overridden finish.
     */
    @Override
    public void OtherPlayWithdrawal(FinialGameResultResponse finialGameResultResponse) {
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setMyPoints(myScore);
        //save otherPlay Points
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setOtherPlayerPoints(otherPlayerScore);
        memoryCacheManager.addToMemoryCache("QUESTIONS_RESPONSE_HOLDER", acceptInvitationResponse);
        startActivity(LiveGameResultActivity.getStartingIntent(this, sendPlayingRequestResponse, myAssistancesResponse, finialGameResultResponse, gameType));
        finish();
    }

    @Override
    public void stopGame() {
        // Only blocks later calls to showFragment; the fragment on screen is left as is.
        isGameDroup = true;
    }

    @Override
    public void setMyAnswer(int answerId, int progressValue) {
        // Writes to the question on screen; calling this before the first showFragment commit
        // would index -1.
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setMyAnswerId(answerId);
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setMyProgressValue(progressValue);
    }

    @Override
    public void setOtherPlayerAnswer(int answerId, int progressValue) {
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setOtherPlayerAnswerId(answerId);
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setOtherPlayerProgressValue(progressValue);
    }


    @Override
    public void setAssistanceList(ArrayList<String> assistaces) {
        // Stores the names used on this question; preview mode's showUsedAssistances reads them
        // back.
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setAssistancesList(assistaces);
    }

    @Override
    public void setOptionModelListAfterOrdering(List<QuestionModel.OptionModel> optionModelList) {
        // Saves the option order as shown, so the preview can present the options in the same
        // order.
        acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionIndex - 1).setOptionModelList(optionModelList);

    }

    @Override
    public void showUsedAssistances() {
        // Uses currentPage, not questionIndex, because this runs in preview mode against the page
        // being viewed.
        ArrayList<String> assistaces = acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(currentPage).getAssistancesList();
        System.out.println("++++++ assistancesList : " + (assistaces != null ? assistaces.size() : "null"));

        // Resets all three backgrounds first, so highlights from a previously viewed page do not
        // carry over.
        correctAnswerAssistance.setBackgroundColor(getColor(R.color.transparent));
        secondChanceAssistance.setBackgroundColor(getColor(R.color.transparent));
        fiftyAssistance.setBackgroundColor(getColor(R.color.transparent));
        if (assistaces != null && assistaces.size() != 0) {
            for (String assistace : assistaces) {
                System.out.println("+++++++ show assistance useded : " + assistace);

                if (assistace.equals("correct_anwer")) {
                    correctAnswerAssistance.setBackgroundColor(getColor(R.color.colorGreenDark));
                }

                if (assistace.equals("fifty_fifty")) {
                    fiftyAssistance.setBackgroundColor(getColor(R.color.colorGreenDark));
                }

                if (assistace.equals("second_chance")) {
                    secondChanceAssistance.setBackgroundColor(getColor(R.color.colorGreenDark));
                }

            }

        }

    }

    private void showMyAssistancesWithAttentionAnimation() {

        // Over a 10 s window, ticks about every 2.5 s, and each tick plays a 700 ms pulse on all
        // three icons.
        myAssistanceCounter = new CountDownTimer(10000, 2500) {
            public void onTick(long millisUntilFinished) {

                YoYo.with(Techniques.Pulse)
                        .duration(700)
                        .playOn(secondChanceAssistance);


                YoYo.with(Techniques.Pulse)
                        .duration(700)
                        .playOn(fiftyAssistance);

                YoYo.with(Techniques.Pulse)
                        .duration(700)
                        .playOn(correctAnswerAssistance);

            }

            public void onFinish() {

            }
        }.start();

    }

    @Override
    public void setAllAssistanceNotClickable() {
        secondChanceAssistance.setClickable(false);
        fiftyAssistance.setClickable(false);
        correctAnswerAssistance.setClickable(false);
    }

    /**
     * Uses the assistance in the fragment and records it for this match. It then lowers the owned
     * count, runs the fragment's second-chance handling, hides the icon and logs analytics.
     * Nothing happens while there is no fragment.
     */
    @OnClick({R.id.assistance_first_shield_image_view})
    public void onFirstAssistanceClicked() {
        if (fragment != null) {
            fragment.useAssistance(SendQuestionAnswerRequest.AssistanceEnum.second_chance);
            assistanceList.add(SendQuestionAnswerRequest.AssistanceEnum.second_chance.toString());

            //reomve assistance after using
            removeAssistanceFromOriginalList(SendQuestionAnswerRequest.AssistanceEnum.second_chance.toString());
            fragment.onSecondChanceClicked();
            hideAssistanceWithAnimation(secondChanceAssistance);

            //fire base
            Bundle bundle = new Bundle();
            // The analytics item names are separate strings and differ in places from the enum
            // names, for example 50_50 for fifty_fifty.
            bundle.putString("item_name", "second_chance");
            sendAnalyticsToFirebase("used_assistant", bundle);
        }

    }

    @OnClick({R.id.assistance_second_shield_image_view})
    public void onSecondAssistanceClicked() {

        if (fragment != null) {
            fragment.useAssistance(SendQuestionAnswerRequest.AssistanceEnum.fifty_fifty);
            assistanceList.add(SendQuestionAnswerRequest.AssistanceEnum.fifty_fifty.toString());

            //reomve assistance after using
            removeAssistanceFromOriginalList(SendQuestionAnswerRequest.AssistanceEnum.fifty_fifty.toString());
            fragment.onFiftyFiftyClicked();
            hideAssistanceWithAnimation(fiftyAssistance);

            //fire base
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "50_50");
            sendAnalyticsToFirebase("used_assistant", bundle);
        }

    }

    @OnClick({R.id.assistance_third_shield_image_view})
    public void onThirdAssistanceClicked() {

        if (fragment != null) {
            // Disables all three icons before use, unlike the other two click handlers.
            setAllAssistanceNotClickable();
            fragment.useAssistance(SendQuestionAnswerRequest.AssistanceEnum.correct_anwer);
            assistanceList.add(SendQuestionAnswerRequest.AssistanceEnum.correct_anwer.toString());

            //reomve assistance after using
            removeAssistanceFromOriginalList(SendQuestionAnswerRequest.AssistanceEnum.correct_anwer.toString());
            fragment.onCorrectAnswerClicked();
            hideAssistanceWithAnimation(correctAnswerAssistance);

            //fire base
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "correct_answer");
            sendAnalyticsToFirebase("used_assistant", bundle);
        }
    }

    /**
     * Lowers the owned count of the first entry whose name matches, ignoring case, but never below
     * zero, then returns. The list is changed in place, so the later result-screen intent sees the
     * new count.
     */
    private void removeAssistanceFromOriginalList(String assistanceName) {
        List<UserData.MyAssistancesBean> myAssistances = myAssistancesResponse.getResult().getMyAssistances();
        for (int i = 0; i < myAssistances.size(); i++) {
            if (myAssistances.get(i).getAssistance().getName().equalsIgnoreCase(assistanceName)) {
                int assistanceCount = (int) myAssistances.get(i).getAssistCount();
                if (assistanceCount > 0) {
                    myAssistances.get(i).setAssistCount(assistanceCount - 1);
                }
                return;
            }

        }
        // Reached only when no entry matched the name.
        myAssistancesResponse.getResult().setMyAssistances(myAssistances);
    }

    @OnClick({R.id.fl_exit_game})
    public void onCloseButtnClicked() {
        // The close button is the only way out, since onBackPressed does nothing; finish also
        // stops the music.
        finish();
    }

    @OnClick({R.id.ll_preview_button})
    public void onReviewQuestionButtonClicked() {
        // Opens the report screen for the question on the current preview page.
        startActivityForResult(SendQuestionReportActivity.getStartingIntent(this, currentPage), ACTIVITY_RESULT_RQUEST_ID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_RESULT_RQUEST_ID && data != null) {
            if (data.getExtras() != null) {
                // Shows the success dialog only when the report screen returns the flag as true.
                if (data.getExtras().containsKey("IS_SEND_REQUEST_SUCCESS_HOLDER") && data.getExtras().getBoolean("IS_SEND_REQUEST_SUCCESS_HOLDER", false)) {
                    if (mNetworkState == null) {
                        // Creates a NetworkStateService if none was injected, so the dialog can
                        // still be shown.
                        mNetworkState = new NetworkStateService();
                    }
                    mNetworkState.dialogSuccess(this, true, false, getString(R.string.send_your_notes_success));
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isGameRunning = false;
        System.out.println("+_+_+_  game/onDestroy");
        if (mMediaPlayer != null) {
            // Releases the player and clears the field, so no later call touches a released
            // player.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

    }

    @Override
    public void finish() {
        // Stops the music before any finish path, including completion, withdrawal and the close
        // button.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Preview pager with five fixed pages; page n shows question n from the cached list through
     * getQuestionFragmentBasedOnQuestioId.
     */
    private class QuestionsPagerAdapter extends FragmentPagerAdapter {
        private int mPageNumber = 5;

        QuestionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mPageNumber;
        }

        @Override
        public Fragment getItem(int position) {

            Fragment questionFragment;
            switch (position) {
                case 0:
                    questionFragment = getQuestionFragmentBasedOnQuestioId(0);
                    return questionFragment;

                case 1:
                    questionFragment = getQuestionFragmentBasedOnQuestioId(1);
                    return questionFragment;

                case 2:
                    questionFragment = getQuestionFragmentBasedOnQuestioId(2);
                    return questionFragment;

                case 3:
                    questionFragment = getQuestionFragmentBasedOnQuestioId(3);
                    return questionFragment;

                case 4:
                    questionFragment = getQuestionFragmentBasedOnQuestioId(4);
                    return questionFragment;
            }
            // Reached only for positions outside 0 to 4, which getCount never produces.
            return null;
        }
    }


}
