/*
 * Runs one question of a two-player quiz match. It reveals the question and four shuffled options
 * on staggered delays, then runs countdown timers for the player's answer window, the opponent's
 * progress bar and the whole question. The player's choice goes to the server through the
 * presenter, and the opponent's answer arrives through web-socket callbacks or through server
 * polling. Shared flags such as userSelectAnswer, recivedOtherPlayerAnswer, isSendAnswerSuccess
 * and isQuestionTimerForOtherPlayerCompleted decide when selectCorrectAnswer highlights the right
 * option and, after further delays, asks the host listener for the next question. Timers save
 * their remaining milliseconds and questionStatus records how far the reveal got, so
 * stopAllCounter and resumeAllCounter can pause and continue a question. In preview mode the
 * fragment replays a finished question from cached answers with no timers, and offline game types
 * skip the opponent timer and polling.
 */
package com.jaldavan.almedan.presentation.game;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.easyandroidanimations.library.ScaleInAnimation;
import com.easyandroidanimations.library.ScaleOutAnimation;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.data.network.request.FinialGameResult;
import com.jaldavan.almedan.data.network.request.OtherPlayerAnswerRequest;
import com.jaldavan.almedan.data.network.request.ReceptionFinalResult;
import com.jaldavan.almedan.data.network.request.SendQuestionAnswerRequest;
import com.jaldavan.almedan.data.network.request.UserData;
import com.jaldavan.almedan.data.network.request.playerModel;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.AnswerQuestionOtherPlayer;
import com.jaldavan.almedan.data.network.response.DailyGame;
import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.GamePlayer;
import com.jaldavan.almedan.data.network.response.OtherGamePlayer;
import com.jaldavan.almedan.data.network.response.OtherPlayerAnswerData;
import com.jaldavan.almedan.data.network.response.OtherPlayerQuestionAnswer;
import com.jaldavan.almedan.data.network.response.Player;
import com.jaldavan.almedan.data.network.response.QuestionModel;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.custom.countrypicker.Country;
import com.jaldavan.almedan.presentation.game.listener.LiveGameActivityListener;
import com.jaldavan.almedan.presentation.game.presenter.ILiveGameView;
import com.jaldavan.almedan.presentation.game.presenter.LiverGamePresenter;
import com.jaldavan.almedan.presentation.profile.dagger.DaggerProfileComponent;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.WebSocketUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (answer send results, opponent poll results, end-game and error
 * callbacks) and as the web-socket listener for opponent answers. It registers for web-socket
 * events in onCreate and is on the EventBus from onCreateView until onDestroyView.
 */
public class LiveGameFragment extends BaseFragment implements ILiveGameView, WebSocketUtil.WebSocketEventLiveGameListener {

    /**
     * Returns a fragment with no arguments. onCreate returns early when getArguments() is null, so
     * question number, scores, game type and game response keep their field defaults unless the
     * caller sets a Bundle before the fragment is created.
     */
    public static LiveGameFragment getInstance() {
        LiveGameFragment fragment = new LiveGameFragment();
        return fragment;
    }

    @BindView(R.id.second_chance_view)
    RelativeLayout secondChanceView;
    @BindView(R.id.competition_progress_bar)
    ProgressBar mCompetProgress;
    @BindView(R.id.fragment_live_game_header)
    ConstraintLayout mHeader;

    @BindView(R.id.competition_questions_progress_text_view)
    TextView mFragmentIdCompetTextView;

    @BindView(R.id.fragment_live_game_header_competition)
    ConstraintLayout mHeaderCompetition;

    @BindView(R.id.fragment_live_game_fourth_button_right_triangle)
    ImageView mFourthbuttonRightTriangle;

    @BindView(R.id.fragment_live_game_fourth_button_left_triangle)
    ImageView mFourthButtonLeftTriangle;

    @BindView(R.id.fragment_live_game_third_button_right_triangle)
    ImageView mThirdbuttonRightTriangle;

    @BindView(R.id.fragment_live_game_third_button_left_triangle)
    ImageView mThirdButtonLeftTriangle;

    @BindView(R.id.fragment_live_game_second_button_left_triangle)
    ImageView mSecondButtonLeftTriangle;

    @BindView(R.id.fragment_live_game_second_button_right_triangle)
    ImageView mSecondbuttonRightTriangle;

    @BindView(R.id.fragment_live_game_first_button_right_triangle)
    ImageView mFirstbuttonRightTriangle;

    @BindView(R.id.img_player_one_answer_type)
    ImageView mFirstProfileAnswerTypeIcon;

    @BindView(R.id.img_player_second_answer_type)
    ImageView mSecondProfileAnswerTypeIcon;

    @BindView(R.id.fragment_live_game_first_button_left_triangle)
    ImageView mFirstbuttonLeftTriangle;

    /**
     * Shows how far the match has gone, from (questionNumber + 1) * 20, so the third question
     * shows 60.
     */
    @BindView(R.id.versus_questions_progress_bar)
    DonutProgress mCenterProgress;

    /**
     * The local player's time bar, drained from 100 by startLeftProgressTimer; its value is passed
     * on with the player's answer in sendAnswer.
     */
    @BindView(R.id.versus_Start_progress_bar)
    ProgressBar mLeftProgress;

    /**
     * The opponent's time bar, drained by setTimer and hidden in offline games; its value is
     * passed on with the opponent's answer.
     */
    @BindView(R.id.versus_End_progress_bar)
    ProgressBar mRightProgress;

    @BindView(R.id.competition_question_progress_bar)
    ProgressBar mCompetQuestionProgress;

    @BindView(R.id.fragment_live_game_question_text_view)
    TextView tvQuestionText;

    @BindView(R.id.fragment_live_game_imaged_question_image_view)
    ImageView imgQuestionPicture;

    @BindView(R.id.tv_chance_txt)
    TextView tvSecondChanceText;

    @BindView(R.id.versus_player_two_offline_text_view)
    TextView tvPlayerTwoOfflineText;

    @BindView(R.id.fragment_live_game_second_button)
    Button mSecondButton;

    @BindView(R.id.fragment_live_game_first_button)
    Button mFirstButton;

    @BindView(R.id.fragment_live_game_third_button)
    Button mThirdButton;

    @BindView(R.id.fragment_live_game_fourth_button)
    Button mFourthButton;

    @BindView(R.id.versus_player_two_flag_image_view)
    ImageView imgSecondPlayerFlag;

    @BindView(R.id.versus_player_one_flag_image_view)
    ImageView imgFirstPlayerFlag;


    @BindView(R.id.versus_player_one_avatar_image_disable)
    ImageView imgFirstPlayerFlagDisable;

    @BindView(R.id.versus_player_one_offline_text_view)
    TextView tvPlayerOneOfflineText;

    @BindView(R.id.tv_question_time)
    TextView tvQuestionTime;

    /**
     * The "two"/"second" header views show the local user and the "one"/"first" views show the
     * opponent, as updateUIContent fills them.
     */
    @BindView(R.id.versus_player_two_name_text_view)
    TextView tvSecondPlayerUserName;

    @BindView(R.id.versus_player_two_avatar_image_view)
    CircleImageView imgSecondPlayerProfile;

    @BindView(R.id.versus_player_one_avatar_image_view)
    CircleImageView imgFirstPlayerProfile;

    @BindView(R.id.versus_player_two_score_text_view)
    TextView tvSecondPlayerScore;

    @BindView(R.id.versus_questions_progress_text_view)
    TextView mFragmentIdTextView;

    @BindView(R.id.versus_player_one_score_text_view)
    TextView tvFirstPlayerScore;

    /**
     * Created in onCreateView and shown or dismissed from the connection state there and in
     * onNetworkChangeEvent.
     */
    private Dialog mDialogNoInternet;
    /**
     * The 15-second answer window; each tick turns the milliseconds left into answerPoint, and
     * onFinish sends a timeout answer.
     */
    private CountDownTimer mCounterAnswerTime;
    @Inject
    NetworkEndPoint mNetworkEndPoint;

    /**
     * 0 selects the text-only layout and 1 the layout with a picture; the value also changes the
     * order in which options are revealed.
     */
    private int mFragmentId = 0;
    @Inject
    NetworkStateService mNetworkState;


    @Inject
    AlMedanModel mAlMedanModel;
    private LiveGameActivityListener liveGameListener;
    private SendPlayingRequestResponse sendPlayingRequestResponse;
    private QuestionModel questionModel;
    private AcceptInvitationResponse acceptInvitationResponse;


    @BindView(R.id.versus_player_one_name_text_view)
    TextView tvFirstPlayerUserName;
    private LiverGamePresenter presenter;
    private MediaPlayer timeOutMediaPlayer;

    private AnswerQuestionOtherPlayer answerQuestionOtherPlayer;

    /**
     * isCorrectAnswer is set when the player picks a correct option and decides the score preview
     * and the points reported in sendAnswerSuccess; recivedOtherPlayerAnswer is set once an
     * opponent answer with data arrives.
     */
    private boolean isCorrectAnswer, recivedOtherPlayerAnswer;
    /**
     * True once the player has answered or the answer window ran out; it stops timers from being
     * started or restarted and is one of the conditions for showing the correct answer.
     */
    private boolean userSelectAnswer;
    private Context context;
    /**
     * Set by sendAnswerSuccess and cleared by sendAnswerFail; it blocks repeat sends and gates
     * cancelling the total timer and moving on after a resume.
     */
    private boolean isSendAnswerSuccess;
    private MemoryCacheManager memoryCacheManager;
    /**
     * Records how far the end-of-question reveal has progressed, so moveToNextProcess can repeat
     * the right step when the app returns from the background.
     */
    enum QuestionStatus {
        IN_TIME,
        QUESTION_TIME_FINISHED,
        MOVE_NEXT_QUESTION,
        SHOW_CORRECT_ANSWER_WITH_OTHER_ANSWERS,
        SHOW_CORRECT_ONLY_ANSWER
    }
    private QuestionStatus questionStatus = QuestionStatus.IN_TIME;

    /**
     * Zero-based index into the cached question list; the header shows it as (questionNumber + 1)
     * + "/5", and it is sent as questionNumber + 1.
     */
    private int questionNumber = 0;
    /**
     * Set when the 40-second total timer finishes with the opponent still silent; it lets
     * selectCorrectAnswer proceed and stops answer retries and timer restarts.
     */
    private boolean isQuestionTimerForOtherPlayerCompleted;
    /**
     * Makes sure the opponent's points for this question are added to the displayed score once,
     * even if the answer arrives by both socket and poll.
     */
    private boolean isUpdateOtherPlayerPoints = false;
    /**
     * Server position id of the last answer sent (-1 for a timeout), kept so onNetworkChangeEvent
     * can resend it after reconnecting.
     */
    private int userSelectAnswerId = -1;

