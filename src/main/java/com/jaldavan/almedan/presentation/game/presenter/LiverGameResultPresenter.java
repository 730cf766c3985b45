/*
 * Drives the screen shown after a live game ends. It fetches the game result, reports the player's
 * final result, settles offline games, refreshes the coin balance and reloads the player's
 * assistances, and it separately checks whether chat is blocked for a game. Every request runs on
 * the RxJava io scheduler and calls back on the Android main thread, so the callbacks can touch
 * the view directly. The calls form a chain: a successful result starts receptionFinalResult and
 * getMyAssistances, receptionFinalResult's completion starts either completeOfflineGame or
 * getMyCoins, and completeOfflineGame's completion starts getMyCoins. An error at any step ends
 * that branch and is shown through the view's error dialog.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.GameResultRequest;
import com.jaldavan.almedan.data.network.request.ReceptionFinalResult;
import com.jaldavan.almedan.data.network.response.BaseResponse;
import com.jaldavan.almedan.data.network.response.ChatBlockedResponse;
import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.MyAssistancesResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.gameNetwork.ApiClient;

import es.dmoral.toasty.Toasty;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiverGameResultPresenter implements ILiveGameResultPresenter {



    /**
     * Supplies the auth token sent with every request and the current user's id, and holds the
     * user data that getMyAssistances updates.
     */
    private AlMedanModel mAlMedanModel;
    /**
     * Receives progress, result, chat, gold and error updates; getGameResult and
     * checkChatVisibilty check it for null before using it.
     */
    private ILiveGameResultView mView;
    private Context mContext;
    /**
     * Injected endpoint used for chat state, profile and assistances; the result, reception and
     * offline-completion calls build their own endpoint from ApiClient instead.
     */
    private NetworkEndPoint mNetworkEndPoint;

    public LiverGameResultPresenter(AlMedanModel mAlMedanModel, ILiveGameResultView mView, Context mContext, NetworkEndPoint mNetworkEndPoint) {
        this.mAlMedanModel = mAlMedanModel;
        this.mView = mView;
        this.mContext = mContext;
        this.mNetworkEndPoint = mNetworkEndPoint;
    }

    /**
     * Requests the result of a finished game and, on success, shows it and starts the follow-up
     * chain. isOfflineGame is passed on to receptionFinalResult, where it picks between the
     * offline completion and the direct coin refresh. With no model there is no token, so the
     * method returns before it shows the progress bar or sends anything.
     */
    @Override
    public void getGameResult(final GameResultRequest requet, final boolean isOfflineGame) {

        System.out.println(">>>=========== >>> getGameResult :");

        if (mAlMedanModel == null) {
            return;
        }
        if (mView != null) {
            mView.dealWithProgressBar(true);
        }
        // A fresh endpoint is created from ApiClient's client for this one call; the request runs
        // on the io scheduler and its callbacks come back on the main thread.
        ApiClient.getClient().create(NetworkEndPoint.class).getGameResult(mAlMedanModel.getToken(), requet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FinialGameResultResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(">>>=========== >>> getGameResult :fail");

                        // The same error text goes to the dialog and to the toast below; the toast
                        // needs only the context, so it appears even when no view is attached.
                        if (mView != null) {
                            mView.dealWithProgressBar(false);
                            mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                        }
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(FinialGameResultResponse response) {
                        // The follow-up steps run only when a view is attached and the response
                        // reports success.
                        if (mView != null && response != null && response.isSuccess()) {
                            System.out.println(">>>=========== >>> getGameResult :success");

                            mView.updateUi(response);
                            mView.dealWithProgressBar(false);
                            // The final result pairs the request's user id with userOne's game
                            // player; isOfflineGame then decides whether completeOfflineGame runs
                            // before the coin refresh.
                            receptionFinalResult(new ReceptionFinalResult(requet.getUserId(), requet.getUserOne().getGamePlayer()), isOfflineGame);
                            // Starts alongside the reception chain, so reloading the assistances
                            // does not wait for the coin refresh.
                            getMyAssistances();

                        }
                    }
                });
    }

    /**
     * Asks the server whether chat is blocked for gameId and passes the answer to the view. It
     * uses the same model guard, progress bar and error handling as getGameResult, but sends
     * through the injected endpoint.
     */
    @Override
    public void checkChatVisibilty(String gameId) {
        System.out.println(">>>=========== >>> checkChatVisibilty :");

        if (mAlMedanModel == null) {
            return;
        }
        if (mView != null) {
            mView.dealWithProgressBar(true);
        }
        mNetworkEndPoint.getChatState(mAlMedanModel.getToken(), gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatBlockedResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.dealWithProgressBar(false);
                            mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                        }
                        System.out.println(">>>=========== >>> checkChatVisibilty :fail");

                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(ChatBlockedResponse response) {
                        if (mView != null && response != null && response.isSuccess()) {
                            System.out.println(">>>=========== >>> checkChatVisibilty :success");

                            mView.updateChatVisibilty(response);
                            mView.dealWithProgressBar(false);
                        }
                    }
                });
    }

    /**
     * Reports the player's final result for the game. onNext ignores the body, so the next step is
     * chosen in onCompleted, which RxJava calls only when the stream ends without error; an error
     * stops the chain before the offline completion or the coin refresh.
     */
    public void receptionFinalResult(final ReceptionFinalResult input, final boolean isOfflineGame) {
        System.out.println(">>>=========== >>> receptionFinalResult :");

        ApiClient.getClient().create(NetworkEndPoint.class).receptionFinalResult(mAlMedanModel.getToken(), input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                        System.out.println("&&&& receptionFinalResult/ onCompleted ");


                        // Offline games go through completeOfflineGame, which calls getMyCoins
                        // itself, so each branch refreshes the coins exactly once.
                        if (isOfflineGame)
                            completeOfflineGame(input);
                        // The reported game's gold is booked now: the balance after the game.
                        // For an offline game it is fetched once completeOfflineGame ends.
                        else
                            getMyCoins();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                        System.out.println(">>>=========== >>> receptionFinalResult :fail");
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        System.out.println(">>>=========== >>> receptionFinalResult :success");

                    }
                });
    }

    /**
     * Reloads the profile, reads the coin total from its user statistics and shows it through
     * updateGold; a response that does not report success changes nothing on screen.
     */
    private void getMyCoins() {
        mNetworkEndPoint.getMyProfile(mAlMedanModel.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyProfileResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(MyProfileResponse response) {
                        if (response.isSuccess()) {
                            mView.updateGold(response.getResult().getUser().getUserStatistics().getCoins());
                        }
                    }
                });
    }

    /**
     * Tells the server an offline game has finished, using the same ReceptionFinalResult that was
     * reported. When that stream completes, getMyCoins fetches the updated balance; onNext only
     * logs the body.
     */
    @Override
    public void completeOfflineGame(final ReceptionFinalResult input) {

        System.out.println(">>>=========== >>> completeOfflineGame :");


        ApiClient.getClient().create(NetworkEndPoint.class).completeOfflineGame(mAlMedanModel.getToken(), input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                        getMyCoins();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                        System.out.println("&&&& completeOfflineGame/ On Error :" + ExceptionHandler.getMessage(e, mContext));

                        System.out.println(">>>=========== >>> completeOfflineGame :error");


                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        System.out.println(">>>=========== >>> completeOfflineGame :success");

                        System.out.println("&&&& completeOfflineGame/ On Next:" + o.toString());
                    }
                });
    }

    /**
     * Reloads the current user's assistances and stores them on the model's user data, without
     * updating the view. The stored list is replaced only when the response succeeds and both the
     * result and its list are non-null, so a failed or null reply keeps the previous list.
     */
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
                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));

                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(MyAssistancesResponse response) {
                        if (response.isSuccess() && response.getResult() != null && response.getResult().getMyAssistances() != null) {
                            mAlMedanModel.getUserData().setMyAssistances(response.getResult().getMyAssistances());
                        }
                    }
                });
    }
}
