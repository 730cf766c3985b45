/*
 * Loads pages of tournament history for an attached view and keeps every winner received so far;
 * their count is the offset of the next request. Each getTournamentHistory call sends one request
 * for up to 20 entries on an IO thread and delivers the result on the main thread. There it hides
 * the view's progress bar and reports success or failure. attachView must come before a request so
 * the callbacks can reach a view.
 */
package com.jaldavan.almedan.presentation.tournament;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.gameNetwork.ApiClientForTournament;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;
import com.jaldavan.almedan.presentation.tournament.model.response.TournamentHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class TournamentHistoryPresenter implements ITournamentHistoryPresenter {
    private Context mContext;
    private ITournamentHistoryView mView;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * Grows only on successful non-empty pages and is never cleared, so each new request continues
     * after the last loaded entry.
     */
    private List<TournamentHistoryResponse.WinnerResponse> mWinnerResponseList = new ArrayList<>();


    @Inject
    public TournamentHistoryPresenter(Context context, NetworkEndPoint
            mNetworkEndPoint, AlMedanModel mAlMedanModel) {
        this.mContext = context;
        this.mNetworkEndPoint = mNetworkEndPoint;
        this.mAlMedanModel = mAlMedanModel;
    }

    @Override
    public void attachView(ITournamentHistoryView mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }


    @Override
    public void getTournamentHistory() {
        try {
            // For example, after pages of 20 and 13 entries the offset is 33, and the next request
            // asks for up to 20 more starting there.
            int offset = mWinnerResponseList.size();
            int maxNumber = 20;
            ApiClientForTournament.getClient().create(NetworkEndPoint.class)
                    .getTournamentHistory(mAlMedanModel.getToken(), offset, maxNumber)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Subscriber<TournamentHistoryResponse>() {
                @Override
                public void onCompleted() {
                    mView.hideProgressBar();
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        mView.hideProgressBar();
                        mView.touramentHistoryCallFail();
                    }
                }

                @Override
                public void onNext(TournamentHistoryResponse response) {
                    if (mView != null) {
                        mView.hideProgressBar();
                        // An unsuccessful or empty page only hides the progress bar. The list
                        // stays unchanged, so the next request repeats the same offset.
                        if (response != null && response.isSuccess() && response.getmWinnerResponseList() != null && response.getmWinnerResponseList().size() > 0) {
                            mWinnerResponseList.addAll(response.getmWinnerResponseList());
                            mView.touramentHistoryCallSuccess(response);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (mView != null) {
                mView.hideProgressBar();
                mView.touramentHistoryCallFail();

            }
        }
    }
}