    /**
     * The options in display order: index 0 to 3 maps to the first to fourth button, and every
     * correctness check and server id lookup goes through this list.
     */
    private List<QuestionModel.OptionModel> randomlyOptionModelList = new ArrayList<>();
    private List<QuestionModel.OptionModel> tempOptionModelList = new ArrayList<>();
    /**
     * Running totals carried in from arguments (or from the cached question in preview); the
     * current question's points are added only to the displayed text.
     */
    private double myScore = 0, otherPlayerScore = 0;
    /**
     * Sent in every poll request; it rises after failed polls once the first ten seconds have
     * passed, or is set from the code the presenter returns.
     */
    private int otherPlayerAnswerCounter = 1;
    /**
     * Read from remote config; true means opponent answers come from the socket and polling starts
     * only after ten seconds, false means polling from the start and socket messages are ignored.
     */
    private boolean isUseWebSocket = true;
    /**
     * Seconds between opponent polls, from remote config; for example 5 gives a 5000 ms tick
     * interval for both polling timers.
     */
    private double checkAnswerQuestionTime = 5;
    private boolean isGetOtherQuestionAnswerApiSuccess = false;
    private boolean isShowCorrectAnswerIsCalled = false;
    /**
     * Seconds left in the answer window truncated to two decimals, for example 9437 ms left gives
     * 9.43; correct answers earn this many points.
     */
    private double answerPoint = 15;
    /**
     * Seconds the player used, 15 minus answerPoint truncated to two decimals, sent to the server
     * and used again in sendAnswerSuccess.
     */
    private double myPointForServer = 0;
    private double answerSenderPoint = 0;
    private CountDownTimer mMyCountDownTimer, mOtherCountDownTimer;
    private CountDownTimer otherAnswerTimer, getOtherAnswerFromServerDirctory;
    /**
     * Together with isVisibleToUser, must be true before loadContentIfVisible replays a preview
     * question.
     */
    private boolean isFragmentOpened = false;
    private boolean isVisibleToUser = false;
    private boolean isPreviewPresentation;
    /**
     * Set by resumeAllCounter so that the next tick of either polling timer skips one request.
     */
    private boolean isComeFromBackground = false;
    /**
     * Compared case-insensitively with BaseActivity.GameTypes names to tell offline,
     * offline-challenge and boot games apart; defaults to a normal game.
     */
    private String gameType = BaseActivity.GameTypes.NORMAL_GAME.toString();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memoryCacheManager = MemoryCacheManager.getInstance();
        // The question list must be in the memory cache under this key before the fragment is
        // created; otherwise acceptInvitationResponse is null and no question is loaded.
        acceptInvitationResponse = (AcceptInvitationResponse) memoryCacheManager.getObjectFromMemoryCash("QUESTIONS_RESPONSE_HOLDER");
        isUseWebSocket = RemoteConfigMangaer.IS_USE_WEBSOCKET;
        checkAnswerQuestionTime = RemoteConfigMangaer.ANSWER_QUESTION_TIME;
        if (getArguments() == null)
            return;
        if (getArguments().containsKey("GAME_RESPONSE_HOLDER"))
            sendPlayingRequestResponse = (SendPlayingRequestResponse) getArguments().getSerializable("GAME_RESPONSE_HOLDER");
        // Reads the index before the lookup, because getQuestionModelFromMemoryCache uses
        // questionNumber.
        if (getArguments().containsKey("QUESTION_NUMBER_HOLDER")) {
            questionNumber = getArguments().getInt("QUESTION_NUMBER_HOLDER");
            getQuestionModelFromMemoryCache();
        }

        if (getArguments().containsKey("QUESTION_POINTS_HOLDER")) {
            myScore = getArguments().getDouble("QUESTION_POINTS_HOLDER");
        }
        if (getArguments().containsKey("QUESTION_OTHER_POINTS_HOLDER")) {
            otherPlayerScore = getArguments().getDouble("QUESTION_OTHER_POINTS_HOLDER");
        }
        System.out.println("++++>>>>====== >>> checkAnswerQuestionTime :" + checkAnswerQuestionTime);
        System.out.println("++++>>>>====== >>> isUseWebSocket :" + isUseWebSocket);
        if (getArguments().containsKey("GAME_TYPE_HOLDER")) {
            gameType = getArguments().getString("GAME_TYPE_HOLDER", BaseActivity.GameTypes.NORMAL_GAME.toString());
        }
        if (getArguments().containsKey("PREVIEW_PRESENTATION_HOLDER")) {
            isPreviewPresentation = getArguments().getBoolean("PREVIEW_PRESENTATION_HOLDER", false);
        }

        if(getArguments().containsKey("BUNDLE_EXTRA_FRAGMENT_ID")){
            mFragmentId = getArguments().getInt("BUNDLE_EXTRA_FRAGMENT_ID");
        }

