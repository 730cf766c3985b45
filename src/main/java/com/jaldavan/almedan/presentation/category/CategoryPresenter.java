/*
 * Loads per-category data for the category screen and pushes it to an attached ICategoryView.
 * loadCategoryState starts two independent network calls, one for the weekly winning history and
 * one for the category stats. Each call runs on an IO thread and delivers its result on the
 * Android main thread. Every callback checks the view for null, so results that arrive after
 * detachView are dropped, but errors still show a toast through the injected Context.
 */
package com.jaldavan.almedan.presentation.category;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.LeaderboardResponse;
import com.jaldavan.almedan.data.network.response.StatsResponse;
import com.jaldavan.almedan.data.network.response.WeeklyWinningHistoryResponse;
import com.jaldavan.almedan.presentation.category.dagger.CategoryScope;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@CategoryScope
public class CategoryPresenter implements ICategoryPresenter {

    private static final String REGION = "world";
    private Context mContext;
    private ICategoryView mView;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    private boolean mIsSuccessStats,mIsSuccessChampion;
    private User mChampion;
    private Stats mMyStats;

    @Inject
    public CategoryPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(ICategoryView iCategoryView) {
        mView = iCategoryView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void load(String Cid) {
    }


    @Override
    public void loadCategoryState(String Cid){

        // Both requests start without waiting for each other. loadStats and loadChampion can
        // therefore reach the view in either order, and the first response that succeeds or fails
        // hides the progress bar, even if the other request is still running.
        getweeklyWinningHistory(Cid);
        // The token is read from the model at call time. subscribeOn applies to the source
        // wherever it sits in the chain, so the request runs on the IO scheduler, while the
        // callbacks run on the main thread, where touching views and showing a Toast is allowed.
        // The returned subscription is not kept, so a detached view is handled only through the
        // null checks.
        mNetworkEndPoint.getCategoryStats(mAlMedanModel.getToken(), Cid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<StatsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The Toast needs only the context, so it shows even when no view is
                        // attached; ExceptionHandler turns the throwable into the displayed
                        // message.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) mView.hideProgressBar();
                    }

                    @Override
                    public void onNext(StatsResponse statsResponse) {
                        // A response whose isSuccess is false is ignored entirely, so this
                        // callback leaves the progress bar as it is.
                        if (mView != null && statsResponse.isSuccess()) {
                            mView.loadStats(statsResponse.getResult());
                            mView.hideProgressBar();

                        }
                    }

                });


    }

    /**
     * Public, and also called by loadCategoryState, so calling both requests the history twice.
     */
    public void getweeklyWinningHistory(String Cid){
        mNetworkEndPoint.getweeklyWinningHistory(mAlMedanModel.getToken(),Cid ,0, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<WeeklyWinningHistoryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) mView.hideProgressBar();
                    }

                    @Override
                    public void onNext(WeeklyWinningHistoryResponse weeklyWinningHistoryResponse) {
                        if (mView != null && weeklyWinningHistoryResponse.isSuccess()) {
                            // The first list entry is treated as the champion. An empty history
                            // sets no champion on the view but still hides the progress bar.
                            if (!weeklyWinningHistoryResponse.getResult().isEmpty())
                                mView.loadChampion(weeklyWinningHistoryResponse.getResult().get(0));
                            mView.hideProgressBar();

                        }
                    }

                });


    }

    private class CombinedCallResponse {
        LeaderboardResponse leaderBoardResponse;
        StatsResponse statsResponse;
        CombinedCallResponse(LeaderboardResponse leaderBoardResponse,StatsResponse statsResponse) {
            this.leaderBoardResponse = leaderBoardResponse;
            this.statsResponse = statsResponse;

        }

    }
}
