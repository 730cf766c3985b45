/*
 * Loads game history pages from NetworkEndPoint and accumulates them in one list that it hands to
 * the attached IGameHistoryView. Each request uses the list's current size as its offset, unless
 * it is a refresh, which clears the list and starts at 0. Work is subscribed on the io scheduler
 * and observed on the main thread. onNext appends the page, and onCompleted passes the whole list
 * to the view. attachView must be called before either load method, since both call mView at once.
 */
package com.jaldavan.almedan.presentation.history;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.GameHistoryResponse;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class GamesHistoryPresenter implements IGamesHistoryPresenter {
    private IGameHistoryView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;
    /**
     * Shared by both load methods, and its size is the offset for the next page.
     */
    private List<GameHistoryResponse.GameHistoryModel> historyModelList = new ArrayList<GameHistoryResponse.GameHistoryModel>();


    @Inject
    public GamesHistoryPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void getGamesHistoryList(boolean isRefresh) {
        mView.showProgressBar();
        int offset = 0;
        // With 20 items already held and isRefresh false, the offset is 20. With isRefresh true,
        // the list is emptied and the offset is 0.
        if (isRefresh) {
            historyModelList.clear();
            offset = 0;
        } else {
            offset = historyModelList.size();
        }
        // The token comes from AlMedanModel; the request runs on the io scheduler and its
        // callbacks run on the main thread.
        mNetworkEndPoint.getHistoryOfGames(mAlMedanModel.getToken(), offset, 20).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<GameHistoryResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressBar();
                // The view gets this same list object, so it includes every page appended so far.
                mView.updateGamesHistoryList(historyModelList);
            }

            @Override
            public void onError(Throwable e) {
                // On error the list and the view's list are left as they were.
                mView.hideProgressBar();
            }

            @Override
            public void onNext(GameHistoryResponse gameHistoryResponse) {
                mView.hideProgressBar();
                // Only successful responses with a non-null list are appended.
                if (gameHistoryResponse != null && gameHistoryResponse.isSuccess() && gameHistoryResponse.getGameHistoryModelList() != null) {
                    if (mView == null)
                        return;
                    historyModelList.addAll(gameHistoryResponse.getGameHistoryModelList());
                }
            }
        });
    }

    @Override
    public void getGamesHistoryListForFriend(boolean isRefresh, String otherUserId) {
        mView.showProgressBar();
        int offset = 0;
        if (isRefresh) {
            historyModelList.clear();
            offset = 0;
        } else {
            offset = historyModelList.size();
        }
        // Same paging as getGamesHistoryList, with otherUserId added to the request.
        mNetworkEndPoint.getHistoryOfGamesForFreiend(mAlMedanModel.getToken(), otherUserId, offset, 20).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<GameHistoryResponse>() {
            @Override
            public void onCompleted() {
                mView.hideProgressBar();
                mView.updateGamesHistoryList(historyModelList);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideProgressBar();
            }

            @Override
            public void onNext(GameHistoryResponse gameHistoryResponse) {
                mView.hideProgressBar();
                if (gameHistoryResponse != null && gameHistoryResponse.isSuccess() && gameHistoryResponse.getGameHistoryModelList() != null) {
                    if (mView == null)
                        return;
                    historyModelList.addAll(gameHistoryResponse.getGameHistoryModelList());
                }
            }
        });
    }

    @Override
    public void attachView(IGameHistoryView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
