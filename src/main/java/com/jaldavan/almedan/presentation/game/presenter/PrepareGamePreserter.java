/*
 * Waits for a matched game to become ready by polling the server every two seconds, and withdraws
 * the player's playing request once the poll limit is passed. It also loads the player's
 * assistances for the preparing screen. checkIfGameReady stores the game id and raises a call
 * counter, and each not-ready answer or error goes through callAfter2Secs, which either schedules
 * another check or calls cancelPlayingRequest. The view gets gameIsReady on success, or
 * gameNotReady once the cancel request ends. Requests run on the io scheduler, with callbacks on
 * the main thread.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.CancelPlayingRequet;
import com.jaldavan.almedan.data.network.request.CheckGameReadyRequet;
import com.jaldavan.almedan.data.network.response.CancelPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.CheckIfGameReadyResponse;
import com.jaldavan.almedan.data.network.response.MyAssistancesResponse;
import com.jaldavan.almedan.gameNetwork.ApiClient;
import com.jaldavan.almedan.presentation.profile.dagger.ProfileScope;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ProfileScope
public class PrepareGamePreserter implements IGamePreparingPresenter {
    private AlMedanModel mAlMedanModel;
    private IGamePreparingView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;

    @Inject
    public PrepareGamePreserter(Context mContext, AlMedanModel mAlMedanModel, IGamePreparingView mView, NetworkEndPoint mNetworkEndPoint) {
        this.mAlMedanModel = mAlMedanModel;
        this.mView = mView;
        this.mContext = mContext;
        this.mNetworkEndPoint = mNetworkEndPoint;
    }

    /**
     * Fetches the current user's assistances and hands the whole response to the view; a response
     * without success or without a result is ignored.
     */
    @Override
    public void getMyAssistances() {
        mNetworkEndPoint.getAssistances(mAlMedanModel.getToken(), mAlMedanModel.getCurrentUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyAssistancesResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(MyAssistancesResponse response) {
                        if (response.isSuccess() && response.getResult() != null) {
                            if (mView != null)
                                mView.updateMyAssistances(response);
                        }
                    }
                });
    }

    /**
     * The last game id passed to checkIfGameReady, kept so that cancelPlayingRequest can name the
     * game; it stays null until the first check.
     */
    String gameId = null;

    /**
     * Runs one poll. The counter is raised before the request, so the first call on a new instance
     * sees callNumbers as 2. An error and a not-ready answer both go to callAfter2Secs, so a
     * network failure counts as a poll and still moves toward the cancel.
     */
    @Override
    public void checkIfGameReady(final String gameId) {
        this.gameId = gameId;
        callNumbers++;
        CheckGameReadyRequet requet = new CheckGameReadyRequet(gameId);
        ApiClient.getClient().create(NetworkEndPoint.class).checkIfGameReady(requet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckIfGameReadyResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callAfter2Secs(gameId);

                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));

                    }

                    @Override
                    public void onNext(CheckIfGameReadyResponse response) {
                        // Shown on every response with the current poll count and the ready flag;
                        // the flag reads as false when the result is null.
                        Toasty.success(mContext, "Count :" + callNumbers + " , isGameReady : " + (response.getResult() != null && response.getResult().isGameReady()), Toast.LENGTH_LONG).show();


                        if (response.isSuccess() && response.getResult() != null && response.getResult().isGameReady()) {
                            if (mView != null)
                                mView.gameIsReady();
                        } else {
                            callAfter2Secs(gameId);
                        }
                    }
                });
    }

    /**
     * Starts at 1 and is raised by every checkIfGameReady call on this instance; nothing in this
     * class resets it.
     */
    private int callNumbers = 1;

    /**
     * Withdraws the player's playing request for the stored game. With no stored id, whether null
     * or empty by TextUtils.isEmpty, it returns without telling the view. Success and error both
     * end in gameNotReady, so the view leaves the waiting state either way.
     */
    private void cancelPlayingRequest() {
        if (TextUtils.isEmpty(gameId))
            return;

        CancelPlayingRequet requet = new CancelPlayingRequet(mAlMedanModel.getCurrentUser().getId(), gameId);
        ApiClient.getClient().create(NetworkEndPoint.class).cancelPlayingRequest(requet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CancelPlayingRequestResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                        if (mView != null) {
                            mView.gameNotReady();
                            mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));

                        }

                    }

                    @Override
                    public void onNext(CancelPlayingRequestResponse response) {
                        if (mView != null) {
                            mView.gameNotReady();
                        }
                    }
                });

    }

    // Polls again after 2 seconds until the call limit is passed, then cancels the playing request.
    private void callAfter2Secs(final String gameId) {
        // Trace on a fresh instance: checks run with callNumbers at 2, 3, 4, 5 and 6, and each one
        // schedules another. The sixth check raises it to 7, so that failure cancels instead,
        // which makes six checks in all with five 2-second waits between them.
        if (callNumbers <= 6) {
            // A Handler built without a Looper binds to the calling thread's Looper; this runs
            // from main-thread callbacks, so the next check is posted to the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkIfGameReady(gameId);
                }
            }, 2000);
        } else {
            System.out.println("-------------------  call cancelPlayingRequest");

            cancelPlayingRequest();
        }

    }

}
