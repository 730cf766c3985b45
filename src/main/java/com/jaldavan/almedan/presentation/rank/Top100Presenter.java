/*
 * Fetches ranking data from the network for an ITop100View and delivers it on the main thread.
 * load requests the first 20 entries of the global rank for a category, either across all
 * countries or for the current user's country. loadWinnerPerWeek zips one page of the weekly rank
 * with the user's own weekly rank. Each stream stores its results in fields during onNext and
 * hands them to the view in onCompleted. Delivery happens only while a view is attached between
 * attachView and detachView. Errors show a long toast and hide the progress bar.
 */
package com.jaldavan.almedan.presentation.rank;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.UserDataRequest;
import com.jaldavan.almedan.data.network.response.GeneralWinnerResponse;
import com.jaldavan.almedan.data.network.response.MyRankResponse;
import com.jaldavan.almedan.data.network.response.WinnersResponse;
import com.jaldavan.almedan.presentation.rank.dagger.RankScope;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RankScope
public class Top100Presenter implements ITop100Presenter {

    private Context mContext;
    private ITop100View mView;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * Success flags of the latest responses. The data fields below change only when the matching
     * response succeeds, so a failed response leaves the previous data to be shown.
     */
    private boolean mIsSuccessRank, mIsSuccessMyRank;
    private List<WinnersResponse.WinningUserModel> mListRank;
    private List<GeneralWinnerResponse.WinnerModel> mGeneralListRank;
    /**
     * Only loadWinnerPerWeek sets this field. load passes whatever it holds, which is null before
     * any weekly load.
     */
    private MyRankResponse mMyRank;

    /**
     * With RankScope, one component holds a single instance. attachView replaces any view attached
     * earlier.
     */
    @Inject
    public Top100Presenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(ITop100View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void load(boolean isAllCountries, String categoryId) {
        // Starts at skip 0 with 20 as the count, as in loadWinnerPerWeek's paging. The region is
        // null for all countries. The request runs on the io scheduler and the callbacks run on
        // the main thread, so view calls happen on the UI thread.
        mNetworkEndPoint.getGlobalRank(mAlMedanModel.getToken(), categoryId, 0, 20, getRegion(isAllCountries))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GeneralWinnerResponse>() {
                    @Override
                    public void onCompleted() {
                        // The view is checked because the request may finish after detachView.
                        if (mView != null) {
                            mView.hideProgressBar();
                            mView.displayGeneralRank(mGeneralListRank, mMyRank);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast uses the stored context, not the view, so it still shows after
                        // detach.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(GeneralWinnerResponse response) {
                        // On a failed response the earlier list stays in place and is displayed
                        // again in onCompleted.
                        mIsSuccessRank = response.isSuccess();

                        if (mIsSuccessRank) {
                            mGeneralListRank = response.getResult();
                        }
                    }
                });
    }

    @Override
    public void loadMyWeeklyRank(String categoryId) {

    }


    @Override
    public void loadWinnerPerWeek(String categoryId, int skip) {
        System.out.println("..... skip : " + skip);
        // zip waits for both responses before it builds a CombinedCallResponse, so onNext sees a
        // page and the own rank together. An error from either request goes to onError. skip
        // selects the page, and the count stays 20.
        Observable.zip(
                mNetworkEndPoint.getWeeklyRank(mAlMedanModel.getToken(), categoryId, skip, 20)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                mNetworkEndPoint.getMyRankForWeek(mAlMedanModel.getToken(), new UserDataRequest(mAlMedanModel.getCurrentUser().getId()), categoryId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()),
                (leaderBoard, myRank) -> new CombinedCallResponse(leaderBoard, myRank)).subscribe(new Subscriber<CombinedCallResponse>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideProgressBar();
                    mView.displayRank(mListRank, mMyRank);
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                if (mView != null) {
                    mView.hideProgressBar();
                }
            }

            @Override
            public void onNext(CombinedCallResponse response) {
                // Both responses must succeed before the list and the own rank are replaced. If
                // either fails, neither field changes.
                mIsSuccessRank = response.leaderBoardResponse.isSuccess();
                mIsSuccessMyRank = response.rankingResponse.isSuccess();

                if (mIsSuccessRank && mIsSuccessMyRank) {
                    mListRank = response.leaderBoardResponse.getResult();
                    mMyRank = response.rankingResponse;
                }
            }
        });
    }

    // null region means all countries
    private String getRegion(boolean isAllCountries) {
        // When isAllCountries is false, the current user's country code limits the ranking to that
        // country. For example, false returns the user's code, and true returns null.
        String result;
        if (isAllCountries) {
            result = null;
        } else {
            result = mAlMedanModel.getCurrentUser().getCountryCode();
        }
        Log.i("test", "getRegion: " + result);

        return result;
    }

    /**
     * Holds one value from each zipped stream so that onNext can read both.
     */
    private class CombinedCallResponse {
        WinnersResponse leaderBoardResponse;
        MyRankResponse rankingResponse;

        CombinedCallResponse(WinnersResponse leaderBoardResponse, MyRankResponse rankingResponse) {
            this.leaderBoardResponse = leaderBoardResponse;
            this.rankingResponse = rankingResponse;
        }
    }

}
