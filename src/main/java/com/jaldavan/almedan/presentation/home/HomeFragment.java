/*
 * Drives the app's home screen. onCreateView inflates and binds the layout, injects collaborators
 * and registers on the EventBus, then asks IHomePresenter for the offline-game count, device-token
 * registration and the active tournament, whose results come back through the IHomeView callbacks.
 * The active tournament is cached in the static AppUtil.mainCompetitionModel, which the tournament
 * card, the points progress bar and the registration timer dialog all read. The dialog runs a
 * day/hour/minute/second countdown kept in fields and advanced by chained CountDownTimers, with
 * updateMinuts, updateHours and updateDays borrowing from the next larger unit. Coins, connection
 * status and the rewarded-ad button are refreshed on every onResume, and the presenter and
 * EventBus registration are released in onDestroyView.
 */
package com.jaldavan.almedan.presentation.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.jaldavan.almedan.Ads.IAdsCallBack;
import com.jaldavan.almedan.Ads.Rewarded_Ad;
import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.base.BaseFragment;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.event.CartClickEvent;
import com.jaldavan.almedan.event.CoinClickEvent;
import com.jaldavan.almedan.event.NetworkChangeEvent;
import com.jaldavan.almedan.event.UpdateGoldEvent;
import com.jaldavan.almedan.firebaseNotification.FirebaseToken;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;
import com.jaldavan.almedan.presentation.category.categories_list.CategoriesListFragment;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.dialog.AppDialog;
import com.jaldavan.almedan.presentation.history.GamesHistoryActivity;
import com.jaldavan.almedan.presentation.history.PeopleChallengedActivity;
import com.jaldavan.almedan.presentation.home.dagger.DaggerHomeComponent;
import com.jaldavan.almedan.presentation.tournament.TournamentActivity;
import com.jaldavan.almedan.presentation.tournament.TournamentDetailsActivity;
import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.CompetitionRegistrationInfo;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;
import com.jaldavan.almedan.util.font.FontChangeCrawler;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements IHomeView {

    @BindView(R.id.toolbar_coin_text_view)
    TextView mToolbarCoinText;
    @BindView(R.id.toolbar_discount_image_view)
    ImageView mToolbar_discount_image_view;
    @BindView(R.id.tournaments_point_progress_bar)
    RoundedHorizontalProgressBar mTournamentPointsProgressBar;
    @BindView(R.id.tournaments_point_view)
    RelativeLayout tournamentsPointView;
    @BindView(R.id.tv_progress_value)
    TextView tvTournamentPointValue;
    @BindView(R.id.fragment_buy_gold_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_offline_game_count)
    TextView mOfflineGameCountTextView;
    @BindView(R.id.img_connected)
    CircleImageView imgConnected;
    @BindView(R.id.tv_connected)
    TextView tvConnected;
    @BindView(R.id.img_main_background)
    ImageView imgMainBackground;
    @BindView(R.id.img_cup)
    ImageView imgCup;
    @BindView(R.id.img_tournament_cup)
    ImageView imgTournamentCup;
    @BindView(R.id.progress_reconnected)
    SpinKitView mSpinKitProgress;
    /**
     * Shown or hidden by the availability callbacks in isRewardedAdAvailable.
     */
    @BindView(R.id.ad_reward_btn)
    ImageView ad_reward_btn;

    @Inject
    IHomePresenter mPresenter;

    @Inject
    NetworkStateService mNetworkState;
    @Inject
    NetworkEndPoint mNetworkEndPoint;
    @Inject
    AlMedanModel mAlMedanModel;

    View rootView;
    /**
     * Created once per view from NetworkStateService; shown when the reward button is tapped
     * offline and dismissed when a NetworkChangeEvent reports internet again.
     */
    private Dialog mDialogNoInternet;
    /**
     * Captured in onCreate and used to build intents from the dialog's click listener and the
     * tournament card.
     */
    private Activity activity;
    private Rewarded_Ad rewardedAd;

    /**
     * Countdown labels of the registration dialog; assigned each time showTimerDialog builds it
     * and written by updateUI, so they refer to the most recently built dialog.
     */
    TextView tvDay;
    TextView tvHour;
    TextView tvMin;
    TextView tvSecond;
    /**
     * Remaining countdown state shared by showTimerDialog, startTimer, the update* rollover
     * methods and updateUI; second is the length in seconds of the current timer chunk, 60 for a
     * full minute.
     */
    private int day = 0;
    private int hour = 0;
    private int mins = 0;
    private int second = 60;
    /**
     * Set in onViewCreated and cleared in onDestroy; setStatus touches the status views only while
     * it is true.
     */
    private boolean isPassedOnonViewCreated = false;
    /**
     * The current countdown chunk; each startTimer call replaces it, and it is cancelled when the
     * dialog closes or the view or fragment is destroyed.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Collected tournament points as returned by the registration-info request, passed unchanged
     * to TournamentDetailsActivity; stays "0" until a positive value arrives.
     */
    private String collectPoints = "0";

    /**
     * Registers the device token only when the token saved under DEVICE_TOKEN_HOLDER in the
     * accountCreation preferences differs, ignoring case, from the current Firebase token. The
     * static BaseActivity.isDeviceChecked flag limits this to one request per process, and since
     * the flag is set only after a request is sent, an offline check leaves it false so a later
     * view creation can retry.
     */
    private void checkCurrentToken() {
        if (!getActivity().getSharedPreferences("accountCreation", 0).getString("DEVICE_TOKEN_HOLDER", "").equalsIgnoreCase(new FirebaseToken().getToken())) {
            if (!BaseActivity.isDeviceChecked) {
                if (mNetworkState.isNetworkConnected(getContext())) {
                    mPresenter.registerDeviceToken();
                    BaseActivity.isDeviceChecked = true;
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPassedOnonViewCreated = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity for the intents built later in click listeners.
        activity = getActivity();

        try {
            // Seeds second with the current wall-clock second of the minute (0 to 59), so the
            // first countdown chunk runs that many seconds before the first minute rollover; at
            // 14:05:23 it is 23.
            second = Calendar.getInstance().get(Calendar.SECOND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main_home, container, false);

        // Injection has to come before anything below uses mPresenter, mNetworkState,
        // mNetworkEndPoint or mAlMedanModel.
        DaggerHomeComponent.builder().appComponent(AlMedanApplication.get(getContext()).getAppComponent()).build().inject(this);

        // Walks the freshly inflated view tree and applies the bold font to it.
        addFont();

        // Binding precedes EventBus registration, so the subscriber methods that touch bound views
        // can only run once the views exist; onDestroyView unregisters to keep the pair balanced.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);

        mDialogNoInternet = mNetworkState.dialogNoInternet(getContext(), true, true);

        // Attaching before the requests below lets the presenter deliver their results to this
        // view.
        mPresenter.attachView(this);

        // Nothing tournament-related is requested offline, so the home artwork stays as the layout
        // defines it until a view is created with a connection.
        if (mNetworkState.isNetworkConnected(getContext())) {
            mPresenter.getOfflineCount();

            checkCurrentToken();

            // Once the registration dialog has been shown in this process, the cached competition
            // is reused instead of fetched, unless a successful profile edit set
            // isEditProfileSuccess, which forces a fresh request; activeTouramentSuccess clears
            // that flag again.
            if (AppUtil.isTournamentRegisterDialogShown && !AppUtil.isEditProfileSuccess) {
                if (AppUtil.mainCompetitionModel != null) {
                    updateHomeUIWithCurrentActiveTournament();
                }
            } else {
                mPresenter.getActiveTournament(AppUtils.getDevicUID(getContext()));
            }
        }

        // With no discount the badge is INVISIBLE rather than GONE, so it keeps its space in the
        // toolbar.
        if (RemoteConfigMangaer.getInstance(getActivity()).getDiscountAmount() > 0) {
            mToolbar_discount_image_view.setVisibility(View.VISIBLE);
        } else {
            mToolbar_discount_image_view.setVisibility(View.INVISIBLE);
        }

        // Shows the current IS_USE_WEBSOCKET and ANSWER_QUESTION_TIME remote config values in a
        // long toast every time the view is created.
        Toasty.success(getActivity(), "IS_USE_WEBSOCKET : "+RemoteConfigMangaer.IS_USE_WEBSOCKET+"\n ANSWER_QUESTION_TIME : "+ RemoteConfigMangaer.ANSWER_QUESTION_TIME, Toast.LENGTH_LONG).show();

        //RewardedAd
        rewardedAd = new Rewarded_Ad(mNetworkEndPoint, mAlMedanModel, getActivity(), mProgressBar);
        // rewardedAd has to be constructed before this call, since both availability paths call
        // into it.
        isRewardedAdAvailable();
        return rootView;
    }

    /**
     * Must run after inflation because it walks rootView, which is null before onCreateView
     * assigns it.
     */
    public void addFont() {
        FontChangeCrawler fontChanger = new FontChangeCrawler(getContext().getAssets(), AppUtil.FontNames.FONT_BOLD);
        fontChanger.replaceFonts((ViewGroup) rootView);
    }

    /**
     * Runs two independent checks that set the same button: the remote config
     * isRewardedAdAvailable flag and the asynchronous isAdAvailable lookup for the
     * android_rewarded key. Each path shows the button only if the ad also reports itself loaded
     * and hides it otherwise, so the visibility that sticks is the one set by whichever callback
     * completes last.
     */
    public void isRewardedAdAvailable(){
        if(RemoteConfigMangaer.getInstance((Activity) getContext()).isRewardedAdAvailable()){
            rewardedAd.isLoadedSuccessfully(new IAdsCallBack() {
                @Override
                public void result(boolean isAvailable) {
                    if(isAvailable){
                        ad_reward_btn.setVisibility(View.VISIBLE);
                    }else {
                        ad_reward_btn.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            ad_reward_btn.setVisibility(View.GONE);;
        }

        RemoteConfigMangaer.getInstance(getActivity()).isAdAvailable("android_rewarded", new IAdsCallBack() {
            @Override
            public void result(boolean isAvailable) {
                if(isAvailable){
                    rewardedAd.isLoadedSuccessfully(new IAdsCallBack() {
                        @Override
                        public void result(boolean isLoaded) {
                            if(isLoaded){
                                ad_reward_btn.setVisibility(View.VISIBLE);
                            }else {
                                ad_reward_btn.setVisibility(View.GONE);
                            }
                        }
                    });
                }else {
                    ad_reward_btn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows the user's coins truncated to an int, so 12.9 shows as 12; if the model, user or
     * statistics are missing the text is left as it was.
     */
    private void initView() {
        try {
            if (mAlMedanModel != null && mAlMedanModel.getCurrentUser() != null && mAlMedanModel.getCurrentUser().getUserStatistics() != null)
                mToolbarCoinText.setText(String.valueOf((int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The counter is revealed only once the presenter reports a count.
     */
    @Override
    public void updateOfflineGameCount(int count) {
        mOfflineGameCountTextView.setVisibility(View.VISIBLE);
        mOfflineGameCountTextView.setText(String.valueOf(count));
    }

    /**
     * Rebuilds the tournament look from the cached AppUtil.mainCompetitionModel without fetching
     * it. The points row starts at "0/points"; if the user is registered, the registration-info
     * request later replaces the 0 through competitionRegistrationInfoSuccess. A competition with
     * no points hides the row, and any exception is printed, leaving the UI partly updated.
     */
    private void updateHomeUIWithCurrentActiveTournament() {
        try {
            imgMainBackground.setImageDrawable(getContext().getDrawable(R.drawable.background_with_out_cup));
            imgCup.setImageDrawable(getContext().getDrawable(R.drawable.ic_cup));
            imgTournamentCup.setImageDrawable(getContext().getDrawable(R.drawable.home_cup_with_red_point));

            if (AppUtil.mainCompetitionModel.getPoints() > 0) {
                if (AppUtil.mainCompetitionModel.isRegister()) {
                    mPresenter.getCompetitionRegistrationInfo(AppUtil.mainCompetitionModel.getId(), AppUtils.getDevicUID(getContext()));
                }

                tournamentsPointView.setVisibility(View.VISIBLE);
                tvTournamentPointValue.setText("0/" + AppUtil.mainCompetitionModel.getPoints());
                mTournamentPointsProgressBar.setMax(AppUtil.mainCompetitionModel.getPoints());
                mTournamentPointsProgressBar.animateProgress(500, 0, 7);
            } else {
                tournamentsPointView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void activeTouramentSuccess(ActiveTournamentResponse response) {
        // Any missing link in the response chain counts as no active tournament: default artwork,
        // the cache cleared so the tournament card opens TournamentActivity, and the points row
        // hidden.
        if (
                response == null ||
                        !response.isSuccess() ||
                        response.getmActiveTournamentModel() == null ||
                        response.getmActiveTournamentModel().getCompetition() == null
        ) {
            imgMainBackground.setImageDrawable(getContext().getDrawable(R.drawable.account_background));
            imgCup.setImageDrawable(getContext().getDrawable(R.drawable.ic_box));
            imgTournamentCup.setImageDrawable(getContext().getDrawable(R.drawable.ic_trophy));
            AppUtil.mainCompetitionModel = null;
            tournamentsPointView.setVisibility(View.GONE);
            return;
        }

        // Clearing this lets later view creations reuse the cache again after a profile edit
        // forced this fetch.
        AppUtil.isEditProfileSuccess = false;

        // The competition is cached and given the time, registration and started values that the
        // response carries on its wrapper, because the dialog and the tournament card read them
        // only from the competition.
        AppUtil.mainCompetitionModel = response.getmActiveTournamentModel().getCompetition();
        AppUtil.mainCompetitionModel.setTime(response.getmActiveTournamentModel().getTime());
        AppUtil.mainCompetitionModel.setRegister(response.getmActiveTournamentModel().isRegister());
        AppUtil.mainCompetitionModel.setStarted(response.getmActiveTournamentModel().isStarted());

        imgMainBackground.setImageDrawable(getContext().getDrawable(R.drawable.background_with_out_cup));
        imgCup.setImageDrawable(getContext().getDrawable(R.drawable.ic_cup));
        imgTournamentCup.setImageDrawable(getContext().getDrawable(R.drawable.home_cup_with_red_point));


        ActiveTournamentResponse.CompetitionModel model = response.getmActiveTournamentModel().getCompetition();

        // Same points handling as updateHomeUIWithCurrentActiveTournament, applied to the fresh
        // response.
        if (model.getPoints() > 0) {
            if (AppUtil.mainCompetitionModel.isRegister()) {
                mPresenter.getCompetitionRegistrationInfo(model.getId(), AppUtils.getDevicUID(getContext()));
            }

            tournamentsPointView.setVisibility(View.VISIBLE);
            tvTournamentPointValue.setText("0/" + model.getPoints());
            mTournamentPointsProgressBar.setMax(model.getPoints());
            mTournamentPointsProgressBar.animateProgress(500, 0, 7);
        } else {
            tournamentsPointView.setVisibility(View.GONE);
        }

        // The static flag limits the registration dialog to once per process; later views reuse
        // the cache through onCreateView instead.
        if (!AppUtil.isTournamentRegisterDialogShown) {
            showTimerDialog();
            AppUtil.isTournamentRegisterDialogShown = true;
        }
    }

    /**
     * Accepts only a collected-points string that parses to a positive integer: "35" with a
     * competition of 100 points shows "35/100" and animates the bar to 35. An empty, zero or
     * non-numeric value leaves the "0/points" display and collectPoints unchanged, a
     * NumberFormatException being caught below.
     */
    @Override
    public void competitionRegistrationInfoSuccess(CompetitionRegistrationInfo info) {
        try {
            if (info != null && info.getCompetitionModel() != null && !TextUtils.isEmpty(info.getCompetitionModel().getCollectPoints()) && Integer.parseInt(info.getCompetitionModel().getCollectPoints()) > 0) {
                tvTournamentPointValue.setText(info.getCompetitionModel().getCollectPoints() + "/" + AppUtil.mainCompetitionModel.getPoints());
                mTournamentPointsProgressBar.animateProgress(2000, 0, Integer.parseInt(info.getCompetitionModel().getCollectPoints()));

                collectPoints = info.getCompetitionModel().getCollectPoints();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void activeTouramentFail() {
        // Only a short toast; the home artwork is left as it was.
        Toast.makeText(getActivity(), "activeTouramentFail", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each resume forces the Arabic locale and reattaches the presenter, which onDestroyView
     * detaches, then refreshes the ad button, coins and the connection status stored in
     * AppUtil.LAST_STATUS.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            SharedFunction.changeLanguage(getActivity(), "ar");
            SharedFunction.saveLocale(getActivity(), "ar");

            if (mPresenter != null) {
                mPresenter.attachView(this);
            }
            isRewardedAdAvailable();
            initView();
            setStatus(AppUtil.LAST_STATUS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread; when internet returns the no-internet dialog is dismissed, and
     * showProgressBar does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.isInternet()) {
            mDialogNoInternet.dismiss();
            showProgressBar();
        }
    }

    /**
     * Coin and buy-gold taps are forwarded as events to whichever subscriber handles purchases.
     */
    @OnClick({R.id.img_coin, R.id.btn_buy_gold})
    public void onCoinClick() {
        EventBus.getDefault().post(new CoinClickEvent());
    }

    @OnClick({R.id.buy_gold_cart})
    public void onCartClick() {
        EventBus.getDefault().post(new CartClickEvent());
    }

    @OnClick({R.id.btn_play_now})
    public void onPlayNowClick() {
        addFragment(new CategoriesListFragment());
    }

    /**
     * Shows the rewarded ad only with a connection; otherwise the shared no-internet dialog
     * appears.
     */
    @OnClick({R.id.ad_reward_btn})
    public void onAdRewardClick(){
        if(mNetworkState.isInternet()){
            rewardedAd.show();
        }else {
            mDialogNoInternet.show();
        }
    }

    /**
     * Cancelling here as well as in onDestroyView stops a running chunk when the fragment itself
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isPassedOnonViewCreated = false;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases what onCreateView acquired, so the next onCreateView can attach and register
        // again without a double EventBus registration.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void showErrorMessage(String message) {
        AppDialog.showMessageDialog(getActivity(), true, message);
    }

    @OnClick({R.id.holder_question_settings})
    public void onOpenDeveloperSettingsClicked() {

    }

    @OnClick({R.id.card_offline_games_container})
    public void onOfflineGameViewClicked() {
        startActivity(new Intent(getActivity(), PeopleChallengedActivity.class));
    }

    @OnClick({R.id.historyContainer})
    public void onGamesArchiveViewClicked() {
        startActivity(GamesHistoryActivity.getStartingIntent(getActivity(), null, null));
    }

    /**
     * With no cached competition or an empty id the tournament list opens; otherwise the details
     * screen opens directly for the cached competition with the collected points known so far.
     */
    @OnClick({R.id.card_tournament_container})
    public void onTournamentViewClicked() {
        if (AppUtil.mainCompetitionModel == null || TextUtils.isEmpty(AppUtil.mainCompetitionModel.getId())) {
            startActivity(new Intent(getActivity(), TournamentActivity.class));
        } else {
            startActivity(TournamentDetailsActivity.getTournamentDetailsIntent(activity,
                    AppUtil.mainCompetitionModel.getName(),
                    AppUtil.mainCompetitionModel.getId(),
                    AppUtil.mainCompetitionModel.getNumberOfWinners(),
                    collectPoints));
        }
    }

    /**
     * Main-thread refresh of the coin counter when gold changes elsewhere; the value is read from
     * the shared model, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateGoldEvent(UpdateGoldEvent event) {
        mToolbarCoinText.setText(String.valueOf((int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins()));
    }

    /**
     * Posts the update to the UI thread so it can be called from any thread. Nothing happens
     * unless the fragment is visible, attached and its view was created. The status is compared
     * ignoring case with the ServiceStatusEnum names; Online and Offline show a coloured dot,
     * Reconnecting swaps the dot for the spinner, and any other string leaves the views unchanged.
     */
    public void setStatus(final String status) {
        try {
            if (isAttachedToActivity()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only touch the views once they have been created and bound
                        if (isPassedOnonViewCreated) {
                            if (tvConnected != null && imgConnected != null && mSpinKitProgress != null) {
                                if (status.equalsIgnoreCase(ServiceStatusEnum.Online.toString())) {
                                    tvConnected.setText(getString(R.string.connected));
                                    imgConnected.setImageResource(R.color.colorGreenDark);
                                    imgConnected.setVisibility(View.VISIBLE);
                                    mSpinKitProgress.setVisibility(View.GONE);
                                } else if (status.equalsIgnoreCase(ServiceStatusEnum.Offline.toString())) {
                                    tvConnected.setText(getString(R.string.offline));
                                    imgConnected.setImageResource(R.color.red);
                                    imgConnected.setVisibility(View.VISIBLE);
                                    mSpinKitProgress.setVisibility(View.GONE);

                                } else if (status.equalsIgnoreCase(ServiceStatusEnum.Reconnecting.toString())) {
                                    tvConnected.setText(getString(R.string.reconnecting));
                                    imgConnected.setVisibility(View.GONE);
                                    mSpinKitProgress.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires isVisible, so a hidden or not yet shown fragment receives no status updates.
     */
    public boolean isAttachedToActivity() {
        return isVisible() && getActivity() != null;
    }

    /**
     * Names matched case-insensitively against the status strings passed to setStatus.
     */
    public enum ServiceStatusEnum {
        Online,
        Offline,
        Reconnecting
    }

    /**
     * Builds the registration dialog from the cached competition and reads its time as
     * "days:hours:minutes". Missing trailing parts keep whatever the fields already held; an
     * unparsable number throws, which is caught below so no dialog appears. The dialog is shown
     * only when the time string is non-empty, and the timer starts only if days, hours or minutes
     * is positive.
     */
    public void showTimerDialog() {
        try {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_tournament_register);

            final Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), AppUtil.FontNames.FONT_BOLD);
            ImageView closeIcon = (ImageView) dialog.findViewById(R.id.ic_close);
            TextView competitionName = (TextView) dialog.findViewById(R.id.tv_competition_name);
            TextView competitionEndText = (TextView) dialog.findViewById(R.id.tv_competition_end_text);
            Button button = (Button) dialog.findViewById(R.id.btn_register_now);
            tvDay = (TextView) dialog.findViewById(R.id.tv_day);
            tvHour = (TextView) dialog.findViewById(R.id.tv_hour);
            tvMin = (TextView) dialog.findViewById(R.id.tv_mins);
            tvSecond = (TextView) dialog.findViewById(R.id.tv_second);

            tvDay.setTypeface(typeface);
            tvHour.setTypeface(typeface);
            tvMin.setTypeface(typeface);
            tvSecond.setTypeface(typeface);

            if (AppUtil.mainCompetitionModel.isStarted()) {
                competitionEndText.setText(R.string.end_in);
            }

            competitionName.setText(AppUtil.mainCompetitionModel.getName());

            if (AppUtil.mainCompetitionModel.isRegister()) {
                button.setText(getString(R.string.start_competition));
            }

            // With "1:2:30" and second 23 the dialog shows 1, 2, 30 and 23; the first chunk counts
            // those 23 seconds, then minutes roll over to 29 and full 60-second chunks follow.
            String time = AppUtil.mainCompetitionModel.getTime();
            if (!TextUtils.isEmpty(time)) {
                String[] allTime = time.split(":");
                if (allTime.length > 0 && !TextUtils.isEmpty(allTime[0].trim())) {
                    day = Integer.parseInt(allTime[0].trim());
                    tvDay.setText("" + day);

                    if (allTime.length > 1 && !TextUtils.isEmpty(allTime[1].trim())) {
                        hour = Integer.parseInt(allTime[1].trim());
                        tvHour.setText("" + hour);

                        if (allTime.length > 2 && !TextUtils.isEmpty(allTime[2].trim())) {
                            mins = Integer.parseInt(allTime[2].trim());
                            tvMin.setText("" + mins);
                        }
                    }
                    tvSecond.setText("" + second);

                    if (day > 0 || hour > 0 || mins > 0) {
                        startTimer();
                    }
                }

                // Closing stops the countdown and writes the remaining time back as
                // "day:hour:mins", dropping the seconds, so later reads of getTime see the reduced
                // value.
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        dialog.dismiss();

                        AppUtil.mainCompetitionModel.setTime(day + ":" + hour + ":" + mins);
                    }
                });

                // Registering saves the remaining time the same way before opening the details
                // screen with the collected points.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        dialog.dismiss();

                        AppUtil.mainCompetitionModel.setTime(day + ":" + hour + ":" + mins);

                        startActivity(TournamentDetailsActivity.getTournamentDetailsIntent(activity,
                                AppUtil.mainCompetitionModel.getName(),
                                AppUtil.mainCompetitionModel.getId(),
                                AppUtil.mainCompetitionModel.getNumberOfWinners(),
                                collectPoints));
                    }
                });

                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts down the current chunk of second seconds, ticking every second, and continues the
     * chain through updateMinuts when it finishes. Each call replaces mCountDownTimer, so only the
     * latest chunk can be cancelled.
     */
    private void startTimer() {
        // A zero-length timer would finish inside start(), and mCountDownTimer would then hold it
        // rather than the next minute's timer, so the rollover happens here instead.
        if (second == 0) {
            updateMinuts();
            return;
        }
        mCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining milliseconds, so 59,400 ms shows as 59.
                second = (int) (millisUntilFinished / 1000);
                updateUI();
            }

            @Override
            public void onFinish() {
                // Rollover happens here, once the chunk has fully elapsed.
                second = 0;
                updateUI();
                updateMinuts();
            }
        }.start();
    }

    /**
     * Starts the next full minute: second goes back to 60 and one minute is taken, or with no
     * minutes left an hour is borrowed through updateHours.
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
     * Borrows an hour as 59 minutes plus the 60-second chunk, so 0:1:0 becomes 0:0:59 with a new
     * timer; with no hours left a day is borrowed.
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
     * Borrows a day as 23 hours and 59 minutes; when days are also used up the countdown has
     * ended, so every field is zeroed and redrawn without starting another timer.
     */
    private void updateDays() {
        try {
            if (day > 0) {
                day--;
                hour = 23;
                mins = 59;
                startTimer();
            } else {
                mCountDownTimer.cancel();
                day = 0;
                second = 0;
                hour = 0;
                mins = 0;
                updateUI();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Hours, minutes and seconds are zero-padded to two digits (5 becomes "05") while days are
     * not, and a fresh full chunk shows second as "60". It writes to the dialog labels, which
     * showTimerDialog must have assigned first.
     */
    private void updateUI() {
        String updateDay = String.valueOf(day);
        String updateHour = hour < 10 ? "0" + hour : String.valueOf(hour);
        String updateMins = mins < 10 ? "0" + mins : String.valueOf(mins);
        String updateSecond = second < 10 ? "0" + second : String.valueOf(second);

        tvDay.setText(updateDay);
        tvHour.setText(updateHour);
        tvMin.setText(updateMins);
        tvSecond.setText(updateSecond);
    }

}
