/*
 * Sends a password-reset request for an email through NetworkEndPoint and reports the outcome to
 * an attached IForgetPasswordView. The view is held in mView between attachView and detachView,
 * and every callback checks it for null, so a reply that arrives after detaching is silently
 * dropped. The request runs on the RxJava io scheduler, and its callbacks are delivered on the
 * Android main thread, where touching views is allowed.
 */
package com.jaldavan.almedan.presentation.connect.forget_password;

import android.content.Context;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Avatar;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.ForgetPasswordParam;
import com.jaldavan.almedan.data.network.response.GeneralResponse;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class ForgetPasswordPresenter implements IForgetPasswordPresenter {

    private IForgetPasswordView mView;

    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private boolean mIsSuccessLogin, mIsSuccessAvatar;
    private List<Avatar> mListAvatar;
    private AlMedanModel mAlMedanModel;

    @Inject
    public ForgetPasswordPresenter(Context context, NetworkEndPoint networkService, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkService;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(IForgetPasswordView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void forgotPassword(String email) {

        ForgetPasswordParam param = new ForgetPasswordParam();
        param.setEmail(email);

        // No reference to the subscription is kept, so detaching does not cancel the request; it
        // only mutes the callbacks.
        mNetworkEndPoint.forgotPassword(param)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<GeneralResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) mView.hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // On failure, ExceptionHandler turns the Throwable into a message
                            // using the context, and the progress dialog is hidden after the
                            // message is shown.
                            mView.showErrorMessage(ExceptionHandler.getMessage(e, mContext));
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(GeneralResponse generalResponse) {
                        // A response whose isSuccess is false shows no message; the progress
                        // dialog is still hidden when the stream completes.
                        mIsSuccessLogin = generalResponse.isSuccess();
                        if (mView != null && mIsSuccessLogin) mView.showSuccessMessage();
                    }
                });
    }
}
