/*
 * Presenter that answers game invitations for the current user. Both accept and reject build a
 * request from the cached user's id and the invitation id. They send it through a freshly created
 * NetworkEndPoint and report the outcome to the view on the main thread. Server error messages are
 * shown as toasts. The view may be null, so every view call is guarded.
 */
package com.jaldavan.almedan.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.AcceptPlayingRequet;
import com.jaldavan.almedan.data.network.response.AcceptInvitationResponse;
import com.jaldavan.almedan.data.network.response.RejectPlayingRequestResponse;
import com.jaldavan.almedan.data.network.response.SendPlayingRequestResponse;
import com.jaldavan.almedan.gameNetwork.ApiClient;
import com.jaldavan.almedan.presentation.profile.dagger.ProfileScope;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ProfileScope
public class BaseActivityPreserter implements IBaseActivityPresenter {
    private AlMedanModel mAlMedanModel;
    private IBaseActivityView mView;
    private Context mContext;
    private SendPlayingRequestResponse sendPlayingRequestResponse = null;

    @Inject
    public BaseActivityPreserter(Context mContext, AlMedanModel mAlMedanModel, IBaseActivityView mView) {
        this.mAlMedanModel = mAlMedanModel;
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void acceptInvitation(String requestId) {
        // The endpoint is created from ApiClient on each call rather than injected, so each call
        // uses whatever client ApiClient.getClient returns at that moment.
        NetworkEndPoint mNetworkEndPoint = ApiClient.getClient().create(NetworkEndPoint.class);
        // Requires a current user in the model, since its id is read directly; the request pairs
        // that id with requestId.
        AcceptPlayingRequet acceptPlayingRequet = new AcceptPlayingRequet(mAlMedanModel.getCurrentUser().getId(), requestId);
        // Network work runs on an io thread and results are delivered on the main thread, where
        // the toasts and view calls are made.
        mNetworkEndPoint
                .acceptPlayingInvitation(acceptPlayingRequet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AcceptInvitationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parse failure only logs the message and reports failure
                        // to the view; no toast is shown here.
                        System.out.println("--------------- error in accepted : " + ExceptionHandler.getMessage(e, mContext));
                        if(mView != null)
                            mView.acceptInvitationFail();
                    }

                    @Override
                    public void onNext(AcceptInvitationResponse response) {
                        // An unsuccessful response shows its error message only when one is
                        // present and non-empty.
                        if (!response.isSuccess() && response.getError() != null &&
                                !TextUtils.isEmpty(response.getError().getMessage()))
                            Toasty.error(mContext, response.getError().getMessage(), Toast.LENGTH_LONG).show();
                        // acceptInvitationSuccess is called for every delivered response,
                        // including ones the server marked unsuccessful, so the view has to check
                        // the response itself.
                        if(mView != null)
                            mView.acceptInvitationSuccess(response);

                    }
                });
    }

    @Override
    public void rejectInvitation(String requestId) {
        NetworkEndPoint mNetworkEndPoint = ApiClient.getClient().create(NetworkEndPoint.class);
        AcceptPlayingRequet acceptPlayingRequet = new AcceptPlayingRequet(mAlMedanModel.getCurrentUser().getId(), requestId);
        mNetworkEndPoint
                .rejectPlayingInvitation(acceptPlayingRequet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RejectPlayingRequestResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike accept, a failed reject request shows a toast and reports false
                        // to the view.
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if(mView != null)
                            mView.rejectInvitationSuccess(false);
                    }

                    @Override
                    public void onNext(RejectPlayingRequestResponse response) {
                        // A successful response shows a fixed confirmation toast; otherwise the
                        // server's message is shown when present.
                        if (response.isSuccess()) {
                            Toasty.success(mContext, "تم رفض الطلب!", Toast.LENGTH_LONG).show();
                        } else if(response.getError() != null && !TextUtils.isEmpty(response.getError().getMessage()))
                            Toasty.error(mContext, response.getError().getMessage(), Toast.LENGTH_LONG).show();
                        // The view is told whether the server reported success.
                        if(mView != null)
                            mView.rejectInvitationSuccess(response.isSuccess());
                    }
                });
    }
}