        // In preview, a question that neither player answered shows the previous question's
        // running points; for questionNumber 2 with both answer ids -1, the points are copied from
        // index 1 before the scores are read.
        if (isPreviewPresentation) {
            if (questionModel != null) {
                if (questionModel.getMyAnswerId() == -1 && questionModel.getOtherPlayerAnswerId() == -1) {
                    if (questionNumber > 0) {
                        QuestionModel oldQuestion = acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionNumber - 1);
                        questionModel.setMyPoints(oldQuestion.getMyPoints());
                        questionModel.setOtherPlayerPoints(oldQuestion.getOtherPlayerPoints());
                    }
                }
                myScore = questionModel.getMyPoints();
                otherPlayerScore = questionModel.getOtherPlayerPoints();
            }
        }
        // Makes this fragment the receiver of web-socket opponent answers, which are delivered to
        // otherPlayerAnswer.
        WebSocketUtil.getInstance().setWebSocketEventLiveGameListener(this);


    }

    /**
     * Picks the question at questionNumber from the cached list when the list exists and is not
     * empty; an index past the end throws, the exception is caught and printed, and questionModel
     * stays null.
     */
    private void getQuestionModelFromMemoryCache() {
        try {
            if (acceptInvitationResponse != null && acceptInvitationResponse.getResultResponse() != null &&
                    acceptInvitationResponse.getResultResponse().getQuestionMOdelList() != null &&
                    acceptInvitationResponse.getResultResponse().getQuestionMOdelList().size() > 0) {

                questionModel = acceptInvitationResponse.getResultResponse().getQuestionMOdelList().get(questionNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces and saves the Arabic locale each time the fragment resumes; context comes from
     * onAttach.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedFunction.changeLanguage(context, "ar");
        SharedFunction.saveLocale(context, "ar");
    }

    @Override
    public void onStart() {
        super.onStart();
        isFragmentOpened = true;
        loadContentIfVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        isFragmentOpened = false;
    }


    /**
     * Only replays preview questions; a live question is started solely from onCreateView.
     */
    private void loadContentIfVisible() {
        if (isVisibleToUser && isFragmentOpened) {
            if (isPreviewPresentation) {
                initAsPresentation();
            }

        }
    }

    /**
     * Records the hint for loadContentIfVisible but does not load anything itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the picture layout for any mFragmentId other than 0.
        View view = inflater.inflate(mFragmentId == 0?R.layout.fragment_live_game:R.layout.fragment_live_game_with_picture, container, false);

        // Injection has to run before the presenter is built, because the presenter receives the
        // injected model and endpoint.
        DaggerProfileComponent.builder()
                .appComponent(AlMedanApplication.get(getContext()).getAppComponent())
                .build()
                .inject(this);
        presenter = new LiverGamePresenter(mAlMedanModel, this, context, mNetworkEndPoint);
        // Views are bound before init or initAsPresentation touch them.
        ButterKnife.bind(this, view);
        // Unregistered in onDestroyView; while registered, onNetworkChangeEvent receives
        // connection changes on the main thread.
        EventBus.getDefault().register(this);
        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        if(mNetworkState.isNetworkConnected(getContext())){
            mDialogNoInternet.dismiss();
        }
        else{
            mDialogNoInternet.show();
        }

        if (isPreviewPresentation) {
            initAsPresentation();
        }
         else {
            init();
        }


        return view;
    }

    /**
     * Shows a finished question at once with no timers: options are locked, cached answer ids mark
     * each player's choice with the triangle markers, the correct option turns green and both time
     * bars take their stored values.
     */
    private void initAsPresentation() {
        setAnswersNotClickable();
        tvQuestionTime.setVisibility(View.GONE);
        mFirstButton.setVisibility(View.VISIBLE);
        mSecondButton.setVisibility(View.VISIBLE);
        mThirdButton.setVisibility(View.VISIBLE);
        mFourthButton.setVisibility(View.VISIBLE);
        tvQuestionText.setVisibility(View.VISIBLE);
        if(mFragmentId == 1)
            imgQuestionPicture.setVisibility(View.VISIBLE);
        updateUIContent();

        if (liveGameListener != null) {
            liveGameListener.showMyAssistances(false);
            liveGameListener.setAllAssistanceNotClickable();
        }
        if (questionModel != null) {
            showAnswerForOtherPlayer(questionModel.getOtherPlayerAnswerId());
            showMyAnswer(questionModel.getMyAnswerId());
            showCorrectAnswerBetweenFourAnswers();
            mLeftProgress.setProgress(questionModel.getMyProgressValue());
            mRightProgress.setProgress(questionModel.getOtherPlayerProgressValue());
            // Reached only when questionModel exists; the listener is used without a null check
            // here.
            liveGameListener.showUsedAssistances();
        }

    }

    /**
     * Starts a live question: options and text are hidden, updateUIContent fills and shuffles
     * them, and startAnimation reveals them. Any exception is printed and the question does not
     * start.
     */
    private void init() {
        try {
            setAnswersNotClickable();
            mFirstButton.setVisibility(View.INVISIBLE);
            mSecondButton.setVisibility(View.INVISIBLE);
            mThirdButton.setVisibility(View.INVISIBLE);
            mFourthButton.setVisibility(View.INVISIBLE);
            tvQuestionText.setVisibility(View.INVISIBLE);
            if(mFragmentId == 1)
                imgQuestionPicture.setVisibility(View.INVISIBLE);
            updateUIContent();
            startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Options stay locked during the reveal, after the final answer and after a timeout.
     */
    private void setAnswersNotClickable() {
        try {
            mFirstButton.setClickable(false);
            mSecondButton.setClickable(false);
            mThirdButton.setClickable(false);
            mFourthButton.setClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAnswersClickable() {
        try {
            mFirstButton.setClickable(true);
            mSecondButton.setClickable(true);
            mThirdButton.setClickable(true);
            mFourthButton.setClickable(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the reveal chain after 500 ms. Text layout: question text, first option after 1500 or
     * 3000 ms, then second, third and fourth 500 ms apart. Picture layout: picture, text after
     * 1200 ms, second option after 1500 or 3000 ms, then first, fourth and third 500 ms apart. The
     * last option revealed starts the timers and the assistance panel.
     */
    private void startAnimation() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFragmentId == 1) {
                        new ScaleInAnimation(imgQuestionPicture).setDuration(500).animate();
                        imgQuestionPicture.setVisibility(View.VISIBLE);
                        showQuestionText();
                    } else {
                        new ScaleInAnimation(tvQuestionText).setDuration(300).animate();
                        tvQuestionText.setVisibility(View.VISIBLE);
                        showFirstButton();
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showQuestionText() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new ScaleInAnimation(tvQuestionText).setDuration(300).animate();
                tvQuestionText.setVisibility(View.VISIBLE);

                if (mFragmentId == 1) {
                    showSecondButton();
                } else {
                    showFirstButton();
                }
            }
        }, 1200);
    }

    /**
     * Gives the reader time for the question: Arabic text of 60 characters or fewer waits 1500 ms
     * before the next option, longer text 3000 ms (a 75-character question gives 3000); missing or
     * empty text keeps 1500.
     */
    private long getDurationAfterShowOptions() {
        long showOptionDuration = 1500;
        if (questionModel != null && !TextUtils.isEmpty(questionModel.getQuestionText().getArText())) {
            if (questionModel.getQuestionText().getArText().length() <= 60) {
                showOptionDuration = 1500;
            } else if (questionModel.getQuestionText().getArText().length() > 60) {
                showOptionDuration = 3000;
            }
        }
        return showOptionDuration;
    }

    private void showFirstButton() {
        if (mFragmentId == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFirstButton.setVisibility(View.VISIBLE);
                    new ScaleInAnimation(mFirstButton).setDuration(300).animate();
                    showFourthButton();
                }
            }, 500);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFirstButton.setVisibility(View.VISIBLE);
                    new ScaleInAnimation(mFirstButton).setDuration(300).animate();
                    showSecondButton();
                }
            }, getDurationAfterShowOptions());
        }
    }

    private void showSecondButton() {
        if (mFragmentId == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSecondButton.setVisibility(View.VISIBLE);
                    new ScaleInAnimation(mSecondButton).setDuration(300).animate();
                    showFirstButton();
                }
            }, getDurationAfterShowOptions());
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSecondButton.setVisibility(View.VISIBLE);
                    new ScaleInAnimation(mSecondButton).setDuration(300).animate();
                    showThirdButton();
                }
            }, 500);
        }
    }

    private void showThirdButton() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mThirdButton.setVisibility(View.VISIBLE);
                new ScaleInAnimation(mThirdButton).setDuration(300).animate();

                if (mFragmentId == 1) {
                    selectQuestionTime();
                    showAssistance();
                } else {
                    showFourthButton();
                    // Options become tappable when the fourth option's reveal is scheduled, 500 ms
                    // before it appears and before the timers start.
                    setAnswersClickable();
                }

            }
        }, 500);
    }

    private void showFourthButton() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFourthButton.setVisibility(View.VISIBLE);
                new ScaleInAnimation(mFourthButton).setDuration(300).animate();
                if (mFragmentId == 1) {
                    showThirdButton();
                    // In the picture layout options become tappable here, before the third option
                    // and the timers appear.
                    setAnswersClickable();
                }
                else {
                    selectQuestionTime();
                    showAssistance();
                }

            }
        }, 500);
    }

    /**
     * Sets GONE at once while the scale-out animation plays.
     */
    private void hideBiewViaAnimation(View view) {
        new ScaleOutAnimation(view).setDuration(300).animate();
        view.setVisibility(View.GONE);
    }

    /**
     * Shows the player's assistance options 300 ms after the last option appears, if a listener is
     * attached.
     */
    private void showAssistance() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveGameListener != null)
                    liveGameListener.showMyAssistances(true);
            }
        }, 300);
    }

    /**
     * Fills the header and question. Offline games grey out the opponent and hide the opponent's
     * time bar. Scores are formatted as two-digit seconds, for example 7.5 becomes "07.50". The
     * live path shuffles the options, while preview keeps the cached order.
     */
    private void updateUIContent() {

        if (isGameOffline()) {
            imgFirstPlayerFlagDisable.setVisibility(View.VISIBLE);
            tvPlayerOneOfflineText.setVisibility(View.VISIBLE);
            tvPlayerTwoOfflineText.setVisibility(View.INVISIBLE);
            mRightProgress.setVisibility(View.INVISIBLE);
        }



        tvSecondPlayerScore.setText("" + convertDoubleTo4Digits(myScore));
        tvFirstPlayerScore.setText("" + convertDoubleTo4Digits(otherPlayerScore));
        // questionNumber 2 shows "3/5" and a 60 percent ring.
        mFragmentIdTextView.setText((questionNumber + 1) + "/5");
        mCenterProgress.setProgress((questionNumber + 1) * 20);

        if (mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null) {
            tvSecondPlayerUserName.setText(mAlMedanModel.getCurrentUser().getUsername());
            try {
                Glide.with(getActivity())
                        .load(mAlMedanModel.getCurrentUser().getPictureUri())
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(imgSecondPlayerProfile);

                Glide.with(getActivity())
                        .load(Country.getCountryByISO(mAlMedanModel.getCurrentUser().getCountryCode()).getFlag())
                        .placeholder(R.drawable.flag)
                        .into(imgSecondPlayerFlag);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }

        }

        if (sendPlayingRequestResponse != null && sendPlayingRequestResponse.getResult().getPlayer() != null) {
            tvFirstPlayerUserName.setText(sendPlayingRequestResponse.getResult().getPlayer().getUsername());

            try {
                // The opponent picture path is prefixed with the image server base, unlike the
                // local user's picture URI.
                Glide.with(getActivity())
                        .load(AppUtil.Server.currentImageServer + sendPlayingRequestResponse.getResult().getPlayer().getPictureUri())
                        .placeholder(R.drawable.ic_profile_avatar)
                        .into(imgFirstPlayerProfile);

                Glide.with(getActivity())
                        .load(Country.getCountryByISO(sendPlayingRequestResponse.getResult().getPlayer().getCountryCode()).getFlag())
                        .placeholder(R.drawable.flag)
                        .into(imgFirstPlayerFlag);
            } catch (Exception e) {
                Log.e(getClass().getSimpleName(), e.getMessage());
            }

        }

        try {
            if (questionModel != null) {
                if (mFragmentId == 1) {
                    // A bitmap already held by the question is used before the image URL is
                    // downloaded.
                    if(questionModel.getBitmap() != null){
                        imgQuestionPicture.setImageBitmap(questionModel.getBitmap());
                    }
                    else if(!TextUtils.isEmpty(questionModel.getImageURL())){
                        Glide.with(getActivity()).load(AppUtil.Server.currentImageServer + questionModel.getImageURL()).into(imgQuestionPicture);
                    }
                }
                tvQuestionText.setText(questionModel.getQuestionText().getArText());
                if (isPreviewPresentation) {
                    // Preview keeps the list as cached, which is the order saved when the question
                    // was played.
                    randomlyOptionModelList = questionModel.getOptionModelList();
                } else {

                    // Server positions are assigned to the options before shuffling, so each
                    // button can later be matched to the id the server uses.
                    questionModel.setServerPositionsToOptions();
                    orderingAnswers(questionModel.getOptionModelList());


                }

                // Assumes four options; a shorter list throws inside the try and the buttons keep
                // their old text.
                if (randomlyOptionModelList != null && randomlyOptionModelList.size() > 0) {
                    mFirstButton.setText(randomlyOptionModelList.get(0).getTextInLangauge().getArText());
                    mSecondButton.setText(randomlyOptionModelList.get(1).getTextInLangauge().getArText());
                    mThirdButton.setText(randomlyOptionModelList.get(2).getTextInLangauge().getArText());
                    mFourthButton.setText(randomlyOptionModelList.get(3).getTextInLangauge().getArText());


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a random permutation: it repeatedly removes a random element from tempOptionModelList
     * and appends it to randomlyOptionModelList until the source is empty. For [A,B,C,D], picking
     * 2 then 0 then 1 then 0 gives [C,A,D,B]. The listener receives the new order.
     */
    private void orderingAnswers(List<QuestionModel.OptionModel> optionModelList) {
        tempOptionModelList = questionModel.getOptionModelList();

        Random random = new Random();
        int randomOptionNumber;
        while (tempOptionModelList.size() > 0) {
            randomOptionNumber = random.nextInt(tempOptionModelList.size());
            randomlyOptionModelList.add(tempOptionModelList.remove(randomOptionNumber));
        }

        if (liveGameListener != null)
            liveGameListener.setOptionModelListAfterOrdering(randomlyOptionModelList);
    }


    /**
     * Milliseconds left on the opponent bar, saved each tick so resumeAllCounter can restart from
     * that point and set to 0 on finish.
     */
    private long mOtherProgressCounterRemeaningValue = 15000;
    private final int[] mOtherProgressValuecount = {100};

    /**
     * Drains the opponent bar one percent per 135 ms tick, so 100 percent empties in about 13.5
     * seconds of the 15-second window.
     */
    private void setTimer() {

        mOtherCountDownTimer = new CountDownTimer(mOtherProgressCounterRemeaningValue, 135) {
            public void onTick(long millisUntilFinished) {
                try {
                    mOtherProgressValuecount[0]--;
                    if (mRightProgress != null)
                        mRightProgress.setProgress(mOtherProgressValuecount[0]);
                    mOtherProgressCounterRemeaningValue = millisUntilFinished;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onFinish() {
                mOtherProgressCounterRemeaningValue = 0;
            }

        }.start();
    }

    /**
     * Milliseconds left on the player's bar; resumeAllCounter restarts the bar only if more than
     * one 135 ms tick remains.
     */
    private long mMyProgressCounterRemeaningValue = 15000;
    private final int[] mMyProgressValuecount = {100};
    /**
     * Reset only in stopAllCounter, so the time-up sound plays at most once per question unless
     * the app is paused.
     */
    private boolean isTimeUpSoundPlayed = false;

    /**
     * Drains the player's bar one percent per 135 ms tick. At 33 percent, after about 67 ticks or
     * 9 seconds, it starts the looping time-up sound, which stops at 5 percent or when the timer
     * finishes.
     */
    private void startLeftProgressTimer() {
        mMyCountDownTimer = new CountDownTimer(mMyProgressCounterRemeaningValue, 135) {
            public void onTick(long millisUntilFinished) {
                System.out.println("++++>>> leftProgress time is :" + (millisUntilFinished / 1000) + " , onProgress: " + mMyProgressValuecount[0]);
                mMyProgressValuecount[0]--;
                if (mLeftProgress != null) {
                    mLeftProgress.setProgress(mMyProgressValuecount[0]);
                }
                mMyProgressCounterRemeaningValue = millisUntilFinished;


                if (mMyProgressValuecount[0] <= 33 && !isTimeUpSoundPlayed) {
                    isTimeUpSoundPlayed = true;
                    playTimeUpSoundForFirstUser();
                }
                if (mMyProgressValuecount[0] <= 5 && timeOutMediaPlayer != null && isTimeUpSoundPlayed)
                    timeOutMediaPlayer.stop();

            }

            public void onFinish() {
                mMyProgressCounterRemeaningValue = 0;
                if (timeOutMediaPlayer != null)
                    timeOutMediaPlayer.stop();

            }

        }.start();

    }

    /**
     * Milliseconds left in the answer window, saved each tick and set to 0 when the player answers
     * or the window closes.
     */
    private long mAnswerTimerCounterRemeaningValue = 15000;
    private boolean isQuestionTimePassed = false;

    /**
     * Ticks every millisecond so answerPoint follows the time left closely. When the window
     * closes, the player counts as answered with a timeout: options lock and -1 is sent if the app
     * is in the foreground and no send has succeeded yet.
     */
    private void calcaluteAnswerTimer() {

        mCounterAnswerTime = new CountDownTimer(mAnswerTimerCounterRemeaningValue, 1) {
            public void onTick(long millisUntilFinished) {
                roundDouble(millisUntilFinished);
                mAnswerTimerCounterRemeaningValue = millisUntilFinished;
                System.out.println("++++>>> calcaluteAnswerTimer()/ mAnswerTimerCounterRemeaningValue :" + (mAnswerTimerCounterRemeaningValue / 1000));
            }

            public void onFinish() {
                System.out.println("++++>>>> calcaluteAnswerTimer()/finish/ sendAnswer -1");
                if (mMyCountDownTimer != null)
                    mMyCountDownTimer.cancel();
                if (timeOutMediaPlayer != null)
                    timeOutMediaPlayer.stop();

                mMyProgressCounterRemeaningValue = 0;
                isQuestionTimePassed = true;
                mAnswerTimerCounterRemeaningValue = 0;
                userSelectAnswer = true;
                setAnswersNotClickable();
                if (LiveGameActivity.isAppInForground) {
                    if (!isSendAnswerSuccess)
                        sendAnswer(-1, 12);
                }

            }

        }.start();

    }


    /**
     * The question's overall 40-second limit, shown as seconds in tvQuestionTime; when it ends
     * without an opponent answer the game ends.
     */
    private CountDownTimer mTotalCounterQuestionTime;
    private long mTotalQuestionTimeRemeaningValue = 40000;
    private boolean isTotalQuestionTimeStarted = false;
    /**
     * Starts at 1; with second chance active, the first tap raises it to 2, so the second tap is
     * final.
     */
    private int countOfSelectAnswerForSecondChance = 1;


    /**
     * Counts whole seconds. In socket mode, once 30 seconds or less remain (ten seconds in) with
     * no opponent answer, polling starts once in online games. On finish, online and in the
     * foreground, it stops the other timers, shows the opponent-unavailable dialog if none is
     * showing and moves to the correct-answer reveal.
     */
    private void startTotalQuestionTime() {

        mTotalCounterQuestionTime = new CountDownTimer(mTotalQuestionTimeRemeaningValue, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    if (millisUntilFinished / 1000 > 0)
                        tvQuestionTime.setText("" + millisUntilFinished / 1000);
                    mTotalQuestionTimeRemeaningValue = millisUntilFinished;
                    System.out.println("++++>>>>Stop total time: " + mTotalQuestionTimeRemeaningValue);
                    System.out.println("+++>>>Stop  total timer : " + (millisUntilFinished / 1000));
                    if (isUseWebSocket) {
                        if (answerQuestionOtherPlayer == null && (millisUntilFinished / 1000) <= 30) {
                                if(!isTheFirstTeenSecPassed) {
                                    isTheFirstTeenSecPassed = true;
                                    if(!isGameOffline())
                                        callGetOtherPlayerAnswerWithTimeWithWebSocket();
                                }
                        }
                    }
                    // Marks that the total timer has run, which resumeAllCounter uses in offline
                    // games to decide between sending a timeout and starting the timer.
                    isTotalQuestionTimeStarted = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            public void onFinish() {

                // Offline games have no opponent to wait for, and a background finish is left for
                // resumeAllCounter to handle.
                if (isGameOffline() || !LiveGameActivity.isAppInForground)
                    return;


                if (mOtherCountDownTimer != null)
                    mOtherCountDownTimer.cancel();
                if (mMyCountDownTimer != null)
                    mMyCountDownTimer.cancel();
                if (mTotalCounterQuestionTime != null)
                    mTotalCounterQuestionTime.cancel();

                isQuestionTimerForOtherPlayerCompleted = true;
                questionStatus = QuestionStatus.QUESTION_TIME_FINISHED;
                userSelectAnswer = true;
                System.out.println("+++>>>Stop  ==> show end Dialog from total time");
                if (dialog == null || !dialog.isShowing())
                    showEndGameDialog(context.getString(R.string.opponent_not_available), context.getString(R.string.opponent_unavailable_message), false, null);
                selectCorrectAnswer();
                if (timeOutMediaPlayer != null)
                    timeOutMediaPlayer.stop();


            }

        }.start();

    }

    /**
     * Converts milliseconds left to seconds and truncates to two decimals: 9437 becomes 9.437,
     * then 9.43.
     */
    private void roundDouble(double secondsTime) {
        answerPoint = secondsTime / 1000;
        answerPoint = convertDoubleToTwoDigits(answerPoint);
    }

    /**
     * Truncates rather than rounds, by splitting the decimal string: 5.5678 becomes "05" + "." +
     * "56", which parses to 5.56. The zero-padding of the whole part does not change the parsed
     * value.
     */
    private double convertDoubleToTwoDigits(double doubleNumber) {
        String doubleNumberString = String.valueOf(doubleNumber), firstPartNumber, secondPartNumber;
        StringBuilder newStringBuilder = new StringBuilder();
        StringBuilder newStringBuilderSecondPart = new StringBuilder();
        if (TextUtils.isEmpty(doubleNumberString)) {
            return 0;
        }
        if (!doubleNumberString.contains(".")) {
            return doubleNumber;
        }

        String[] numbers = doubleNumberString.split("\\.");
        firstPartNumber = numbers[0];
        secondPartNumber = numbers[1];
        for (int i = 0; i < secondPartNumber.length(); i++) {
            if (i == 0 || i == 1) {
                newStringBuilder.append(secondPartNumber.charAt(i));
            }
        }
        newStringBuilder = newStringBuilderSecondPart.append(convertNumberToTwoDigits(firstPartNumber)).append(".").append(newStringBuilder.toString());
        return Double.parseDouble(newStringBuilder.toString());
    }

    /**
     * Formats a score with at least two whole digits and exactly two decimals by truncation: 7.5
     * gives "07" and "5" padded to "50", so "07.50"; 12.345 gives "12.34".
     */
    private String convertDoubleTo4Digits(double doubleNumber) {
        String doubleNumberString = String.valueOf(doubleNumber), firstPartNumber, secondPartNumber;
        StringBuilder newStringBuilder = new StringBuilder();
        StringBuilder newStringBuilderSecondPart = new StringBuilder();
        if (TextUtils.isEmpty(doubleNumberString)) {
            return "00:00";
        }
        if (!doubleNumberString.contains(".")) {
            return convertNumberToTwoDigits(String.valueOf(doubleNumber));
        }

        String[] numbers = doubleNumberString.split("\\.");
        firstPartNumber = numbers[0];
        secondPartNumber = numbers[1];
        for (int i = 0; i < secondPartNumber.length(); i++) {
            if (i == 0 || i == 1) {
                newStringBuilder.append(secondPartNumber.charAt(i));
            }
        }
        // Appending "0" and then taking characters 0 to 2 pads a single decimal digit and cuts off
        // anything after the second.
        return newStringBuilderSecondPart.append(convertNumberToTwoDigits(firstPartNumber)).append(".").append(newStringBuilder.append("0"), 0, 2).toString();
    }

    /**
     * Pads a one-digit whole number with a leading zero, so "7" becomes "07" and "12" stays "12";
     * empty or non-integer text is returned unchanged.
     */
    private String convertNumberToTwoDigits(String number) {
        try {
            if (!TextUtils.isEmpty(number)) {
                int newNumber = Integer.parseInt(number);
                if (newNumber >= 10)
                    return number;
                return "0" + newNumber;
            } else {
                return number;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;

    }


    /**
     * Does nothing if the panel is already gone; otherwise it plays the slide-out and sets GONE
     * after 700 ms, so the panel stays visible while it animates.
     */
    private void hideSecondChooseView() {
        if (secondChanceView.getVisibility() == View.GONE)
            return;
        Animation animSlide = AnimationUtils.loadAnimation(context,
                R.anim.right_left);
        secondChanceView.startAnimation(animSlide);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                secondChanceView.setVisibility(View.GONE);
            }
        }, 700);
    }

    /**
     * Handles a tap on the first option. Without second chance, the tap is final: timers stop, the
     * correct answer is revealed and the choice is sent. With second chance, a correct first tap
     * raises the counter to 2 and finalises at once, while a wrong first tap shows the second-time
     * panel, locks only this button and waits for one more tap. The last argument to sendAnswer
     * only appears in its log line.
     */
    @OnClick(R.id.fragment_live_game_first_button)
    public void onChooseAnswerOne() {
        mFirstbuttonLeftTriangle.setVisibility(View.VISIBLE);
        userSelectAnswer = true;
        if (randomlyOptionModelList.size() > 0 && randomlyOptionModelList.get(0).isCurrectAnswer()) {
            playCorrectAnswerSoundForFirstPlayer();
            isCorrectAnswer = true;
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                countOfSelectAnswerForSecondChance++;
                hideSecondChooseView();
            }

            mFirstButton.setTextColor(context.getResources().getColor(R.color.white));
            mFirstButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));

        } else {
            playWrongAnswerSoundForFirstPlayer();
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                showSecondChanceView(2);
            }
            mFirstButton.setTextColor(getResources().getColor(R.color.white));
            mFirstButton.setBackground(getResources().getDrawable(R.drawable.error_answer_button_bottom_sheet));
        }

        // The counter was already raised in the correct branch, so only a wrong first tap under
        // second chance reaches the non-final branch.
        if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
            mFirstButton.setClickable(false);
            countOfSelectAnswerForSecondChance++;
        } else {
            setAnswersNotClickable();
            if (mCounterAnswerTime != null) {
                mCounterAnswerTime.cancel();
                mAnswerTimerCounterRemeaningValue = 0;
            }


            if (mMyCountDownTimer != null) {
                mMyCountDownTimer.cancel();
                if (timeOutMediaPlayer != null)
                    timeOutMediaPlayer.stop();

                mMyProgressCounterRemeaningValue = 0;
            }
            // The reveal still needs the opponent's answer (or a timeout, or an offline game)
            // before it shows anything.
            selectCorrectAnswer();
            hideSecondChooseView();
            sendAnswer(randomlyOptionModelList.get(0).getServerPositionId(), 11);
        }


    }

    /**
     * Same flow as onChooseAnswerOne for the second option.
     */
    @OnClick(R.id.fragment_live_game_second_button)
    public void onChooseAnswerTwo() {
        mSecondButtonLeftTriangle.setVisibility(View.VISIBLE);
        userSelectAnswer = true;

        if (randomlyOptionModelList.size() > 0 && randomlyOptionModelList.get(1).isCurrectAnswer()) {
            playCorrectAnswerSoundForFirstPlayer();
            isCorrectAnswer = true;
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                countOfSelectAnswerForSecondChance++;
                hideSecondChooseView();
            }

            mSecondButton.setTextColor(context.getResources().getColor(R.color.white));
            mSecondButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
        } else {
            playWrongAnswerSoundForFirstPlayer();
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                showSecondChanceView(2);
            }
            mSecondButton.setTextColor(getResources().getColor(R.color.white));
            mSecondButton.setBackground(getResources().getDrawable(R.drawable.error_answer_button_bottom_sheet));
        }

        if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
            mSecondButton.setClickable(false);
            countOfSelectAnswerForSecondChance++;
        } else {
            setAnswersNotClickable();
            if (mCounterAnswerTime != null) {
                mCounterAnswerTime.cancel();
                mAnswerTimerCounterRemeaningValue = 0;
            }
            if (mMyCountDownTimer != null) {
                mMyCountDownTimer.cancel();
                if (timeOutMediaPlayer != null)
                    timeOutMediaPlayer.stop();

                mMyProgressCounterRemeaningValue = 0;
            }
            selectCorrectAnswer();
            hideSecondChooseView();
            sendAnswer(randomlyOptionModelList.get(1).getServerPositionId(), 10);
        }

    }

    /**
     * Same flow as onChooseAnswerOne for the third option.
     */
    @OnClick(R.id.fragment_live_game_third_button)
    public void onChooseAnswerThree() {
        mThirdButtonLeftTriangle.setVisibility(View.VISIBLE);
        userSelectAnswer = true;
        if (randomlyOptionModelList.size() > 0 && randomlyOptionModelList.get(2).isCurrectAnswer()) {
            isCorrectAnswer = true;
            playCorrectAnswerSoundForFirstPlayer();
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                countOfSelectAnswerForSecondChance++;
                hideSecondChooseView();
            }

            mThirdButton.setTextColor(context.getResources().getColor(R.color.white));
            mThirdButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
        } else {
            playWrongAnswerSoundForFirstPlayer();
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                showSecondChanceView(2);
            }
            mThirdButton.setTextColor(getResources().getColor(R.color.white));
            mThirdButton.setBackground(getResources().getDrawable(R.drawable.error_answer_button_bottom_sheet));
        }

        if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
            mThirdButton.setClickable(false);
            countOfSelectAnswerForSecondChance++;
        } else {
            setAnswersNotClickable();
            hideSecondChooseView();
            if (mCounterAnswerTime != null) {
                mCounterAnswerTime.cancel();
                mAnswerTimerCounterRemeaningValue = 0;
            }
            if (mMyCountDownTimer != null) {
                mMyCountDownTimer.cancel();
                if (timeOutMediaPlayer != null)
                    timeOutMediaPlayer.stop();

                mMyProgressCounterRemeaningValue = 0;
            }
            selectCorrectAnswer();
            sendAnswer(randomlyOptionModelList.get(2).getServerPositionId(), 9);
        }

    }

    /**
     * Same flow as onChooseAnswerOne for the fourth option.
     */
    @OnClick(R.id.fragment_live_game_fourth_button)
    public void onChooseAnswerFour() {
        userSelectAnswer = true;
        mFourthButtonLeftTriangle.setVisibility(View.VISIBLE);
        if (randomlyOptionModelList.size() > 0 && randomlyOptionModelList.get(3).isCurrectAnswer()) {
            isCorrectAnswer = true;
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                countOfSelectAnswerForSecondChance++;
                hideSecondChooseView();
            }

            mFourthButton.setTextColor(context.getResources().getColor(R.color.white));
            mFourthButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
            playCorrectAnswerSoundForFirstPlayer();
        } else {
            if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
                showSecondChanceView(2);
            }

            mFourthButton.setTextColor(getResources().getColor(R.color.white));
            mFourthButton.setBackground(getResources().getDrawable(R.drawable.error_answer_button_bottom_sheet));
            playWrongAnswerSoundForFirstPlayer();
        }

        if (isSecondChanceAvilable && countOfSelectAnswerForSecondChance < 2) {
            mFourthButton.setClickable(false);
            countOfSelectAnswerForSecondChance++;
        } else {
            setAnswersNotClickable();
            hideSecondChooseView();
            if (mCounterAnswerTime != null) {
                mCounterAnswerTime.cancel();
                mAnswerTimerCounterRemeaningValue = 0;
            }
            if (mMyCountDownTimer != null) {
                mMyCountDownTimer.cancel();
                if (timeOutMediaPlayer != null)
                    timeOutMediaPlayer.stop();

                mMyProgressCounterRemeaningValue = 0;
            }
            selectCorrectAnswer();
            sendAnswer(randomlyOptionModelList.get(3).getServerPositionId(), 8);
        }

    }

    /**
     * Must be set before an opponent answer or an end-of-game callback arrives, because
     * showEndGameDialog, getOtherPlayerAnswerSuccessWithEndGame and the score update in
     * updateUiByOtherPlayerAnswer call it without checking for null.
     */
    public void setLiveGameListener(LiveGameActivityListener liveGameListener) {
        this.liveGameListener = liveGameListener;
    }

    /**
     * Waits 1500 ms (400 ms offline) after the options appear. It then starts the player's bar and
     * answer window if the player has not answered, and, while no opponent answer has arrived, the
     * total timer and, online only, the opponent bar. Offline, the total timer starts only if the
     * player has not answered yet. In polling mode, online games start polling here.
     */
    private void selectQuestionTime() {
        Long waitingTime = 1500l;
        if (isGameOffline())
            waitingTime = 400l;


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!userSelectAnswer && LiveGameActivity.isAppInForground) {
                    startLeftProgressTimer();
                    calcaluteAnswerTimer();
                }
                if (!recivedOtherPlayerAnswer && LiveGameActivity.isAppInForground) {
                    if (!isGameOffline() || !userSelectAnswer)
                        startTotalQuestionTime();
                    if (!isGameOffline()) {
                        setTimer();
                    }
                }
                if (!isUseWebSocket) {
                    if(!isGameOffline())
                        callGetOtherPlayerAnswerWithTimeWithIgnorWebSocket();
                }
            }
        }, waitingTime);
    }

    /**
     * Sets the status first, so a resume re-enters this method even when the conditions are not
     * met yet. It runs once per question, and only after the player answered and the opponent
     * answered, timed out or the game is offline. The total timer is cancelled only after a
     * successful send, so the timeout dialog can still fire otherwise.
     */
    private void selectCorrectAnswer() {
        try {

            questionStatus = QuestionStatus.SHOW_CORRECT_ANSWER_WITH_OTHER_ANSWERS;
            if ((isQuestionTimerForOtherPlayerCompleted || recivedOtherPlayerAnswer || isGameOffline()) && userSelectAnswer && !isShowCorrectAnswerIsCalled) {
                isShowCorrectAnswerIsCalled = true;
                if (mTotalCounterQuestionTime != null) {
                    if (isSendAnswerSuccess)
                        mTotalCounterQuestionTime.cancel();
                }

                if (answerQuestionOtherPlayer != null && answerQuestionOtherPlayer.getData() != null) {
                    showAnswerForOtherPlayer((int) answerQuestionOtherPlayer.getData().getAnswerNo());
                }

                // The correct option turns green beside the markers, and one second later the
                // other options fade.
                showCorrectAnswerBetweenFourAnswers();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showOnlyCorrectAnswer();
                    }
                }, 1000);

            }
        } catch (Exception e) {
            System.out.println("---- error in selectCorrectAnswer /" + e.getMessage());
        }
    }

    /**
     * Colours the button at the correct index; -1 changes nothing.
     */
    private void showCorrectAnswerBetweenFourAnswers() {
        switch (getCorrectAnswerPosition()) {
            case 0:
                mFirstButton.setTextColor(context.getResources().getColor(R.color.white));
                mFirstButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
                break;
            case 1:
                mSecondButton.setTextColor(context.getResources().getColor(R.color.white));
                mSecondButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
                break;
            case 2:
                mThirdButton.setTextColor(context.getResources().getColor(R.color.white));
                mThirdButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
                break;
            case 3:
                mFourthButton.setTextColor(context.getResources().getColor(R.color.white));
                mFourthButton.setBackground(context.getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
                break;
        }
    }

    /**
     * After 500 ms it fades the three wrong options and, 500 more ms later, makes them INVISIBLE
     * so the layout keeps its shape. Three seconds after the call it moves on if the app is in the
     * foreground. Otherwise the status stays SHOW_CORRECT_ONLY_ANSWER and resume repeats this
     * step.
     */
    private void showOnlyCorrectAnswer() {
        questionStatus = QuestionStatus.SHOW_CORRECT_ONLY_ANSWER;

        switch (getCorrectAnswerPosition()) {
            case 0:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new FadeOutAnimation(mThirdButton).setDuration(500).animate();
                        new FadeOutAnimation(mSecondButton).setDuration(500).animate();
                        new FadeOutAnimation(mFourthButton).setDuration(500).animate();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSecondButton.setVisibility(View.INVISIBLE);
                                mThirdButton.setVisibility(View.INVISIBLE);
                                mFourthButton.setVisibility(View.INVISIBLE);
                            }
                        }, 500);
                    }
                }, 500);

                break;

            case 1:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new FadeOutAnimation(mThirdButton).setDuration(500).animate();
                        new FadeOutAnimation(mFirstButton).setDuration(500).animate();
                        new FadeOutAnimation(mFourthButton).setDuration(500).animate();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mFirstButton.setVisibility(View.INVISIBLE);
                                mThirdButton.setVisibility(View.INVISIBLE);
                                mFourthButton.setVisibility(View.INVISIBLE);
                            }
                        }, 500);
                    }
                }, 500);
                break;
            case 2:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new FadeOutAnimation(mFirstButton).setDuration(500).animate();
                        new FadeOutAnimation(mSecondButton).setDuration(500).animate();
                        new FadeOutAnimation(mFourthButton).setDuration(500).animate();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSecondButton.setVisibility(View.INVISIBLE);
                                mFirstButton.setVisibility(View.INVISIBLE);
                                mFourthButton.setVisibility(View.INVISIBLE);
                            }
                        }, 500);
                    }
                }, 500);

                break;

            case 3:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new FadeOutAnimation(mFirstButton).setDuration(500).animate();
                        new FadeOutAnimation(mSecondButton).setDuration(500).animate();
                        new FadeOutAnimation(mThirdButton).setDuration(500).animate();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSecondButton.setVisibility(View.INVISIBLE);
                                mFirstButton.setVisibility(View.INVISIBLE);
                                mThirdButton.setVisibility(View.INVISIBLE);
                            }
                        }, 500);
                    }
                }, 500);
                break;

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(LiveGameActivity.isAppInForground) {
                    questionStatus = QuestionStatus.MOVE_NEXT_QUESTION;
                    moveToNextQuestion();
                }
            }
        }, 3000);

    }

    /**
     * Cancels every timer and the time-up sound so nothing from this question fires during the
     * next one, then asks the host to show the next question. Nothing happens without a listener
     * or in the background.
     */
    private void moveToNextQuestion() {
        System.out.println("+++>>> Move to moveToNextQuestion");
        if (liveGameListener == null)
            return;
        if (!LiveGameActivity.isAppInForground)
            return;
        if (mOtherCountDownTimer != null)
            mOtherCountDownTimer.cancel();
        if (mMyCountDownTimer != null)
            mMyCountDownTimer.cancel();
        if (mCounterAnswerTime != null)
            mCounterAnswerTime.cancel();
        if (timeOutMediaPlayer != null)
            timeOutMediaPlayer.stop();
        if (mTotalCounterQuestionTime != null)
            mTotalCounterQuestionTime.cancel();
        if (otherAnswerTimer != null)
            otherAnswerTimer.cancel();
        if (getOtherAnswerFromServerDirctory != null)
            getOtherAnswerFromServerDirctory.cancel();

        liveGameListener.showNextQuestion();


    }

    /**
     * "FirstProfileImage" methods decorate the local user's avatar (imgSecondPlayerProfile) with a
     * green or red border and a result icon.
     */
    private void showCorrectAnswerInFirstProfileImage() {
        imgSecondPlayerProfile.setBorderColor(getActivity().getResources().getColor(R.color.md_green_A400));
        mSecondProfileAnswerTypeIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_correct_answer));
        mSecondProfileAnswerTypeIcon.setVisibility(View.VISIBLE);
        new ScaleInAnimation(mSecondProfileAnswerTypeIcon).setDuration(300).animate();
    }

    private void showIncorrectAnswerInFirstProfileImage() {
        imgSecondPlayerProfile.setBorderColor(getActivity().getResources().getColor(R.color.red));
        mSecondProfileAnswerTypeIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_wrong_answer));
        mSecondProfileAnswerTypeIcon.setVisibility(View.VISIBLE);
        new ScaleInAnimation(mSecondProfileAnswerTypeIcon).setDuration(300).animate();
    }

    /**
     * "SecondProfileImage" methods decorate the opponent's avatar and also play the opponent's
     * answer sound.
     */
    private void showCorrectAnswerInSecondProfileImage() {
        imgFirstPlayerProfile.setBorderColor(getActivity().getResources().getColor(R.color.md_green_A400));
        mFirstProfileAnswerTypeIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_correct_answer));
        mFirstProfileAnswerTypeIcon.setVisibility(View.VISIBLE);
        new ScaleInAnimation(mFirstProfileAnswerTypeIcon).setDuration(300).animate();
        playCorrectAnswerSoundForOtherPlayer();
    }

    private void showIncorrectAnswerInSecondProfileImage() {
        imgFirstPlayerProfile.setBorderColor(getActivity().getResources().getColor(R.color.red));
        mFirstProfileAnswerTypeIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_wrong_answer));
        mFirstProfileAnswerTypeIcon.setVisibility(View.VISIBLE);
        new ScaleInAnimation(mFirstProfileAnswerTypeIcon).setDuration(300).animate();
        playWrongAnswerSoundForOtherPlayer();
    }

    /**
     * Returns the index of the first correct option among the four buttons, or -1 when the list is
     * empty or none is marked correct.
     */
    private int getCorrectAnswerPosition() {
        if (randomlyOptionModelList != null && randomlyOptionModelList.size() > 0) {
            if (randomlyOptionModelList.get(0).isCurrectAnswer())
                return 0;
            else if (randomlyOptionModelList.get(1).isCurrectAnswer())
                return 1;
            else if (randomlyOptionModelList.get(2).isCurrectAnswer())
                return 2;
            else if (randomlyOptionModelList.get(3).isCurrectAnswer())
                return 3;
        }
        return -1;
    }

    /**
     * Blocks a second send while one request is in flight; success and failure both clear it.
     */
    private boolean isSendAnswerMethodRunning = false;
    /**
     * Reports this question's points to the host: 15 minus the seconds used, for example about
     * 5.57 used gives about 9.43, or 0 for a wrong answer or timeout. The reveal is attempted only
     * if no end dialog was ever created.
     */
    @Override
    public void sendAnswerSuccess() {
        System.out.println("++++>>>> sendAnswerSuccess");
        isSendAnswerSuccess = true;
        isSendAnswerMethodRunning = false;
        if (liveGameListener != null) {
            double newPointCounter = 15 - myPointForServer;
            newPointCounter = convertDoubleToTwoDigits(newPointCounter);
            liveGameListener.questionAnswered(isCorrectAnswer ? newPointCounter : 0);
        }
        if (dialog == null)
            selectCorrectAnswer();
    }

    /**
     * Resends at once with the value the presenter returns, unless a send already succeeded, the
     * total time ran out or an end dialog exists.
     */
    @Override
    public void sendAnswerFail(int errorPosition) {
        System.out.println("++++>>>>sendAnswerFail()/ sendAnswer");
        isSendAnswerMethodRunning = false;
        if (!isSendAnswerSuccess && !isQuestionTimerForOtherPlayerCompleted) {
            if(dialog == null)
                sendAnswer(errorPosition, 7);

        }

        isSendAnswerSuccess = false;
    }

    /**
     * Set once 30 seconds or less remain on the total timer or the no-socket polling timer; before
     * that, failed polls do not change otherPlayerAnswerCounter.
     */
    private boolean isTheFirstTeenSecPassed = false;
    /**
     * After the first ten seconds, each failed poll raises the counter sent with the next poll.
     */
    @Override
    public void getOtherPlayerAnswerFail(int code) {
        if(isTheFirstTeenSecPassed) {
            otherPlayerAnswerCounter++;
            System.out.println("+++>>>Stop ==> getOtherPlayerAnswerFail ++");
        }
        isGetOtherQuestionAnswerApiSuccess = false;
    }

    /**
     * The opponent left the match: records no opponent answer, rebuilds the result with the final
     * flag set to true, tells the server the result was received, and shows the win dialog unless
     * one is showing. The dialog's button passes the result to the host.
     */
    @Override
    public void getOtherPlayerAnswerSuccessWithEndGame(FinialGameResultResponse finialGameResultResponse) {
        if (finialGameResultResponse != null && finialGameResultResponse.getAnswerResult() != null) {
            liveGameListener.setOtherPlayerAnswer(-1, mRightProgress.getProgress());
            FinialGameResult finialGameResult = new FinialGameResult(finialGameResultResponse.getAnswerResult().getResult(), finialGameResultResponse.getAnswerResult().getMyTotalCorrectAnswer(), finialGameResultResponse.getAnswerResult().getOtherTotalCorrectAnswer(), finialGameResultResponse.getAnswerResult().getMyTotalPoints(), finialGameResultResponse.getAnswerResult().getOtherTotalPoints(), true);
            FinialGameResultResponse gameResultResponse = new FinialGameResultResponse();
            gameResultResponse.setAnswerResult(finialGameResult);
            receptionFinalResult();
            if (dialog == null || !dialog.isShowing())

                showEndGameDialog(context.getString(R.string.game_ended), context.getString(R.string.your_are_win_because_other_player_retreat), true, gameResultResponse);

        }
    }

    @Override
    public void displayErrorDilaog(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    /**
     * Server-reported end of the match; shows the opponent-unavailable dialog unless one is
     * already showing.
     */
    @Override
    public void endTheGame() {
        System.out.println("++++>>>> Stop  ==> show end Dialog from endTheGame()");
        if (dialog == null || !dialog.isShowing())
            showEndGameDialog(context.getString(R.string.opponent_not_available), context.getString(R.string.opponent_unavailable_message), false, null);
    }

    /**
     * Accepts a poll result when the server marks it a result or the answer number is -1 (the
     * opponent ran out of time). It repackages the result in the same type the socket delivers, so
     * both paths share updateUiByOtherPlayerAnswer. An empty result after the first ten seconds
     * sets the next poll's counter to the returned code plus one.
     */
    @Override
    public void getOtherPlayerAnswerSuccess(OtherPlayerQuestionAnswer otherPlayerQuestionAnswer, int code) {
        if (otherPlayerQuestionAnswer != null && otherPlayerQuestionAnswer.getAnswerResult() != null &&
                (otherPlayerQuestionAnswer.getAnswerResult().isResult() || otherPlayerQuestionAnswer.getAnswerResult().getAnswerNo() == -1)) {
            OtherPlayerAnswerData data = new OtherPlayerAnswerData(otherPlayerQuestionAnswer.getAnswerResult().getQuestionId(), (int) otherPlayerQuestionAnswer.getAnswerResult().getAnswerNo(), otherPlayerQuestionAnswer.getAnswerResult().isResult(), otherPlayerQuestionAnswer.getAnswerResult().getAnswerTimer(), otherPlayerQuestionAnswer.getAnswerResult().isCorrect());
            AnswerQuestionOtherPlayer answerQuestionOtherPlayer = new AnswerQuestionOtherPlayer();
            answerQuestionOtherPlayer.setData(data);
            updateUiByOtherPlayerAnswer(answerQuestionOtherPlayer);
        } else {
            if (isTheFirstTeenSecPassed)
                otherPlayerAnswerCounter = code + 1;
        }
        isGetOtherQuestionAnswerApiSuccess = true;

    }


    /**
     * Milliseconds left on the socket-mode polling timer; resumeAllCounter restarts polling only
     * when between 1 and 29 whole seconds remain.
     */
    private long mGetOtherPlayerAnswerWithTimeWithWebSocketRemeaningValue = 30000;
    /**
     * Backup polling while the socket is silent, for up to 30 seconds, every
     * checkAnswerQuestionTime seconds; with 5 seconds that is about six polls, the first one right
     * away. Once an answer is stored, later ticks send no request.
     */
    private void callGetOtherPlayerAnswerWithTimeWithWebSocket() {
        try {
            otherAnswerTimer = new CountDownTimer(mGetOtherPlayerAnswerWithTimeWithWebSocketRemeaningValue, (long) (checkAnswerQuestionTime * 1000)) {
                public void onTick(long millisUntilFinished) {
                    if (answerQuestionOtherPlayer == null) {
                        System.out.println("++++>>>>====== >>>callGetOtherPlayerAnswerWithTimeWithWebSocket()/ getOtherPlayerAnswerDirectellyFromServer");
                        if(isComeFromBackground) // skip one request right after returning from background
                            isComeFromBackground = false;
                        else
                            getOtherPlayerAnswerDirectellyFromServer(1);
                    }
                    else
                        otherAnswerTimer.onFinish();

                    mGetOtherPlayerAnswerWithTimeWithWebSocketRemeaningValue = millisUntilFinished;
                }

                public void onFinish() {
                }

            }.start();
        }catch (Exception e){
            System.out.println("++++>>>>----- error in other anser timer : "+e.getMessage());
        }
    }

    /**
     * Milliseconds left on the polling timer used when sockets are off; this one covers the full
     * 40 seconds of the question.
     */
    private long mGetOtherPlayerAnswerWithTimeWithIgnorWebSocketRemeaningValue = 40000;

    /**
     * Polling used when sockets are off. Ticks also mark the ten-second point, once 30 seconds or
     * less remain, for the failure counter. A stored answer stops further requests.
     */
    private void callGetOtherPlayerAnswerWithTimeWithIgnorWebSocket() {
        try {
            getOtherAnswerFromServerDirctory = new CountDownTimer(mGetOtherPlayerAnswerWithTimeWithIgnorWebSocketRemeaningValue, (long) (checkAnswerQuestionTime * 1000)) {
                public void onTick(long millisUntilFinished) {
                    if ((millisUntilFinished / 1000) <= 30)
                        isTheFirstTeenSecPassed = true;
                    if (answerQuestionOtherPlayer == null) {
                        if(isComeFromBackground) // skip one request right after returning from background
                            isComeFromBackground = false;
                        else
                           getOtherPlayerAnswerDirectellyFromServer(2);
                    } else {
                        getOtherAnswerFromServerDirctory.onFinish();
                    }
                    mGetOtherPlayerAnswerWithTimeWithIgnorWebSocketRemeaningValue = millisUntilFinished;


                }

                public void onFinish() {
                }

            }.start();
        }catch (Exception e){
            System.out.println("++++>>>>------ error getOtherAnswerFromServerDirctory timer : "+e.getMessage());
        }
    }

    /**
     * Builds and sends one opponent-answer poll. It skips when there is no game response, when the
     * app is in the background, or when an end dialog exists. The opponent is marked as not real
     * for boot games. Any exception, for example from a missing player record, is printed and the
     * poll is skipped.
     */
    private void getOtherPlayerAnswerDirectellyFromServer(int methodType) {
        try {
            if (sendPlayingRequestResponse == null)
                return;
            if (!LiveGameActivity.isAppInForground)
                return;
            if (dialog != null && questionModel != null)
                return;

            User user = mAlMedanModel.getCurrentUser();
            DailyGame dailyGame = sendPlayingRequestResponse.getResult().getDailyGame();
            GamePlayer gamePlayer = sendPlayingRequestResponse.getResult().getGamePlayer();
            OtherGamePlayer otherGamePlayer = sendPlayingRequestResponse.getResult().getOtherGamePlayer();
            Player player = sendPlayingRequestResponse.getResult().getPlayer();
            playerModel myInfo = new playerModel(user.getId(), user.getUsername(), gamePlayer.getId(), true);
            playerModel playerInfo = new playerModel(player.getId(), player.getUsername(), otherGamePlayer.getId(), gameType.equalsIgnoreCase(BaseActivity.GameTypes.BOOT_GAME.toString()) ? false : true);
            OtherPlayerAnswerRequest otherPlayerAnswerRequest = new OtherPlayerAnswerRequest(questionModel.getId(), otherPlayerAnswerCounter, dailyGame.getType(), dailyGame.getId(), dailyGame.getCategory(), myInfo, playerInfo);
            presenter.getOtherPlayerAnswer(otherPlayerAnswerRequest);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops the game through the host and shows a non-cancellable dialog whose button either
     * passes the win result to the host or finishes the activity. It then cancels every timer.
     * Storing the dialog makes later checks on dialog suppress retries, polling, reveals and
     * resumes.
     */
    private void showEndGameDialog(String title, String message, boolean isWin, FinialGameResultResponse finialGameResultResponse) {
        try{
            liveGameListener.stopGame();
            dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (isWin) {
                                liveGameListener.OtherPlayWithdrawal(finialGameResultResponse);
                            } else {
                                if (getActivity() != null && getActivity() instanceof LiveGameActivity)
                                    ((LiveGameActivity) getActivity()).finish();
                            }

                            dialog.dismiss();

                        }
                    })
                    .show();

            if (mOtherCountDownTimer != null)
                mOtherCountDownTimer.cancel();
            if (mMyCountDownTimer != null)
                mMyCountDownTimer.cancel();
            if (timeOutMediaPlayer != null)
                timeOutMediaPlayer.stop();
            if (mCounterAnswerTime != null)
                mCounterAnswerTime.cancel();
            if (mTotalCounterQuestionTime != null)
                mTotalCounterQuestionTime.cancel();
            if (otherAnswerTimer != null)
                otherAnswerTimer.cancel();
            if (getOtherAnswerFromServerDirctory != null)
                getOtherAnswerFromServerDirctory.cancel();

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Sends the player's answer, with -1 meaning no answer. The id is stored first so a reconnect
     * can resend it. Offline games stop the total timer here. In the background nothing is
     * reported or sent. A correct answer previews the new score at once, for example 20.00 plus
     * 9.43 seconds left shows "29.43".
     */
    private void sendAnswer(int position, int number) {
        userSelectAnswerId = position;
        if (mTotalCounterQuestionTime != null) {
            if (isGameOffline()) {

                mTotalCounterQuestionTime.cancel();
            }
        }
        if (!LiveGameActivity.isAppInForground)
            return;
        if (liveGameListener != null) {
            liveGameListener.setAllAssistanceNotClickable();
            liveGameListener.setMyAnswer(position, mLeftProgress.getProgress());
            liveGameListener.setAssistanceList(assistanceList);
        }
        double plusTotalPoint = 15 - answerPoint;
        answerPoint = 15 - plusTotalPoint;
        double newPointCounter = myScore + answerPoint;
        if (isCorrectAnswer) {
            tvSecondPlayerScore.setText("" + convertDoubleTo4Digits(newPointCounter));
        }

        User myUserData = mAlMedanModel.getCurrentUser();
        DailyGame dailyGameData = sendPlayingRequestResponse.getResult().getDailyGame();
        // 1 marks an online game and 2 an offline one in both player records and the request.
        int gameType = 1;
        if (isGameOffline())
            gameType = 2;
        UserData myUserModel = new UserData(myUserData.getId(), myUserData.getUsername(), sendPlayingRequestResponse.getResult().getGamePlayer().getId(), gameType, dailyGameData.getCategory(), dailyGameData.getId(), true);

        Player otherPlayerData = sendPlayingRequestResponse.getResult().getPlayer();
        UserData otherUserModel = new UserData(otherPlayerData.getId(), otherPlayerData.getUsername(), sendPlayingRequestResponse.getResult().getOtherGamePlayer().getId(), gameType, dailyGameData.getCategory(), dailyGameData.getId(), otherPlayerData.isReal());

        myPointForServer = convertDoubleToTwoDigits(15 - answerPoint);

        // The request carries the elapsed seconds, whether an option was chosen (false for -1),
        // the used assistances and the one-based question number.
        SendQuestionAnswerRequest questionAnswerRequest = new SendQuestionAnswerRequest(questionModel.getId(), otherPlayerData.getId(), gameType, sendPlayingRequestResponse.getResult().getOtherGamePlayer().getId(), position, position == -1 ? false : true, myPointForServer, convertAssistancesToString(), questionNumber + 1, myUserModel, otherUserModel, dailyGameData.getCategory(), dailyGameData.getId());
        // With no connection, or while a send is in flight, nothing is sent; onNetworkChangeEvent
        // resends when the connection returns, and sendAnswerFail retries failed sends.
        if(mNetworkState.isNetworkConnected(getContext())&& !isSendAnswerMethodRunning){
            if (presenter != null)
                presenter.sendAnswer(questionAnswerRequest);
            isSendAnswerMethodRunning = true;
            System.out.println("++++>>>>  send answer :pos  "+number);


        }



    }

    /**
     * Names of the assistances used on this question, in use order, sent with the answer and
     * handed to the host.
     */
    private ArrayList<String> assistanceList = new ArrayList<>();
    private boolean isSecondChanceAvilable = false;

    /**
     * Joins the names with commas, so ["A","B"] gives "A,B" and an empty list gives "".
     */
    private String convertAssistancesToString() {
        StringBuilder assistancesString = new StringBuilder();
        for (int i = 0; i < assistanceList.size(); i++) {
            assistancesString.append(assistanceList.get(i));
            if (i + 1 < assistanceList.size())
                assistancesString.append(",");
        }
        return assistancesString.toString();
    }

    /**
     * Adds the assistance's name when it is not empty; repeated use adds it again.
     */
    public void useAssistance(SendQuestionAnswerRequest.AssistanceEnum assistanceEnum) {
        if (!TextUtils.isEmpty(assistanceEnum.toString()))
            assistanceList.add(assistanceEnum.toString());
    }

    /**
     * Socket messages are used only in socket mode; in polling mode they are ignored.
     */
    @Override
    public void otherPlayerAnswer(AnswerQuestionOtherPlayer answerQuestionOtherPlayer) {
        if (isUseWebSocket) {
            updateUiByOtherPlayerAnswer(answerQuestionOtherPlayer);
        }
    }

    /**
     * Stores the answer first, which stops polling and satisfies the opponent condition in
     * selectCorrectAnswer. The rest runs on the UI thread because this method is also called from
     * the socket listener. It stops the opponent bar, marks the opponent's avatar and passes the
     * answer to the host. A correct answer adds 15 minus the answer time once, so an answer time
     * of 4.2 adds 10.8.
     */
    private void updateUiByOtherPlayerAnswer(AnswerQuestionOtherPlayer answerQuestionOtherPlayer) {
        this.answerQuestionOtherPlayer = answerQuestionOtherPlayer;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mOtherCountDownTimer != null) {
                    mOtherCountDownTimer.cancel();
                    mOtherProgressCounterRemeaningValue = 0;
                }
                if (answerQuestionOtherPlayer != null && answerQuestionOtherPlayer.getData() != null) {
                    recivedOtherPlayerAnswer = true;
                    if (mTotalCounterQuestionTime != null) {
                        if (isSendAnswerSuccess)
                            mTotalCounterQuestionTime.cancel();
                    }
                    selectCorrectAnswer();
                    if (answerQuestionOtherPlayer != null && answerQuestionOtherPlayer.getData() != null && isOtherPlayerAnswerCorrect((int) answerQuestionOtherPlayer.getData().getAnswerNo())) {
                        showCorrectAnswerInSecondProfileImage();
                        // Points need both a local match with a correct option and the server's
                        // correct flag, and isUpdateOtherPlayerPoints stops a second addition.
                        if (answerQuestionOtherPlayer.getData().getIsCorrect() && !isUpdateOtherPlayerPoints) {
                            double newPointCounter = otherPlayerScore + convertDoubleToTwoDigits(15 - answerQuestionOtherPlayer.getData().getAnswerTime());
                            tvFirstPlayerScore.setText("" + convertDoubleTo4Digits(newPointCounter));
                            liveGameListener.setOtherPlayerScore(15 - answerQuestionOtherPlayer.getData().getAnswerTime());
                            isUpdateOtherPlayerPoints = true;
                        }
                    } else {

                        showIncorrectAnswerInSecondProfileImage();
                    }
                    if (liveGameListener != null)
                        liveGameListener.setOtherPlayerAnswer((int) answerQuestionOtherPlayer.getData().getAnswerNo(), mRightProgress.getProgress());
                }
            }
        });

    }

    /**
     * Finds the option with the given server position id and returns its correct flag; an unknown
     * id, including -1, gives false.
     */
    private boolean isOtherPlayerAnswerCorrect(int position) {
        for (int i = 0; i < randomlyOptionModelList.size(); i++) {
            if (position == randomlyOptionModelList.get(i).getServerPositionId())
                return randomlyOptionModelList.get(i).isCurrectAnswer();
        }
        return false;
    }

    /**
     * Marks the opponent's choice with the right-hand triangle on the button that now shows that
     * option; -1 or an unknown id marks nothing.
     */
    private void showAnswerForOtherPlayer(int position) {
        if (position == -1)
            return;
        for (int i = 0; i < randomlyOptionModelList.size(); i++) {
            if (position == randomlyOptionModelList.get(i).getServerPositionId()) {
                switch (i) {
                    case 0:
                        mFirstbuttonRightTriangle.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mSecondbuttonRightTriangle.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mThirdbuttonRightTriangle.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mFourthbuttonRightTriangle.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Marks the player's own choice with the left-hand triangle, matched by server position id
     * like showAnswerForOtherPlayer.
     */
    private void showMyAnswer(int position) {
        if (position == -1)
            return;
        for (int i = 0; i < randomlyOptionModelList.size(); i++) {
            if (position == randomlyOptionModelList.get(i).getServerPositionId()) {
                switch (i) {
                    case 0:
                        mFirstbuttonLeftTriangle.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mSecondButtonLeftTriangle.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mThirdButtonLeftTriangle.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mFourthButtonLeftTriangle.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            }
        }
    }

    /**
     * Turns on second chance so the next wrong tap leaves the other options open, and shows the
     * panel in its first-time form.
     */
    public void onSecondChanceClicked() {
        isSecondChanceAvilable = true;
        showSecondChanceView(1);
    }


    /**
     * Assistance that answers for the player: it stops the answer timers, marks the player as
     * answered and correct, and sends the correct option's id. The reveal follows from
     * sendAnswerSuccess, which calls selectCorrectAnswer when no dialog exists.
     */
    public void onCorrectAnswerClicked() {
        setAnswersNotClickable();
        if (mCounterAnswerTime != null) {
            mCounterAnswerTime.cancel();
            mAnswerTimerCounterRemeaningValue = 0;
        }
        if (mMyCountDownTimer != null) {
            mMyCountDownTimer.cancel();
            if (timeOutMediaPlayer != null)
                timeOutMediaPlayer.stop();

            mMyProgressCounterRemeaningValue = 0;
        }
        userSelectAnswer = true;
        isCorrectAnswer = true;
        switch (getCorrectAnswerPosition()) {
            case 0:
                mFirstbuttonLeftTriangle.setVisibility(View.VISIBLE);
                sendAnswer(randomlyOptionModelList.get(0).getServerPositionId(), 6);
                mFirstButton.setTextColor(getActivity().getResources().getColor(R.color.white));
                mFirstButton.setBackground(getActivity().getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));
                break;
            case 1:
                mSecondButtonLeftTriangle.setVisibility(View.VISIBLE);
                sendAnswer(randomlyOptionModelList.get(1).getServerPositionId(), 5);
                mSecondButton.setTextColor(getActivity().getResources().getColor(R.color.white));
                mSecondButton.setBackground(getActivity().getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));

                break;
            case 2:
                mThirdButtonLeftTriangle.setVisibility(View.VISIBLE);
                sendAnswer(randomlyOptionModelList.get(2).getServerPositionId(), 4);
                mThirdButton.setTextColor(getActivity().getResources().getColor(R.color.white));
                mThirdButton.setBackground(getActivity().getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));

                break;
            case 3:
                mFourthButtonLeftTriangle.setVisibility(View.VISIBLE);
                sendAnswer(randomlyOptionModelList.get(3).getServerPositionId(), 3);
                mFourthButton.setTextColor(getActivity().getResources().getColor(R.color.white));
                mFourthButton.setBackground(getActivity().getResources().getDrawable(R.drawable.correct_answer_button_bottom_sheet));

                break;

        }
    }

    @OnClick(R.id.other_answer_animated_relative_layout)
    public void getOherAnswerAction() {
    }

    /**
     * Hides two wrong options, checking the third, first, fourth and second buttons in that order.
     * removeCount starts at 1 and each hidden option raises it; once it passes 2, later buttons
     * are skipped. With the first option correct, the third and fourth are hidden. Exactly one
     * correct option among four is assumed.
     */
    public void onFiftyFiftyClicked() {
        int removeCount = 1;
        if (!randomlyOptionModelList.get(2).isCurrectAnswer()) {
            new FadeOutAnimation(mThirdButton).setDuration(500).animate();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mThirdButton.setVisibility(View.INVISIBLE);
                }
            }, 500);
            removeCount = 2;
        }
        if (!randomlyOptionModelList.get(0).isCurrectAnswer() && removeCount <= 2) {
            removeCount++;
            new FadeOutAnimation(mFirstButton).setDuration(500).animate();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFirstButton.setVisibility(View.INVISIBLE);
                }
            }, 500);
        }
        if (!randomlyOptionModelList.get(3).isCurrectAnswer() && removeCount <= 2) {
            removeCount++;
            new FadeOutAnimation(mFourthButton).setDuration(500).animate();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFourthButton.setVisibility(View.INVISIBLE);
                }
            }, 500);
        }
        if (!randomlyOptionModelList.get(1).isCurrectAnswer() && removeCount <= 2) {
            new FadeOutAnimation(mSecondButton).setDuration(500).animate();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSecondButton.setVisibility(View.INVISIBLE);
                }
            }, 500);
        }


    }


    /**
     * Cancels every timer and the time-up sound so none fires after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (mOtherCountDownTimer != null)
            mOtherCountDownTimer.cancel();
        if (mMyCountDownTimer != null)
            mMyCountDownTimer.cancel();
        if (timeOutMediaPlayer != null)
            timeOutMediaPlayer.stop();
        if (mCounterAnswerTime != null)
            mCounterAnswerTime.cancel();
        if (mTotalCounterQuestionTime != null)
            mTotalCounterQuestionTime.cancel();
        if (otherAnswerTimer != null)
            otherAnswerTimer.cancel();
        if (getOtherAnswerFromServerDirctory != null)
            getOtherAnswerFromServerDirctory.cancel();
        super.onDestroy();

    }

    /**
     * Keeps the context before the superclass call; it is used for resources, dialogs, animations
     * and the presenter.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    /**
     * The value 2 switches the panel to its second-time text before the visibility check, so the
     * text changes even when the panel is already shown; the slide-in runs only when the panel was
     * hidden.
     */
    public void showSecondChanceView(int secondChance) {

        if (secondChance == 2) {
            tvSecondChanceText.setText(getString(R.string.second_chance_second_time));
        }
        if (secondChanceView.getVisibility() == View.VISIBLE)
            return;
        secondChanceView.setVisibility(View.VISIBLE);
        Animation animSlide = AnimationUtils.loadAnimation(context,
                R.anim.left_right);
        secondChanceView.startAnimation(animSlide);
    }

    /**
     * Slides a view one width to the right over 500 ms, speeding up as it goes.
     */
    private Animation outToRightAnimation() {
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                +1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        outToRight.setDuration(500);
        outToRight.setInterpolator(new AccelerateInterpolator());
        return outToRight;
    }

    /**
     * Slides a view one width to the left over 500 ms, speeding up as it goes.
     */
    private Animation outToLeftAnimation() {
        Animation outtoLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        outtoLeft.setDuration(500);
        outtoLeft.setInterpolator(new AccelerateInterpolator());
        return outtoLeft;
    }

    /**
     * Tells the server the final result was received, with a flag for the offline game types; it
     * does nothing without a game response.
     */
    private void receptionFinalResult() {
        if (sendPlayingRequestResponse == null)
            return;

        ReceptionFinalResult receptionFinalResult = new ReceptionFinalResult(mAlMedanModel.getCurrentUser().getId(), sendPlayingRequestResponse.getResult().getGamePlayer().getId());
        presenter.receptionFinalResult(receptionFinalResult, gameType.equalsIgnoreCase(BaseActivity.GameTypes.OFFLINE_GAME.toString()) || gameType.equalsIgnoreCase(BaseActivity.GameTypes.OFFLINE_GAME_CHALANGE.toString()));
    }

    /**
     * Pauses the question when the app leaves the foreground. Offline games return without
     * stopping anything. Otherwise every timer and the sound stop while the remaining times saved
     * on the last ticks are kept for resumeAllCounter, and the time-up flag is cleared so the
     * sound can play again.
     */
    public void stopAllCounter() {
        if (isGameOffline()){
            System.out.println(" ++++>>>>====== >>>stopAllCounter :isGameOffline ");
            return;
        }
        if (mOtherCountDownTimer != null) {
            mOtherCountDownTimer.cancel();
        }
        if (mMyCountDownTimer != null)
            mMyCountDownTimer.cancel();
        if (timeOutMediaPlayer != null)
            timeOutMediaPlayer.stop();
        isTimeUpSoundPlayed = false;
        if (mCounterAnswerTime != null)
            mCounterAnswerTime.cancel();
        if (mTotalCounterQuestionTime != null)
            mTotalCounterQuestionTime.cancel();
        if (otherAnswerTimer != null)
            otherAnswerTimer.cancel();
        if (getOtherAnswerFromServerDirctory != null)
            getOtherAnswerFromServerDirctory.cancel();
        System.out.println("++++>>>>Stop counters ==> stopAllCounter()");

        System.out.println("++++>>>>Stop counters ==> mCounterAnswerTime : " + mAnswerTimerCounterRemeaningValue);
        System.out.println("++++>>>>Stop counters ==> mMyCountDownTimer : " + mMyProgressCounterRemeaningValue);
        System.out.println("++++>>>>Stop counters ==> mOtherCountDownTimer : " + mOtherProgressCounterRemeaningValue);
        System.out.println("++++>>>>Stop counters ==> mGetOtherAnsweWithSocket : " + mGetOtherPlayerAnswerWithTimeWithWebSocketRemeaningValue);
        System.out.println("++++>>>>Stop counters ==> Total Question time : " + mTotalQuestionTimeRemeaningValue);


        System.out.println("++++>>>>stopAllCounter :status is :"+questionStatus.toString());


    }

    /**
     * Restarts the question after the background. Offline: it sends a timeout if the answer window
     * ended while away and no send succeeded, or starts the total timer and player bar if they
     * never began. Online: nothing resumes once an end dialog exists, and each timer restarts from
     * its saved remainder only if more than one tick is left and its answer or timeout is still
     * pending. Both paths finish with moveToNextProcess.
     */
    public void resumeAllCounter() {
        isComeFromBackground = true;
        if (isGameOffline()){
            if(isQuestionTimePassed && isTotalQuestionTimeStarted && !isSendAnswerSuccess){
                sendAnswer(-1,2);
            }
            else if( !isTotalQuestionTimeStarted){
                startTotalQuestionTime();
                if (!userSelectAnswer && LiveGameActivity.isAppInForground)
                    startLeftProgressTimer();
            }
            moveToNextProcess();
            return;

        }

        if (dialog != null)
            return;


        if (mOtherProgressCounterRemeaningValue > 135 &&!recivedOtherPlayerAnswer && !isQuestionTimerForOtherPlayerCompleted && !isGameOffline()) {

            setTimer();
        }
        if (mMyProgressCounterRemeaningValue > 135 && !userSelectAnswer && !isQuestionTimerForOtherPlayerCompleted) {
            startLeftProgressTimer();
        }
        if (mAnswerTimerCounterRemeaningValue > 0 && !userSelectAnswer && !isQuestionTimerForOtherPlayerCompleted) {
            calcaluteAnswerTimer();
        }
        if ((mTotalQuestionTimeRemeaningValue / 1000) > 0 && !isQuestionTimerForOtherPlayerCompleted) {

            startTotalQuestionTime();
        }
        // Restarts socket-mode polling only if it had already begun (under 30 whole seconds left)
        // and has not run out.
        if((mGetOtherPlayerAnswerWithTimeWithWebSocketRemeaningValue/1000) > 0
                && (mGetOtherPlayerAnswerWithTimeWithWebSocketRemeaningValue/1000) < 30
                && !recivedOtherPlayerAnswer
                && !isQuestionTimerForOtherPlayerCompleted
                && isUseWebSocket
                && !isGameOffline()) {

            callGetOtherPlayerAnswerWithTimeWithWebSocket();

        }
        if (((mGetOtherPlayerAnswerWithTimeWithIgnorWebSocketRemeaningValue / 1000) > 0)
                && !recivedOtherPlayerAnswer
                && !isQuestionTimerForOtherPlayerCompleted
                && !isUseWebSocket
                && !isGameOffline())
            callGetOtherPlayerAnswerWithTimeWithIgnorWebSocket();
        // Hides the assistance panel for a player who has not answered yet.
        if(liveGameListener != null && !userSelectAnswer){
            liveGameListener.showMyAssistances(false);
        }

        moveToNextProcess();

    }

    /**
     * Repeats the reveal step that was interrupted. Moving to the next question also needs a
     * successful send and, except in boot games, at least one successful opponent poll.
     */
    private void moveToNextProcess() {
        System.out.println("SSSS++++>>>> questionStatus: "+questionStatus);
        switch (questionStatus){
            case IN_TIME:
                break;
            case SHOW_CORRECT_ANSWER_WITH_OTHER_ANSWERS:
                selectCorrectAnswer();
                break;
            case QUESTION_TIME_FINISHED:
                break;
            case SHOW_CORRECT_ONLY_ANSWER:
                showOnlyCorrectAnswer();
                break;
            case MOVE_NEXT_QUESTION:
                if(isSendAnswerSuccess && (isBootGame() || isGetOtherQuestionAnswerApiSuccess))
                    moveToNextQuestion();
                break;

        }
    }

    /**
     * When the connection returns, it closes the no-internet dialog and resends an answer the
     * player gave that has not been sent successfully.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if(event.isInternet()){
            mDialogNoInternet.dismiss();
            if(userSelectAnswer && !isSendAnswerSuccess){
                System.out.println("++++>>>> onNetworkChangeEvent/sendAnswer ");

                sendAnswer(userSelectAnswerId, 1);

            }

        }
    }

    /**
     * Both offline game types count as offline; the check is case-insensitive.
     */
    private boolean isGameOffline() {
        return gameType.equalsIgnoreCase(BaseActivity.GameTypes.OFFLINE_GAME.toString()) ||
                gameType.equalsIgnoreCase(BaseActivity.GameTypes.OFFLINE_GAME_CHALANGE.toString());
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private boolean isBootGame(){
        return gameType.equalsIgnoreCase(BaseActivity.GameTypes.BOOT_GAME.toString());
    }

    /**
     * Non-null once showEndGameDialog has run; many paths check it to stop sending, polling,
     * revealing or resuming.
     */
    private AlertDialog dialog = null;



    private void playCorrectAnswerSoundForFirstPlayer(){
        SoundUtil.playSoundWithOwnPlayer(getActivity(),SoundUtil.SoundName.answer_question_correct_first_player ,false);
    }

    private void playWrongAnswerSoundForFirstPlayer(){
        SoundUtil.playSoundWithOwnPlayer(getActivity(),SoundUtil.SoundName.answer_question_wrong_first_player ,false);
    }
    private void playCorrectAnswerSoundForOtherPlayer(){
        SoundUtil.playSoundWithOwnPlayer(getActivity(),SoundUtil.SoundName.answer_question_correct_other_player ,false);
    }

    private void playWrongAnswerSoundForOtherPlayer(){
        SoundUtil.playSoundWithOwnPlayer(getActivity(),SoundUtil.SoundName.answer_question_wrong_other_player ,false);
    }

    /**
     * Keeps the looping time-up player so the timers and cleanup code can stop it; the other
     * sounds are not kept.
     */
    private void playTimeUpSoundForFirstUser(){
         timeOutMediaPlayer = SoundUtil.playSoundWithOwnPlayer(getActivity(),SoundUtil.SoundName.times_up ,true);
    }

}
