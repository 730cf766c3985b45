/*
 * Fetches the current user's registration info for a competition and checks for an active
 * tournament, passing results to an attached ITournamentView. Both calls build the request body
 * from the stored user's id and country code plus the given competition id, and send the stored
 * token. Each call runs on the IO scheduler and reports on the main thread. The view is set with
 * attachView and cleared with detachView, and callbacks skip it when it is null.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.gameNetwork.ApiClientForTournament;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.presentation.tournament.model.request.ActiveTournamentRequest;
import com.jaldavan.almedan.presentation.tournament.model.response.ActiveTournamentResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.CompetitionRegistrationInfo;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class TournamentPresenter implements ITournamentPresenter {

    /**
     * Stored but not read by any method here.
     */
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    /**
     * Set by attachView and cleared by detachView. getCompetitionRegistrationInfo calls
     * showProgressBar on it before any null check.
     */
    private ITournamentView mView;
    private AlMedanModel mAlMedanModel;

    /**
     * Injected by Dagger through TournamentPresenter_Factory. A view must be attached before
     * getCompetitionRegistrationInfo is called.
     */
    @Inject
    public TournamentPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(ITournamentView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * Both outcomes go through competitionRegistrationInfoSuccess. A network error passes null, so
     * the view must treat a null argument as a failure. A successful response is passed as it is,
     * with no success check.
     */
    @Override
    public void getCompetitionRegistrationInfo(String competitionIdForApi, String competitionId) {
        try {
            mView.showProgressBar();
            ApiClientForTournament.getClient().create(NetworkEndPoint.class)
                    .getCompetitionRegistrationInfo(mAlMedanModel.getToken(), competitionIdForApi, new ActiveTournamentRequest(mAlMedanModel.getCurrentUser().getId(), competitionId, mAlMedanModel.getCurrentUser().getCountryCode()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CompetitionRegistrationInfo>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.hideProgressBar();
                            }
                        }

                        // onCompleted is not called after onError in RxJava 1, so the progress bar
                        // is hidden here as well.
                        @Override
                        public void onError(Throwable e) {
                            if (TournamentPresenter.this.mView != null) {
                                TournamentPresenter.this.mView.hideProgressBar();
                                TournamentPresenter.this.mView.competitionRegistrationInfoSuccess(null);
                            }
                        }

                        @Override
                        public void onNext(CompetitionRegistrationInfo competitionRegistrationInfo) {
                            if (TournamentPresenter.this.mView != null) {
                                TournamentPresenter.this.mView.hideProgressBar();
                                TournamentPresenter.this.mView.competitionRegistrationInfoSuccess(competitionRegistrationInfo);
                            }
                        }
                    });
        } catch (Exception e) {
            // A synchronous failure here only hides the progress bar. The view gets no callback
            // with a result, unlike the onError path.
            e.printStackTrace();
            if (TournamentPresenter.this.mView != null) {
                TournamentPresenter.this.mView.hideProgressBar();
            }
        }
    }

    /**
     * Shows no progress bar, yet each outcome hides it. Any response, including an unsuccessful
     * one, goes to activeTouramentSuccess, while network errors and synchronous exceptions both go
     * to activeTouramentFail.
     */
    @Override
    public void getActiveTournament(String competitionId) {

        try {
            System.out.println("Akl_Logs/Active tournament check call TournamentPresenter");
            ApiClientForTournament.getClient().create(NetworkEndPoint.class)
                    .getActiveTournament(mAlMedanModel.getToken(), new ActiveTournamentRequest(mAlMedanModel.getCurrentUser().getId(), competitionId, mAlMedanModel.getCurrentUser().getCountryCode()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ActiveTournamentResponse>() {
                        // On success, onNext has already hidden the progress bar, so this second
                        // hide repeats it.
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.hideProgressBar();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (TournamentPresenter.this.mView != null) {
                                TournamentPresenter.this.mView.hideProgressBar();
                                TournamentPresenter.this.mView.activeTouramentFail();
                            }
                        }

                        @Override
                        public void onNext(ActiveTournamentResponse activeTournamentResponse) {
                            if (TournamentPresenter.this.mView != null) {
                                TournamentPresenter.this.mView.hideProgressBar();
                                TournamentPresenter.this.mView.activeTouramentSuccess(activeTournamentResponse);
                            }
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
            if (TournamentPresenter.this.mView != null) {
                TournamentPresenter.this.mView.hideProgressBar();
                TournamentPresenter.this.mView.activeTouramentFail();
            }
        }

    }
}
