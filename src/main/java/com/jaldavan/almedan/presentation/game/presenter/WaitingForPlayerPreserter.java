/*
 * Drives the screen that waits for a chosen opponent. Each public method sends one request through
 * an endpoint built by ApiClient, runs the call on the RxJava io scheduler, and handles the result
 * on the Android main thread. There it toggles the view's progress bar and maps success or failure
 * onto IWaitingForPlayerView callbacks. sendPlayingRequest is the only method that writes shared
 * state: when the server answers with a daily game, it stores that response. cancelPlayingRequest
 * reads the stored response for the game id, so it sends nothing unless such a response has
 * arrived first. The offline-game methods and verifyDailyGame send the model's token, while the
 * play and cancel requests carry the current user's id.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.CancelPlayingRequet;
import com.jaldavan.almedan.data.network.request.CreateOfflineGameRequest;
import com.jaldavan.almedan.data.network.request.SendPlayingRequet;
import com.jaldavan.almedan.data.network.request.VerifyDailyGameRequest;
import com.jaldavan.almedan.data.network.response.CancelPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.CreateOfflineGameResponse;
import com.jaldavan.almedan.data.network.response.PlayOfflineGameResonse;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.VerifyDialyGameResponse;
import com.jaldavan.almedan.gameNetwork.ApiClient;
import com.jaldavan.almedan.presentation.profile.dagger.ProfileScope;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Under ProfileScope, one presenter instance, and so one stored response, can be shared by every
 * user of that scoped component.
 */
@ProfileScope
public class WaitingForPlayerPreserter implements IWaitingForPlayerPresenter {

    private AlMedanModel mAlMedanModel;
    private IWaitingForPlayerView mView;
    private Context mContext;
    /**
     * Holds the last play response that carried a daily game. Only the onNext of
     * sendPlayingRequest sets it, and cancelPlayingRequest reads it to learn which game to cancel.
     * It starts as null, and no method here resets it, so a cancel after a later failed request
     * still targets the earlier game.
     */
    private SendPlayingRequestResponse sendPlayingRequestResponse = null;

    /**
     * The three collaborators are stored exactly as given, and every request callback below reads
     * them.
     */
    @Inject
    public WaitingForPlayerPreserter(Context mContext, AlMedanModel alMedanModel, IWaitingForPlayerView mView) {
        this.mAlMedanModel = alMedanModel;
        this.mView = mView;
        this.mContext = mContext;
    }


