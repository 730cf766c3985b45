/*
 * Sends a report about a question to the server and shows the outcome on the view. The progress
 * bar is shown before the request and hidden when it ends, followed by sendRequestSuccess, or by
 * sendRequestFail with an error message. The request goes through QuestionApiClient's client
 * rather than the injected endpoint, and it runs on the io scheduler with callbacks on the main
 * thread.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.QuestionReportRequest;
import com.jaldavan.almedan.data.network.response.QuestionReviewResponse;
import com.jaldavan.almedan.gameNetwork.QuestionApiClient;

import es.dmoral.toasty.Toasty;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendQuestionRequestPresenter implements ISendQuestioRequestPresenter {
    private AlMedanModel mAlMedanModel;
    private ISendQuestionRequestView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;


    public SendQuestionRequestPresenter(AlMedanModel mAlMedanModel, ISendQuestionRequestView mView, Context mContext, NetworkEndPoint mNetworkEndPoint) {
        this.mAlMedanModel = mAlMedanModel;
        this.mView = mView;
        this.mContext = mContext;
        this.mNetworkEndPoint = mNetworkEndPoint;
    }

    /**
     * With no model there is no token, so nothing is sent and the progress bar is never shown.
     */
    @Override
    public void sendQuestionReviewRequest(final QuestionReportRequest request) {
        if (mAlMedanModel == null) {
            return;
        }
        if (mView != null) {
            mView.dealWithProgressBar(true);
        }
        QuestionApiClient.getClient().create(NetworkEndPoint.class).sendQuestionReort(mAlMedanModel.getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionReviewResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress bar is hidden, the failure is signalled and the
                        // mapped error text is shown; the toast below needs only the context, so
                        // it appears even when no view is attached.
                        if (mView != null) {
                            mView.dealWithProgressBar(false);
                            mView.sendRequestFail();
                            mView.displayErrorMEssage(ExceptionHandler.getMessage(e, mContext));

                        }
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(QuestionReviewResponse currentUserResponse) {
                        // Any response that arrives counts as success, because the body is not
                        // inspected.
                        if (mView != null) {
                            mView.dealWithProgressBar(false);
                            mView.sendRequestSuccess();
                        }
                    }
                });
    }
}
