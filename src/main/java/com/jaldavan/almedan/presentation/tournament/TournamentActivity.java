/*
 * Entry screen for tournaments that either shows the history list or forwards to the details
 * screen for the active competition. onCreate injects dependencies, attaches itself to the
 * presenter and, when online, asks for the active tournament. A result with a competition triggers
 * a registration-info request, and that second callback copies time and start state onto the
 * competition, publishes it through AppUtil.mainCompetitionModel and opens
 * TournamentDetailsActivity before finishing. Every other outcome places TournamentHistoryFragment
 * in the frame layout. The active response is held in a field between the two callbacks.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldavan.almedan.AlMedanApplication;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.BaseActivity;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkStateService;
import com.jaldavan.almedan.presentation.connect.dagger.DaggerConnectComponent;
import com.jaldavan.almedan.presentation.custom.AppUtils;
import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.CompetitionRegistrationInfo;
import com.jaldavan.almedan.util.AppUtil;
import com.jaldavan.almedan.util.SharedFunction;

import javax.inject.Inject;

public class TournamentActivity extends BaseActivity implements ITournamentView {
    /**
     * Set in onCreate and re-checked in onResume; addFragment does nothing while it is null.
     */
    private FragmentManager mFragmentManager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @Inject
    AlMedanModel mAlMedanModel;
    @Inject
    ITournamentPresenter mPresenter;
    /**
     * Starts at "0" and changes only when registration info carries a positive integer.
     */
    private String collectPoints = "0";
    private Dialog mDialogNoInternet;
    /**
     * Written only by showActiveTournamentFragment and read by competitionRegistrationInfoSuccess,
     * so that callback depends on the first request having succeeded with a competition.
     */
    private ActiveTournamentResponse mActiveTournamentResponse;

    @Inject
    NetworkStateService mNetworkState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament);
        ButterKnife.bind(this);
        AppUtils.rotateBackIcon(getWindow().getDecorView().getRootView());
        // Injection has to finish before the next lines, which use mNetworkState and mPresenter.
        DaggerConnectComponent.builder()
                .appComponent(AlMedanApplication.get(this).getAppComponent())
                .build()
                .inject(this);
        mDialogNoInternet = mNetworkState.dialogNoInternet(this, true, true);
        // Attached before any request is made, so presenter callbacks have a view to reach.
        mPresenter.attachView(this);
        mFragmentManager = getSupportFragmentManager();
        // When offline, the dialog is shown but the history fragment is still added below. Online,
        // the active tournament is asked for.
        if (!mNetworkState.isNetworkConnected(TournamentActivity.this)) {
            mDialogNoInternet.show();
            hideProgressBar();
        } else {
            mPresenter.getActiveTournament(AppUtils.getDevicUID(TournamentActivity.this));
        }
        // Runs in both branches, so history is visible at once; a later active-tournament result
        // may replace it again or leave the screen.
        showTournamentHistoryFragment();
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Forces Arabic on every resume; any exception here is logged and ignored so the
            // screen still resumes.
            SharedFunction.changeLanguage(this, "ar");
            SharedFunction.saveLocale(TournamentActivity.this, "ar");
            if (mFragmentManager == null) {
                mFragmentManager = getSupportFragmentManager();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void activeTouramentSuccess(ActiveTournamentResponse mActiveTournamentResponse) {
        // A successful response whose model has a competition leads to the details flow; a missing
        // competition, a null response or a failure flag each show history.
        if (mActiveTournamentResponse != null && mActiveTournamentResponse.isSuccess()) {
            if(mActiveTournamentResponse.getmActiveTournamentModel().getCompetition() != null){
                showActiveTournamentFragment(mActiveTournamentResponse);
            }else {
                showTournamentHistoryFragment();
            }
        } else {
            showTournamentHistoryFragment();
        }
    }

    @Override
    public void competitionRegistrationInfoSuccess(CompetitionRegistrationInfo competitionRegistrationInfo) {
        try {
            if (competitionRegistrationInfo != null && competitionRegistrationInfo.getCompetitionModel() != null) {
                // Example: "25" parses to 25, so collectPoints becomes "25"; "0" keeps the prior
                // value; a non-numeric string throws into the catch below, which also skips the
                // navigation.
                if (!TextUtils.isEmpty(competitionRegistrationInfo.getCompetitionModel().getCollectPoints())
                        && Integer.parseInt(competitionRegistrationInfo.getCompetitionModel().getCollectPoints()) > 0) {
                    collectPoints = competitionRegistrationInfo.getCompetitionModel().getCollectPoints();
                }
            }
            // Time and started are kept on the outer model, so they are copied onto the
            // competition before it is passed on.
            ActiveTournamentResponse.CompetitionModel mCompetitionModel
                    = mActiveTournamentResponse.getmActiveTournamentModel().getCompetition();
            mCompetitionModel.setTime(mActiveTournamentResponse.getmActiveTournamentModel().getTime());
            mCompetitionModel.setStarted(mActiveTournamentResponse.getmActiveTournamentModel().isStarted());
            // A static hand-off read by TournamentDetailsActivity.initView, where a non-null value
            // opens its details tab.
            AppUtil.mainCompetitionModel = mCompetitionModel;
            startActivity(TournamentDetailsActivity.getTournamentDetailsIntent(TournamentActivity.this,
                    mCompetitionModel.getName(), mCompetitionModel.getId(),
                    mCompetitionModel.getNumberOfWinners(), collectPoints));
            // Finishing removes this screen, so back from the details screen does not return here.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showActiveTournamentFragment(ActiveTournamentResponse mActiveTournamentResponse) {
        this.mActiveTournamentResponse = mActiveTournamentResponse;
        ActiveTournamentResponse.CompetitionModel model = mActiveTournamentResponse.getmActiveTournamentModel().getCompetition();
        mPresenter.getCompetitionRegistrationInfo(model.getId(), AppUtils.getDevicUID(TournamentActivity.this));
    }

    @Override
    public void activeTouramentFail() {
        showTournamentHistoryFragment();
    }

    private void showTournamentHistoryFragment() {
        addFragment(new TournamentHistoryFragment());
    }

    private void addFragment(Fragment fragment) {
        try {
            if (mFragmentManager == null || fragment == null) return;
            // replace swaps out any earlier fragment, so repeated history calls leave a single
            // one; zero animations make the swap instant, and a commit after state saving throws
            // into the catch.
            mFragmentManager.beginTransaction().setCustomAnimations(0, 0)
                    .replace(R.id.tournament_frame_layout, fragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setScreenTitle(String title){
        // The null check makes the call a no-op when the title view is not bound.
        if(tvTitle != null) tvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