    @Override
    public void sendPlayingRequest(String playerId, String gameId) {

        // The progress bar is shown before the call. onNext, onError and onCompleted each hide it,
        // so a normal success hides it twice without harm.
        mView.updateProgressBarStatus(true);

        // The sender is the model's current user, so getCurrentUser must return a user before this
        // method is called.
        SendPlayingRequet sendPlayingRequet = new SendPlayingRequet(mAlMedanModel.getCurrentUser().getId(), playerId, gameId);

        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) brings
        // every callback back to it, which the view updates and toasts below need.
        ApiClient.getClient().create (NetworkEndPoint.class)
                .sendPlayingRequest(sendPlayingRequet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendPlayingRequestResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.updateProgressBarStatus(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same error text is shown both as a toast and through the view. The
                        // view is then told that the request failed, with no server message.
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        mView.updateProgressBarStatus(false);
                        if (mView != null) {
                            mView.failTheRequest(null);
                        }
                    }

                    @Override
                    public void onNext(SendPlayingRequestResponse sendPlayingRequestResponse) {
                        mView.updateProgressBarStatus(false);
                        // Outcomes are checked in this order. A result player whose isReal is
                        // false opens the offline-player dialog. Otherwise a daily game means
                        // success, and the response is stored. Otherwise a non-empty result
                        // message is passed to failTheRequest. When isSuccess is false, a
                        // non-empty error message is passed instead. Anything else fails with
                        // null. For example, a successful response with a bot player and a daily
                        // game still opens the dialog, because the player check comes first.
                        if (sendPlayingRequestResponse.isSuccess()) {
                            if ((sendPlayingRequestResponse.getResult() != null) && (sendPlayingRequestResponse.getResult().getPlayer() != null) && (!sendPlayingRequestResponse.getResult().getPlayer().isReal())) {
                                if (mView != null) {
                                    mView.displayOfflinePlayerDialog();
                                }
                            } else if ((sendPlayingRequestResponse.getResult() != null) && (sendPlayingRequestResponse.getResult().getDailyGame() != null)) {
                                // The response is stored only in this branch, so
                                // cancelPlayingRequest can read the daily game id. The
                                // offline-player branch leaves the field unchanged.
                                WaitingForPlayerPreserter.this.sendPlayingRequestResponse = sendPlayingRequestResponse;
                                if (mView != null) {
                                    mView.successTheRequest(sendPlayingRequestResponse);
                                }
                            } else if ((sendPlayingRequestResponse.getResult() != null) && (!TextUtils.isEmpty(sendPlayingRequestResponse.getResult().getMessage()))) {
                                if (mView != null) {
                                    mView.failTheRequest(sendPlayingRequestResponse.getResult().getMessage());
                                }
                            } else if (mView != null) {
                                mView.failTheRequest(null);
                            }
                        } else if ((sendPlayingRequestResponse.getError() != null) && !TextUtils.isEmpty(sendPlayingRequestResponse.getError().getMessage())) {
                            if (mView != null) {
                                mView.failTheRequest(sendPlayingRequestResponse.getError().getMessage());
                            }
                        } else if (mView != null) {
                            mView.failTheRequest(null);
                        }
                    }
                });
    }

    @Override
    public void createOfflineGame(CreateOfflineGameRequest createOfflineGameRequest) {
        // Creates an offline game with the model's token and the caller's request. Success
        // requires isSuccess to be true. Both an unsuccessful response and a transport error end
        // in createOfflineGameFail.
        mView.updateProgressBarStatus(true);

        ApiClient.getClient().create (NetworkEndPoint.class)
                .createOfflineGame(mAlMedanModel.getToken(), createOfflineGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateOfflineGameResponse>() {
                    // Left empty because onNext and onError already hide the progress bar.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateProgressBarStatus(false);
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        if (mView != null) {
                            mView.createOfflineGameFail();
                        }
                    }

                    @Override
                    public void onNext(CreateOfflineGameResponse createOfflineGameResponse) {
                        mView.updateProgressBarStatus(false);
                        if (createOfflineGameResponse.isSuccess()) {
                            mView.createOfflineGameSuccess(createOfflineGameResponse);

                        } else {
                            mView.createOfflineGameFail();
                        }
                    }
                });
    }

    @Override
    public void playOfflineGame(CreateOfflineGameRequest createOfflineGameRequest) {
        // Follows the same flow as createOfflineGame, with the same request type, but calls the
        // playOfflineGame endpoint. Success goes to playGameOfflineSuccess, while both failure
        // paths reuse createOfflineGameFail.
        mView.updateProgressBarStatus(true);

        ApiClient.getClient().create (NetworkEndPoint.class)
                .playOfflineGame(mAlMedanModel.getToken(), createOfflineGameRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlayOfflineGameResonse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.updateProgressBarStatus(false);
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        mView.createOfflineGameFail();
                    }

                    @Override
                    public void onNext(PlayOfflineGameResonse playOfflineGameResonse) {
                        mView.updateProgressBarStatus(false);
                        if (playOfflineGameResonse.isSuccess()) {
                            mView.playGameOfflineSuccess(playOfflineGameResonse);

                        } else {
                            mView.createOfflineGameFail();
                        }
                    }
                });
    }


    @Override
    public void cancelPlayingRequest() {

        // A request is sent only when the stored response has a daily game with a non-empty id.
        // Otherwise the method returns silently, and even the view's cancelRequest is not called.
        if ((sendPlayingRequestResponse != null) && (sendPlayingRequestResponse.getResult() != null) && (sendPlayingRequestResponse.getResult().getDailyGame() != null) && (!TextUtils.isEmpty(sendPlayingRequestResponse.getResult().getDailyGame().getId()))) {

            // The cancel request pairs the current user's id with the daily game id from the
            // stored response.
            CancelPlayingRequet sendPlayingRequet = new CancelPlayingRequet(mAlMedanModel.getCurrentUser().getId(), sendPlayingRequestResponse.getResult().getDailyGame().getId());

            ApiClient.getClient().create (NetworkEndPoint.class)
                    .cancelPlayingRequest(sendPlayingRequet)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CancelPlayingRequestResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            // On a transport error the message is shown, and the view is still
                            // told to cancel, so the screen leaves the waiting state even without
                            // server confirmation.
                            mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                            if (mView != null) {
                                mView.cancelRequest();
                            }
                        }

                        @Override
                        public void onNext(CancelPlayingRequestResponse cancelPlayingRequestResponse) {
                            // A confirmed cancel shows a fixed success toast. A refused cancel
                            // shows the server's error text only when it is non-empty. Either way,
                            // cancelRequest is called afterwards.
                            if (cancelPlayingRequestResponse.isSuccess()) {
                                Toasty.success(mContext,"تم إلغاء طلبك بنجاح." , Toast.LENGTH_LONG).show();
                            } else if ((cancelPlayingRequestResponse.getError() != null) && (!TextUtils.isEmpty(cancelPlayingRequestResponse.getError().getMessage()))) {
                                Toasty.error(mContext,cancelPlayingRequestResponse.getError().getMessage(),Toast.LENGTH_LONG).show();
                            }
                            if (mView != null) {
                                mView.cancelRequest();
                            }
                        }
                    });
        }
    }

    @Override
    public void verifyDailyGame(String gameId) {
        // Without a model there is no token to send, so the method returns before any request is
        // built.
        if (mAlMedanModel == null) {
            return;
        }
        ApiClient.getClient().create (NetworkEndPoint.class)
                .verifyDailyGame(mAlMedanModel.getToken(), new VerifyDailyGameRequest(gameId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerifyDialyGameResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("++++++ verifyDailyGame/onError : " + ExceptionHandler.getMessage(e, mContext));

                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(VerifyDialyGameResponse verifyDialyGameResponse) {


                        // The view hears of success only when the response is successful, its
                        // status is above zero and it holds at least one question. For example,
                        // status 1 with an empty question list calls nothing on the view.
                        // Rejections are not reported to the view at all; only onError reaches
                        // displayErrorMessage.
                        if ((verifyDialyGameResponse != null) && verifyDialyGameResponse.isSuccess()) {
                            if ((verifyDialyGameResponse.getResultResponse() != null) && (verifyDialyGameResponse.getResultResponse().getStatus() > 0)) {
                                if (verifyDialyGameResponse.getResultResponse().getQuestionMOdelList() != null && verifyDialyGameResponse.getResultResponse().getQuestionMOdelList().size() > 0) {
                                    if (mView != null) {
                                        mView.acceptGameRequestSuccess(verifyDialyGameResponse);
                                    }
                                    System.out.println("++++++ verifyDailyGame/question size" + verifyDialyGameResponse.getResultResponse().getQuestionMOdelList().size());

                                }
                            }
                        }
                        System.out.println("++++++ verifyDailyGame/success");
                    }
                });
    }


}
