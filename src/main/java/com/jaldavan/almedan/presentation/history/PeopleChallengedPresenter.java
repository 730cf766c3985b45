/*
 * Runs the network calls behind the challenged-games screen and reports the results to the
 * attached view. It loads the user's offline game list, deletes single games and creates an
 * offline game to play. Each call runs on an io thread and delivers on the Android main thread,
 * and the callbacks use mView when they fire, so attachView must come before the first call.
 * Delete results carry the caller's position back unchanged, and the view uses it to find the end
 * of a batch.
 */
package com.jaldavan.almedan.presentation.history;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.CreateOfflineGameRequest;
import com.jaldavan.almedan.data.network.response.OfflineGameListResponse;
import com.jaldavan.almedan.data.network.response.PlayOfflineGameResonse;
import com.jaldavan.almedan.gameNetwork.ApiClient;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class PeopleChallengedPresenter implements IPeopleChallengeedPresenter {

    private Context mContext;
    private AlMedanModel mAlMedanModel;
    private NetworkEndPoint mNetworkEndPoint;

    /**
     * The view that callbacks report to; it is null from detachView until the next attachView.
     */
    private IPeopleChallengedView mView;

    @Inject
    public PeopleChallengedPresenter(Context mContext,
                                     NetworkEndPoint mNetworkEndPoint,
                                     AlMedanModel mAlMedanModel) {
        this.mContext = mContext;
        this.mNetworkEndPoint = mNetworkEndPoint;
        this.mAlMedanModel = mAlMedanModel;
    }

    @Override
    public void getOfflineGameList() {

        // The token from the model goes with the request. The spinner shown here is hidden by
        // whichever of onNext, onError or onCompleted fires.
        mView.showProgressBar();
        mNetworkEndPoint.getOfflineGameList(mAlMedanModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<OfflineGameListResponse>() {

                    @Override
                    public void onCompleted() {
                        mView.hideProgressBar();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A load failure hides the progress bar and shows the error message.
                        mView.hideProgressBar();
                        Toasty.error(mContext,
                                ExceptionHandler.getMessage(e,mContext), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(OfflineGameListResponse gamesOfflineModelList) {
                        mView.hideProgressBar();


                        // Only a successful response with a non-null result and list reaches the
                        // view; any other response leaves the displayed list as it was. An empty
                        // list still passes, and the screen then shows its no_items text.
                        if (gamesOfflineModelList != null
                                && gamesOfflineModelList.isSuccess()
                                && gamesOfflineModelList.getResultModel() != null
                                && gamesOfflineModelList.getResultModel().getGamesOfflineModelList() != null
                                && mView != null) {

                            System.out.println("OOOOOOO getOfflineGameList/ "+gamesOfflineModelList.getResultModel().getGamesOfflineModelList().size());
                            mView.updateOfflineGameList(gamesOfflineModelList.getResultModel().getGamesOfflineModelList());
                        }
                    }
                });
    }

    @Override
    public void deleteOfflineGame(final String id, final int position) {
        // No progress is shown here because the view manages its own delete spinner across the
        // whole batch.
        mNetworkEndPoint.deleteDialyOfflineGame(mAlMedanModel.getToken(),
                id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("OOOOOOO deleteOfflineGame/error "+ ExceptionHandler.getMessage(e,mContext));
                        Toasty.error(mContext,
                                ExceptionHandler.getMessage(e,mContext), Toast.LENGTH_LONG).show();
                        // The same position as the request is reported, so the view can tell
                        // whether this was the last game of the batch.
                        mView.deleteOfflineGameFail(position);
                    }

                    @Override
                    public void onNext(Object result) {
                        System.out.println("OOOOOOO deleteOfflineGame/ "+result);
                        mView.deleteOfflineGameSuccess(id,position);
                    }
                });
    }

    @Override
    public void playOfflineGame(CreateOfflineGameRequest createOfflineGameRequest) {
        mView.showProgressBar();
        // This endpoint is built from ApiClient rather than taken from the injected
        // mNetworkEndPoint. The place of subscribeOn in the chain does not change its effect, so
        // the work still runs on io and the results arrive on the main thread.
        ApiClient.getClient().create(NetworkEndPoint.class)
                .playOfflineGame(mAlMedanModel.getToken(), createOfflineGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlayOfflineGameResonse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(mContext,
                                ExceptionHandler.getMessage(e,mContext), Toast.LENGTH_LONG).show();
                        mView.hideProgressBar();

                    }

                    @Override
                    public void onNext(PlayOfflineGameResonse gameResonse) {
                        mView.hideProgressBar();
                        // A response marked unsuccessful only hides the spinner, with no message
                        // shown.
                        if (gameResonse.isSuccess()){
                            mView.playGameOfflineSuccess(gameResonse);
                        }


                    }
                });
    }

    @Override
    public void attachView(IPeopleChallengedView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

}
