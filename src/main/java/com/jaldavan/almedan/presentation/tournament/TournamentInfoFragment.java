/*
 * Shows one tournament's details: sponsor image, description, a points progress bar, a
 * day/hour/minute/second countdown and a register-or-start button. When the shared
 * AppUtil.mainCompetitionModel is set, the screen is filled from it. Otherwise the tournament id
 * is taken from the hosting TournamentDetailsActivity and the presenter fetches the details, which
 * come back through touramentInfoCallSuccess. Registration goes through the same presenter and
 * returns through registeringInCompetitionCallSuccess, which marks the shared model as registered.
 * onCreateView must inject and bind the views before onViewCreated runs, because onViewCreated
 * uses the injected presenter and network service.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListActivity;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.gold.GoldActivity;
import com.jaldavan.almedan.presentation.tournament.model.request.RegisterCompetitionRequest;
import com.jaldavan.almedan.presentation.tournament.model.response.RegisteringInCompetitionResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentInfoResponse;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.font.FontChangeCrawler;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;

import javax.inject.Inject;

/**
 * A {@link Fragment} that shows the tournament details.
 */
public class TournamentInfoFragment extends BaseFragment implements ITournamentInfoView {

    /**
     * Bundle key under which newInstance stores the collected-points string that onCreate reads
     * back.
     */
    private static String COLLECT_POINT_HOLDER = "COLLECT_POINT_HOLDER";

    @BindView(R.id.img_tournament_photo)
    ImageView imgCover;

    @BindView(R.id.tv_tournament_desc)
    TextView tvDesc;

    @Inject
    ITournamentInfoPresenter mPresenter;
    @Inject
    NetworkStateService mNetworkState;
    private Dialog mDialogNoInternet;
    @Inject
    AlMedanModel mAlMedanModel;

