/*
 * Drives the network side of a live match and reports back to an ILiveGameView. Each call obtains
 * a NetworkEndPoint from ApiClient.getClient(), sends the stored token with the request on an IO
 * thread, and handles the reply on the Android main thread. sendAnswer submits this player's
 * answer, getOtherPlayerAnswer polls for the opponent's move and tells a per-question answer apart
 * from the final game result, and receptionFinalResult reports the end of the game, chaining
 * completeOfflineGame after it for offline matches. Failures reach the view as an error dialog,
 * alongside a specific fail callback where one exists.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.OtherPlayerAnswerRequest;
import com.jaldavan.almedan.data.network.request.ReceptionFinalResult;
import com.jaldavan.almedan.data.network.request.SendQuestionAnswerRequest;
import com.jaldavan.almedan.data.network.response.BaseResponse;
import com.jaldavan.almedan.data.network.response.FinialGameResultResponse;
import com.jaldavan.almedan.data.network.response.OtherPlayerQuestionAnswer;
import com.jaldavan.almedan.data.network.response.SendAnswerResponse;
import com.jaldavan.almedan.gameNetwork.ApiClient;

import es.dmoral.toasty.Toasty;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiverGamePresenter implements ILiveGamePresenter {

    /**
     * Supplies the token for every request; sendAnswer and getOtherPlayerAnswer do nothing while
     * it is null.
     */
    private AlMedanModel mAlMedanModel;
    private Context mContext;
    /**
     * Receives every outcome; some paths check it for null, others call it directly.
     */
    private ILiveGameView mView;
    private NetworkEndPoint mNetworkEndPoint;

    public LiverGamePresenter(AlMedanModel mAlMedanModel,
                              ILiveGameView iLiveGameView,
                              Context context, NetworkEndPoint mNetworkEndPoint) {
        this.mAlMedanModel = mAlMedanModel;
        this.mView = iLiveGameView;
        this.mContext = context;
        this.mNetworkEndPoint = mNetworkEndPoint;
    }

    /**
     * Outcomes: sendAnswerSuccess when the server reports success and a view is attached;
     * otherwise a non-empty server message is toasted, and the game ends if that message contains
     * "done"; with no message the view gets sendAnswerFail with the submitted answer number.
     */
    @Override
    public void sendAnswer(final SendQuestionAnswerRequest sendQuestionAnswerRequest) {
        if (mAlMedanModel== null)
            return;
        System.out.println(">>>=========== >>> sendAnswer :");
        ApiClient.getClient().create(NetworkEndPoint.class)
                .sendQuestionAnswer(mAlMedanModel.getToken(),sendQuestionAnswerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SendAnswerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(">>>=========== >>> sendAnswerFail :");
                        if (mView != null) {
                            // Network or HTTP failure: the view gets both the answer number and a
                            // readable message.
                            mView.sendAnswerFail(sendQuestionAnswerRequest.getAnswerNo());
                            mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                        }
                    }

                    @Override
                    public void onNext(SendAnswerResponse response) {
                        if (response.isSuccess() && mView != null) {
                            System.out.println(">>>=========== >>> sendAnswerSuccess :");
                            mView.sendAnswerSuccess();
                        } else if (response != null && !TextUtils.isEmpty(response.getMessage())){
                            Toasty.error(mContext,response.getMessage(),Toast.LENGTH_LONG).show();
                            if (!response.isSuccess() && !TextUtils.isEmpty(response.getMessage())&&response.getMessage().contains("done")){
                                mView.endTheGame();
                            }
                        }else
                            mView.sendAnswerFail(sendQuestionAnswerRequest.getAnswerNo());
                    }
                });
    }

    /**
     * Polls for the opponent's answer; the request's counter is passed unchanged to both the
     * success and fail callbacks.
     */
    @Override
    public void getOtherPlayerAnswer(final OtherPlayerAnswerRequest otherPlayerAnswerRequest) {
        if (mAlMedanModel== null)
            return;
        System.out.println(">>>=========== >>> getOtherPlayerAnswer :"+otherPlayerAnswerRequest.getCounter());
        // The reply is taken as an untyped Object and sorted by its string form in onNext.
        ApiClient.getClient().create(NetworkEndPoint.class)
                .getOtherPlayerAnswer(mAlMedanModel.getToken(),otherPlayerAnswerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Passes back the counter of the failed poll.
                            mView.getOtherPlayerAnswerFail(otherPlayerAnswerRequest.getCounter());
                            mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // A reply whose string form mentions myTotalCorrectAnswer is read as the
                        // final game result and ends the match through
                        // getOtherPlayerAnswerSuccessWithEndGame; anything else is read as one
                        // question's answer.
                        if (!TextUtils.isEmpty(o.toString())) {
                            if (o.toString().contains("myTotalCorrectAnswer")) {
                                //final game result
                                JsonElement jsonElement = new JsonParser().parse(o.toString());
                                FinialGameResultResponse finialGameResultResponse = new Gson().fromJson(jsonElement, FinialGameResultResponse.class);
                                // Replies that parse but report no success are dropped without any
                                // view callback.
                                if (mView != null && finialGameResultResponse != null && finialGameResultResponse.isSuccess()) {
                                    mView.getOtherPlayerAnswerSuccessWithEndGame(finialGameResultResponse);
                                }

                            } else {
                                //question answer
                                JsonElement jsonElement = new JsonParser().parse(o.toString());
                                OtherPlayerQuestionAnswer otherPlayerQuestionAnswer = new Gson().fromJson(jsonElement, OtherPlayerQuestionAnswer.class);
                                if (mView != null && otherPlayerQuestionAnswer != null && otherPlayerQuestionAnswer.isSuccess()) {
                                    mView.getOtherPlayerAnswerSuccess(otherPlayerQuestionAnswer,otherPlayerAnswerRequest.getCounter());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Reports the final result; the offline completion call runs only from onCompleted, so it
     * follows a reply that completed normally and is skipped after an error.
     */
    @Override
    public void receptionFinalResult(ReceptionFinalResult gameResultRequest, boolean isOfflineGame) {
        System.out.println(">>>=========== >>> receptionFinalResult :");
        ApiClient.getClient().create(NetworkEndPoint.class)
                .receptionFinalResult(mAlMedanModel.getToken(), gameResultRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        System.out.println("&&&& receptionFinalResult/ onCompleted ");
                        // isOfflineGame and gameResultRequest are captured by this anonymous
                        // subscriber, which Java allows because neither is reassigned.
                        if (isOfflineGame)
                            completeOfflineGame(gameResultRequest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("&&&& receptionFinalResult/ On Error ");
                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                    }

                    // The reply body is not inspected; only completion matters.
                    @Override
                    public void onNext(BaseResponse user) {
                        System.out.println("&&&& receptionFinalResult/ On Next ");
                    }
                });
    }

    /**
     * Second step for offline games, sent with the same ReceptionFinalResult; success is only
     * logged, and failure reaches the view as an error dialog.
     */
    private void completeOfflineGame(ReceptionFinalResult receptionFinalResult) {
        System.out.println(">>>=========== >>> completeOfflineGame :");
        ApiClient.getClient().create(NetworkEndPoint.class)
                .completeOfflineGame(mAlMedanModel.getToken(), receptionFinalResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        System.out.println("&&&& completeOfflineGame/ onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("&&&& completeOfflineGame/ On Error :"+ExceptionHandler.getMessage(e,mContext));
                        mView.displayErrorDilaog(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        System.out.println("&&&& completeOfflineGame/ On Next:"+baseResponse.toString());
                    }
                });
    }
}
