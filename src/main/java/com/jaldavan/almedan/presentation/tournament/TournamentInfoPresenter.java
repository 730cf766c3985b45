/*
 * Loads one tournament's details and registers the current user in a competition, passing the
 * results to an attached ITournamentInfoView. Each call builds a NetworkEndPoint from
 * ApiClientForTournament and sends the stored token along with a request body. The request runs on
 * the IO scheduler and its callbacks are delivered on the Android main thread. The view is
 * attached and detached through attachView and detachView. Every callback checks it for null, so
 * responses that arrive after detachView are dropped. Exceptions thrown while building or
 * subscribing to a request are caught and reported to the view as a failure.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.gameNetwork.ApiClientForTournament;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.presentation.tournament.model.request.ActiveTournamentRequest;
import com.jaldavan.almedan.presentation.tournament.model.request.RegisterCompetitionRequest;
import com.jaldavan.almedan.presentation.tournament.model.response.RegisteringInCompetitionResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentInfoResponse;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scoped by ConnectScope, so one instance is shared within that Dagger scope.
 */
@ConnectScope
public class TournamentInfoPresenter implements ITournamentInfoPresenter {

    /**
     * Used only to build the error toast shown when registration fails.
     */
    private Context mContext;
    /**
     * Set by attachView and cleared by detachView. Every method checks it except
     * registeringInCompetition, which calls showProgressBar before any check.
     */
    private ITournamentInfoView mView;
    /**
     * Supplies the auth token and the current user's id and country code for every request.
     */
    private AlMedanModel mAlMedanModel;

    /**
     * Built by Dagger through TournamentInfoPresenter_Factory. The view is not available here and
     * must be set later with attachView.
     */
    @Inject
    public TournamentInfoPresenter(Context context, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(ITournamentInfoView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    /**
     * competitionIdForApi is passed to the endpoint on its own, while competitionId goes into the
     * request body with the user's id and country code. The progress bar is hidden on every
     * outcome, but the success callback fires only when the response reports success and carries a
     * result model.
     */
    @Override
    public void getTournamentDetails(String competitionIdForApi, String competitionId) {
        try {
            if (mView != null)
                mView.showProgressBar();
            System.out.println("Akl_Logs/getTournamentDetails/ tournamentId " + competitionIdForApi);
            // subscribeOn moves the network call to the IO pool. observeOn delivers onNext,
            // onError and onCompleted on the main thread, so the view can be touched directly.
            ApiClientForTournament.getClient().create(NetworkEndPoint.class)
                    .getInfoCompetition(mAlMedanModel.getToken(), competitionIdForApi, new ActiveTournamentRequest(mAlMedanModel.getCurrentUser().getId(), competitionId, mAlMedanModel.getCurrentUser().getCountryCode()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<TournamentInfoResponse>() {
                        // In RxJava 1, onCompleted follows onNext on success but is not called
                        // after onError. On success, hideProgressBar therefore runs twice, once
                        // here and once in onNext.
                        @Override
                        public void onCompleted() {
                            if (TournamentInfoPresenter.this.mView != null) {
                                TournamentInfoPresenter.this.mView.hideProgressBar();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (TournamentInfoPresenter.this.mView != null) {
                                TournamentInfoPresenter.this.mView.hideProgressBar();
                                TournamentInfoPresenter.this.mView.touramentInfoCallFail();
                            }
                        }

                        // A response that is null, not successful, or missing its result model
                        // only hides the progress bar. No fail callback is sent for it.
                        @Override
                        public void onNext(TournamentInfoResponse tournamentInfoResponse) {
                            if (TournamentInfoPresenter.this.mView != null) {
                                TournamentInfoPresenter.this.mView.hideProgressBar();
                                if (tournamentInfoResponse != null && tournamentInfoResponse.isSuccess()) {
                                    if (tournamentInfoResponse.getmResultModel() != null) {
                                        TournamentInfoPresenter.this.mView.touramentInfoCallSuccess(tournamentInfoResponse);
                                    }
                                }
                            }
                        }
                    });

        } catch (Exception ex) {
            // Catches synchronous failures, such as an exception raised while reading the current
            // user or creating the endpoint. Asynchronous errors arrive in onError instead.
            ex.printStackTrace();
            if (TournamentInfoPresenter.this.mView != null) {
                TournamentInfoPresenter.this.mView.hideProgressBar();
                TournamentInfoPresenter.this.mView.touramentInfoCallFail();
            }
        }
    }

    /**
     * Sends the caller's prebuilt request with the stored token. On a network error it also shows
     * a toast whose text comes from ExceptionHandler.
     */
    @Override
    public void registeringInCompetition(RegisterCompetitionRequest registerCompetitionRequest) {
        try {
            // Called without a null check, so this method expects a view to be attached.
            mView.showProgressBar();
            ApiClientForTournament.getClient().create(NetworkEndPoint.class)
                    .registeringInCompetition(mAlMedanModel.getToken(), registerCompetitionRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<RegisteringInCompetitionResponse>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.hideProgressBar();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (TournamentInfoPresenter.this.mView != null) {
                                Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                                TournamentInfoPresenter.this.mView.hideProgressBar();
                                TournamentInfoPresenter.this.mView.registeringInCompetitionCallFail();
                            }
                        }

                        // Only a successful response with a non-null result counts as success. A
                        // null response, isSuccess false, or a null result each call
                        // registeringInCompetitionCallFail. The log line prints the result's
                        // registered flag.
                        @Override
                        public void onNext(RegisteringInCompetitionResponse registeringInCompetitionResponse) {
                            if (TournamentInfoPresenter.this.mView != null) {
                                TournamentInfoPresenter.this.mView.hideProgressBar();
                                if (registeringInCompetitionResponse != null && registeringInCompetitionResponse.isSuccess()) {
                                    if (registeringInCompetitionResponse.getResult() != null) {
                                        TournamentInfoPresenter.this.mView.registeringInCompetitionCallSuccess(registeringInCompetitionResponse);
                                        System.out.println("Akl_Logs/registeringInCompetition/user id: " + registeringInCompetitionResponse.getResult().isRegister());
                                    } else {
                                        TournamentInfoPresenter.this.mView.registeringInCompetitionCallFail();
                                    }
                                } else {
                                    TournamentInfoPresenter.this.mView.registeringInCompetitionCallFail();
                                }
                            }
                        }
                    });
        } catch (Exception ex) {
            // No toast is shown on this path. The view only hides the progress bar and gets the
            // fail callback.
            ex.printStackTrace();
            if (TournamentInfoPresenter.this.mView != null) {
                TournamentInfoPresenter.this.mView.hideProgressBar();
                TournamentInfoPresenter.this.mView.registeringInCompetitionCallFail();
            }
        }

    }
}