    /**
     * Seconds left in the current minute of the countdown. onCreate replaces this with the current
     * clock second, and updateMinuts resets it to 60 for each later minute.
     */
    private int second = 60;
    /**
     * Points already collected, shown before the slash in the progress label, for example "0/300".
     */
    private String collectPoints = "0";
    private View rootView;

    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_mins)
    TextView tvMin;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.register_view)
    RelativeLayout registerInCompetitionButton;
    @BindView(R.id.active_tournament_view)
    LinearLayout activeTournamentView;
    @BindView(R.id.img_lock)
    ImageView imgLock;
    @BindView(R.id.tournaments_point_progress_bar)
    RoundedHorizontalProgressBar mTournamentPointsProgressBar;
    @BindView(R.id.tournaments_point_view)
    RelativeLayout tournamentsPointView;
    @BindView(R.id.tv_competition_start_end)
    TextView tvCompetitionStartOrEnd;
    @BindView(R.id.tv_progress_value)
    TextView tvTournamentPointValue;
    @BindView(R.id.tv_register_button_text)
    TextView tvRegisterButtonText;
    // Count Down Timer
    private CountDownTimer mCountDownTimer;
    /**
     * Remaining days, hours and minutes, parsed by showTimer and counted down by updateMinuts,
     * updateHours and updateDays.
     */
    private int day = 0;
    private int hour = 0;
    private int mins = 0;

    public TournamentInfoFragment() {
    }

    /**
     * Wraps the string in the arguments Bundle. onCreate reads it back with getString, which
     * returns "0" when the key is absent.
     */
    public static Fragment newInstance(String collectPointHolder) {
        TournamentInfoFragment fragment = new TournamentInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(COLLECT_POINT_HOLDER, collectPointHolder);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tournament_details, container, false);


        // Injection has to happen here, before onViewCreated, which uses mNetworkState and
        // mPresenter straight away.
        DaggerConnectComponent
                .builder()
                .appComponent(AlMedanApplication.get(getActivity()).getAppComponent())
                .build()
                .inject(this);
        ButterKnife.bind(this, rootView);
        // Must come after the inflate, because addFont walks rootView.
        addFont();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Captures the current clock second, from 0 to 59, so the first countdown minute only
            // lasts that many seconds.
            second = Calendar.getInstance().get(Calendar.SECOND);
            if (getArguments() != null) {
                collectPoints = getArguments().getString(COLLECT_POINT_HOLDER, "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the view and data.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The no-internet dialog is created up front so getTournamentDetailsById can show or
            // dismiss it later.
            mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);
            mPresenter.attachView(this);
            if (AppUtil.mainCompetitionModel != null) {
                activeTournamentView.setVisibility(View.VISIBLE);
                // updateUi reads the shared model directly, so it is only called in this branch,
                // where the model is known to be non-null.
                updateUi();
                if (AppUtil.mainCompetitionModel.getPoints() > 0) {
                    tvTournamentPointValue.setText(collectPoints + "/" + AppUtil.mainCompetitionModel.getPoints());
                    // The bar's maximum is the tournament's required points. The animation below
                    // starts from a 7% baseline; with 300 points, initValue = 300 * 7 / 100 = 21
                    // in integer arithmetic, so the bar animates from 0 to 21.
                    mTournamentPointsProgressBar.setMax(AppUtil.mainCompetitionModel.getPoints());
                    int initValue = (AppUtil.mainCompetitionModel.getPoints() * 7) / 100;  // 7% of the progress by default.
                    System.out.println("Dev_Log/collectPoints: " + AppUtil.mainCompetitionModel.getPoints() + " , initValue : " + initValue);
                    mTournamentPointsProgressBar.animateProgress(500, 0, initValue);
                    tournamentsPointView.setVisibility(View.VISIBLE);
                    imgLock.setVisibility(View.GONE);
                    registerInCompetitionButton.setBackgroundResource(R.drawable.button_round_corners_green);
                } else {
                    tournamentsPointView.setVisibility(View.GONE);
                    imgLock.setVisibility(View.GONE);
                    registerInCompetitionButton.setBackgroundResource(R.drawable.button_round_corners_green);
                }

                // Show Timer
                showTimer(AppUtil.mainCompetitionModel.getTime());
                // for register button
                if (AppUtil.mainCompetitionModel.isRegister()) {
                    tvRegisterButtonText.setText(R.string.start_competition);
                    imgLock.setVisibility(View.GONE);
                    registerInCompetitionButton.setBackgroundResource(R.drawable.button_round_corners_green);
                }
                // for start competition
                if (AppUtil.mainCompetitionModel.isStarted()) {
                    tvCompetitionStartOrEnd.setText(R.string.end_in);
                    registerInCompetitionButton.setBackgroundResource(R.drawable.button_round_corners_green);
                    imgLock.setVisibility(View.GONE);
                }

            } else {
                activeTournamentView.setVisibility(View.GONE);
                // Without a shared model, the tournament id comes from the host activity. The cast
                // assumes that this fragment is hosted by TournamentDetailsActivity.
                getTournamentDetailsById(((TournamentDetailsActivity) getActivity()).getTournamentId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.register_view)
    public void onRegisterButtonClicked() {

        // Assumes the shared model is set. A registered user with a positive point requirement
        // gets the success dialog; an unregistered user sends a registration request.
        if (AppUtil.mainCompetitionModel.isRegister()) { // Start Competition
            /// Checking Points
            if (AppUtil.mainCompetitionModel.getPoints() > 0) {
                showSuccessDialog();
            } else {
                Toasty.error(getActivity(), "TODO ...", Toast.LENGTH_LONG).show();
            }
        } else { // Register
            System.out.println("Dev_Logs/registeringInCompetition/ user id: " + mAlMedanModel.getCurrentUser().getId()
                    + "& deviceId: " + AppUtils.getDevicUID(getActivity()) + "&  competitionId :"
                    + AppUtil.mainCompetitionModel.getId());
            // The request carries the competition id, user id, username, device UID, token,
            // picture URI and country code. The answer arrives in
            // registeringInCompetitionCallSuccess.
            mPresenter.registeringInCompetition(new RegisterCompetitionRequest(
                    AppUtil.mainCompetitionModel.getId(),
                    mAlMedanModel.getCurrentUser().getId(),
                    mAlMedanModel.getCurrentUser().getUsername(),
                    AppUtils.getDevicUID(getActivity()),
                    mAlMedanModel.getToken(),
                    mAlMedanModel.getCurrentUser().getPictureUri(),
                    mAlMedanModel.getCurrentUser().getCountryCode() ));
        }

    }

    public void getTournamentDetailsById(String tournamentId) {
        try {
            // When online, any shown no-internet dialog is dismissed and details are requested
            // only for a non-empty id. When offline, the dialog is shown and no request is made.
            if (mNetworkState.isNetworkConnected(getContext())) {
                mDialogNoInternet.dismiss();
                if (!TextUtils.isEmpty(tournamentId))
                    mPresenter.getTournamentDetails(tournamentId, AppUtils.getDevicUID(getActivity()));
            } else {
                mDialogNoInternet.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void addFont() {
        // Replaces the typeface of every view in the inflated tree with the bold app font.
        FontChangeCrawler fontChanger = new FontChangeCrawler(getContext().getAssets(), AppUtil.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) rootView);
    }


    @Override
    public void showProgressBar() {
        // The instanceof check makes these calls do nothing when the host is a different activity.
        if (getActivity() instanceof TournamentDetailsActivity) {
            ((TournamentDetailsActivity) getActivity()).showProgressBar();
        }
    }

    @Override
    public void hideProgressBar() {
        if (getActivity() instanceof TournamentDetailsActivity) {
            ((TournamentDetailsActivity) getActivity()).hideProgressBar();
        }
    }

    public void updateUi() {
        // The sponsor image path is appended to the current image server prefix. The app logo is
        // shown if loading fails.
        if (!TextUtils.isEmpty(AppUtil.mainCompetitionModel.getSponsorImage())) {
            Glide.with(getActivity())
                    .load(AppUtil.Server.currentImageServer + AppUtil.mainCompetitionModel.getSponsorImage())
                    .error(R.drawable.logo)
                    .into(imgCover);
        }
        if (AppUtil.mainCompetitionModel != null && !TextUtils.isEmpty(AppUtil.mainCompetitionModel.getDetails())) {
            tvDesc.setText(AppUtil.mainCompetitionModel.getDetails());
        }

        // Set Link of Term & Condition
        ((TournamentDetailsActivity) getActivity()).setTermesConditionsURL(AppUtil.mainCompetitionModel.getTermesConditionsURL());
    }

    @Override
    public void touramentInfoCallSuccess(TournamentInfoResponse response) {
        // Details from the server fill the description only when no shared model exists, so the
        // shared model's text takes precedence.
        if (!TextUtils.isEmpty(response.getmResultModel().getSponsorImage())) {
            Glide.with(getActivity())
                    .load(AppUtil.Server.currentImageServer + response.getmResultModel().getSponsorImage())
                    .error(R.drawable.logo)
                    .into(imgCover);
        }
        if (AppUtil.mainCompetitionModel == null && !TextUtils.isEmpty(response.getmResultModel().getDetails())) {
            tvDesc.setText(response.getmResultModel().getDetails());
        }

        // Set Link of Term & Condition
        ((TournamentDetailsActivity) getActivity()).setTermesConditionsURL(response.getmResultModel().getTermesConditionsURL());
    }

    @Override
    public void touramentInfoCallFail() {

    }

    @Override
    public void registeringInCompetitionCallSuccess(RegisteringInCompetitionResponse response) {
        // Marking the shared model registered makes the next button click take the "start
        // competition" path in onRegisterButtonClicked.
        if (response.getResult().isRegister()) {
            showSuccessDialog();
            AppUtil.mainCompetitionModel.setRegister(true);

            AppUtil.mainCompetitionModel.setRegister(true);
            tvRegisterButtonText.setText(R.string.start_competition);
            if (AppUtil.mainCompetitionModel.isStarted()) {
                registerInCompetitionButton.setBackgroundResource(R.drawable.button_round_corners_green);
                imgLock.setVisibility(View.GONE);
            } else {
                registerInCompetitionButton.setBackgroundResource(R.drawable.button_round_corners_green);
                imgLock.setVisibility(View.GONE);
            }

        } else {
            // The registration result said not registered, so an error toast is shown and the
            // button keeps its register state.
            Toasty.error(getActivity(), "حدث خطآ في التسجيل.. يرجي المحاوله لاحقا.!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void registeringInCompetitionCallFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces the Arabic locale each time the fragment resumes.
        SharedFunction.changeLanguage(getActivity(), "ar");
        SharedFunction.saveLocale(getActivity(), "ar");
    }

    @OnClick(R.id.tv_prizes)
    public void onPrizesButtonClicked() {
        try {
            // Opens a text screen with the reward text and the "prizes" title, only when both the
            // model and the text are present.
            if (AppUtil.mainCompetitionModel != null && !TextUtils.isEmpty(AppUtil.mainCompetitionModel.getReword()))
                getActivity().startActivity(DisplayTextActivity.getInstance(getActivity(), AppUtil.mainCompetitionModel.getReword(), getString(R.string.prizes)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_competition_rules)
    public void onCompetitionRulesButtonClicked() {
        try {
            // Opens the same text screen with the tournament details under the "competition rules"
            // title.
            if (AppUtil.mainCompetitionModel != null && !TextUtils.isEmpty(AppUtil.mainCompetitionModel.getDetails()))
                getActivity().startActivity(DisplayTextActivity.getInstance(getActivity(), AppUtil.mainCompetitionModel.getDetails(), getString(R.string.competition_rules)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show & start Timer from a "day:hour:min" string
     */
    public void showTimer(String date) {
        if (!(TextUtils.isEmpty(date))) {
            // Parses "day:hour:min" left to right and stops at the first missing or blank part.
            // For "2:5:30", day = 2, hour = 5 and mins = 30.
            String[] splitArray = date.split(":");

            if (splitArray.length > 0 && !TextUtils.isEmpty(splitArray[0].trim())) {
                day = Integer.parseInt(splitArray[0].trim());
                tvDay.setText(day + "");

                if (splitArray.length > 1 && !TextUtils.isEmpty(splitArray[1].trim())) {
                    hour = Integer.parseInt(splitArray[1].trim());
                    tvHour.setText(hour + "");
                    if (splitArray.length > 2 && !TextUtils.isEmpty(splitArray[2].trim())) {
                        mins = Integer.parseInt(splitArray[2].trim());
                        tvMin.setText(mins + "");
                    }
                }

                // The seconds field shows the clock second captured in onCreate, not a value from
                // the string.
                tvSecond.setText(second + "");

                // With all of day, hour and minutes at zero, no timer is started and the display
                // stays static.
                if (day > 0 || hour > 0 || mins > 0){
                    startTimer();
                }
            }
        }
    }

    /**
     * Counts down the remaining seconds of the current minute, ticking every second. A zero second
     * skips straight to the minute cascade.
     */
    private void startTimer(){
        if (second == 0) {
            updateMinuts();
            return;
        }
        mCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds, so 59,999
                // ms shows as 59.
                second = (int) (millisUntilFinished / 1000);
                updateUI();
            }

            @Override
            public void onFinish() {
                // Once the seconds have fully elapsed, the cascade moves on to the next minute.
                second = 0;
                updateUI();
                updateMinuts();
            }
        }.start();
    }

    /**
     * Resets the second count to a full minute before moving on. Example: "1:0:0" with second = 20
     * counts 20 s, then updateMinuts and updateHours find nothing left, so updateDays sets day 0,
     * hour 23, mins 59 and a 60 s timer starts.
     */
    private void updateMinuts() {
        try {
            second = 60;
            if (mins > 0) {
                mins--;
                startTimer();
            } else {
                updateHours();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Borrows an hour when minutes are exhausted, refilling minutes to 59. If no hours are left,
     * it falls through to days.
     */
    private void updateHours() {
        try {
            if (hour > 0) {
                hour--;
                mins = 59;
                startTimer();
            } else {
                updateDays();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Borrows a day when hours and minutes are exhausted, refilling to 23 hours and 59 minutes.
     */
    private void updateDays() {
        try {
            if (day > 0) {
                day--;
                hour = 23;
                mins = 59;
                startTimer();
            } else {
                // All units are exhausted, so the display is zeroed. mCountDownTimer is non-null
                // here because this path is only reached once a timer has finished.
                mCountDownTimer.cancel();
                 day = 0;
                 second = 0;
                 hour = 0;
                 mins =0;
                 updateUI();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads hours, minutes and seconds to two digits, for example 7 becomes "07". Days are shown
     * unpadded.
     */
    private void updateUI() {
        String timerDaySrt = String.valueOf(day);
        String timerHourStr = hour < 10 ? "0" + hour : String.valueOf(hour);
        String timerMinStr = mins < 10 ? "0" + mins : String.valueOf(mins);
        String timerSecondStr = second < 10 ? "0" + second : String.valueOf(second);

        tvDay.setText(timerDaySrt);
        tvHour.setText(timerHourStr);
        tvMin.setText(timerMinStr);
        tvSecond.setText(timerSecondStr);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the countdown so its callbacks no longer update the views once the fragment is
        // gone.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the timer cancelled before the view is released, so
        // neither updates views that no longer exist.
        mPresenter.detachView();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Builds a borderless dialog with a transparent background, showing the point requirement
     * between two string resources. Both action buttons open their screen and then dismiss the
     * dialog.
     */
    public void showSuccessDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_tournament_register_success);

            // Dialog Widgets
            ImageView imgClose = (ImageView) dialog.findViewById(R.id.ic_close);
            TextView tvPointsNeeded = (TextView) dialog.findViewById(R.id.tv_points_needed);
            Button btnPlayNow = (Button) dialog.findViewById(R.id.btn_play_now);
            Button btnGoToShopping = (Button) dialog.findViewById(R.id.btn_go_shopping);


            tvPointsNeeded.setText(getString(R.string.points_needed) + " " + AppUtil.mainCompetitionModel.getPoints() + " " + getString(R.string.points_needed_part2));

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Go To play Now Screen --> Categories .
            btnPlayNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Play now" opens the categories list.
                    startActivity(CategoriesListActivity.getStartingIntent(getActivity()));
                    dialog.dismiss();
                }
            });

            btnGoToShopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "Go shopping" opens the gold screen.
                    startActivity(GoldActivity.getStartingIntent(getActivity()));
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
