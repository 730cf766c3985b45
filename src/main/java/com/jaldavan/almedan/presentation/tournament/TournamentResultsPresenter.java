/*
 * Fetches a tournament's results in pages of 20, and the current user's own rank, from the
 * tournament API, and pushes the outcome to the attached ITournamentResultsView. Each request runs
 * on the io scheduler and delivers its callbacks on the Android main thread. mPlayerModelList
 * keeps every player received so far; its size is the offset of the next page and decides whether
 * a reply counts as the first page. attachView must come before either request, and after
 * detachView most callbacks check for a null view and drop the reply.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.gameNetwork.ApiClientForTournament;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.presentation.tournament.model.request.ActiveTournamentRequest;
import com.jaldavan.almedan.presentation.tournament.model.response.MyTournamentRankResponse;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentResultsListResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class TournamentResultsPresenter implements ITournamentResultsPresenter {

    private Context mContext;

    private AlMedanModel mAlMedanModel;

    private ITournamentResultsView mView;
    // players received so far; its size is the offset of the next page
    private List<TournamentResultsListResponse.PlayerModel> mPlayerModelList = new ArrayList<TournamentResultsListResponse.PlayerModel>();
    /**
     * Set when a request starts and read when its reply arrives, so it holds the value from the
     * most recent getTournamentResults call.
     */
    boolean isFirstPage = false;
    @Inject
    public TournamentResultsPresenter(Context context, AlMedanModel Model) {
        mContext = context;
        mAlMedanModel = Model;
    }

    @Override
    public void attachView(ITournamentResultsView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    @Override
    public void getTournamentResults(String tournamentId) {
        try {
            // After two pages of 20, currentCount is 40, so the request starts at offset 40 and
            // isFirstPage stays false.
            int currentCount = mPlayerModelList.size();
            isFirstPage=false;
            if(mPlayerModelList.size()==0){
                isFirstPage = true;
            }
            mView.showProgressBar();
            // The last two arguments are the offset and the page size of 20.
            ApiClientForTournament.getClient()
                    .create(NetworkEndPoint.class)
                    .getTournamentResults(this.mAlMedanModel.getToken(), tournamentId, currentCount, 20)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<TournamentResultsListResponse>() {
                        @Override
                        public void onCompleted() {
                            mView.hideProgressBar();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure on any page, not only the first, is reported as a results
                            // failure.
                            if (mView != null) {
                                mView.hideProgressBar();
                                mView.touramentResultsCallFail();
                            }
                        }

                        @Override
                        public void onNext(TournamentResultsListResponse response) {

                            if (mView != null) {
                                mView.hideProgressBar();
                                // A failed, null or empty reply only hides the progress bar;
                                // nothing is appended, so the next scroll asks for the same offset
                                // again.
                                if (response != null && response.isSuccess() && response.getmPlayerModelList() != null && response.getmPlayerModelList().size()>0) {
                                    mView.touramentResultsCallSuccess(response, isFirstPage);
                                    // Appending after the view is told is what moves the next
                                    // offset forward, for example from 20 to 40.
                                    mPlayerModelList.addAll(response.getmPlayerModelList());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Errors thrown while building or starting the request are reported the same way as
            // onError.
            e.printStackTrace();
            if (mView != null) {
                mView.hideProgressBar();
                mView.touramentResultsCallFail();
            }
        }

    }

    @Override
    public void getMyRank(String tournamentId, String deviceId) {
        try {
            mView.showProgressBar();
            // The rank request carries the current user's id, the device id and the user's country
            // code.
            ActiveTournamentRequest activeTournamentRequest = new ActiveTournamentRequest(mAlMedanModel.getCurrentUser().getId(), deviceId,mAlMedanModel.getCurrentUser().getCountryCode());


            ApiClientForTournament.getClient()
                    .create(NetworkEndPoint.class)
                    .getMyRanking(this.mAlMedanModel.getToken(), tournamentId, activeTournamentRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<MyTournamentRankResponse>() {
                        @Override
                        public void onCompleted() {
                            if (mView != null) {
                                mView.hideProgressBar();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Rank failures are only logged and hide the progress bar; the view
                            // gets no failure callback, so the own-rank row keeps its state.
                            System.out.println("Error in my rank/ " + ExceptionHandler.getMessage(e, mContext));
                            if (mView != null) {
                                mView.hideProgressBar();
                            }
                        }

                        @Override
                        public void onNext(MyTournamentRankResponse response) {
                            if (mView != null) {
                                mView.hideProgressBar();
                                // Only a successful reply with a result model reaches the view,
                                // which reads the rank from that model without a null check.
                                if (response != null && response.isSuccess() && response.getmResultModel()!=null) {
                                    mView.myRankCallSuccess(response);
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            if (mView != null) {
                mView.hideProgressBar();
            }
        }
    }


}
