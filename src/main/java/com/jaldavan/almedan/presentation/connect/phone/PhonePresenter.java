/*
 * Drives the phone-verification step of the connect flow: addPhone sends a country code and number
 * with the stored token, and sendVerificationCode submits the code the user received. Both
 * requests run on the io scheduler and deliver their callbacks on the Android main thread, where
 * the attached IPhoneView is updated. Each onNext records whether the response succeeded, and for
 * verification also the returned user, and onCompleted reads that flag to choose the outcome. A
 * successful verification stores the user in AlMedanModel and posts a PhoneValidationCompleteEvent
 * on the default EventBus.
 */
package com.jaldavan.almedan.presentation.connect.phone;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.CodeReceiveParam;
import com.jaldavan.almedan.data.network.request.PhoneParam;
import com.jaldavan.almedan.data.network.response.AddPhoneResponse;
import com.jaldavan.almedan.data.network.response.UserResponse;
import com.jaldavan.almedan.event.PhoneValidationCompleteEvent;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scoped to the connect component, so one presenter instance is shared for that component's
 * lifetime.
 */
@ConnectScope
public class PhonePresenter implements IPhonePresenter {

    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private IPhoneView mView;
    /**
     * Holds the user from a successful verification response until onCompleted copies it into the
     * model.
     */
    private User mCurrentUser;
    private AlMedanModel mAlMedanModel;
    /**
     * Set by onNext and read by onCompleted, which RxJava calls after the last onNext and never
     * after onError; if no item arrives, the field keeps its earlier value.
     */
    private boolean mIsSuccessAddPhone;
    private boolean mIsSuccessSendCode;

    @Inject
    public PhonePresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;
    }


    @Override
    public void attachView(IPhoneView view) {
        this.mView = view;
    }

    /**
     * Every callback checks mView for null, so a response that arrives after detachView skips the
     * view updates.
     */
    @Override
    public void detachView() {
        this.mView = null;
    }


    @Override
    public void addPhone(String countryCode, String phone) {
        // subscribeOn moves the request onto the io scheduler, while observeOn brings the
        // callbacks back to the main thread, which the Toast and view calls need.
        mNetworkEndPoint.addPhone(mAlMedanModel.getToken(), new PhoneParam(countryCode, phone))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AddPhoneResponse>() {
                    @Override
                    public void onCompleted() {
                        // A detached view ends the handling here, so neither the button update nor
                        // the error toast appears.
                        if (mView == null) {
                            return;
                        }
                        if (mIsSuccessAddPhone) {
                            mView.updateBtnSmsSend();
                        } else {
                            Toast.makeText(mContext, R.string.Unexpected_server_error, Toast.LENGTH_LONG).show();
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onCompleted, the error toast needs only the context and is shown
                        // even when no view is attached.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(AddPhoneResponse addPhone) {
                        mIsSuccessAddPhone = addPhone.isSuccess();
                    }
                });
    }

    @Override
    public void sendVerificationCode(String code) {
        mNetworkEndPoint.sendVerificationCode(mAlMedanModel.getToken(), new CodeReceiveParam(code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserResponse>() {
                    @Override
                    public void onCompleted() {
                        // The model update and the event below run even when the view is detached;
                        // only the fragment reset needs the view.
                        if (mIsSuccessSendCode) {
                            if (mView != null)
                                mView.resetFragment();

                            // The user is stored before the event is posted, so handlers that read
                            // the model see the verified user.
                            mAlMedanModel.setCurrentUser(mCurrentUser);

                            PhoneValidationCompleteEvent phoneValidationCompleteEvent = new PhoneValidationCompleteEvent();
                            EventBus.getDefault().post(phoneValidationCompleteEvent);

                        } else {
                            // After a failed verification the button is enabled again so the user
                            // can re-enter the code.
                            if (mView != null) {
                                mView.enableButton();
                                mView.hideProgressBar();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(UserResponse sendVerificationCode) {
                        mIsSuccessSendCode = sendVerificationCode.isSuccess();
                        // The result is read only when the response reports success.
                        if (mIsSuccessSendCode) {
                            mCurrentUser = sendVerificationCode.getResult().getUser();
                        }
                    }
                });
    }
}
