package com.jaldavan.almedan.presentation.profile.settings;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.ChangeTheChatStatusResponse;
import com.jaldavan.almedan.data.network.request.ChatStatusModel;
import com.jaldavan.almedan.data.network.request.LogoutRequest;
import com.jaldavan.almedan.data.network.response.LogoutResponse;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings calls: POST users/logout with the device token, and POST users/chatIsBlocked when the
 * chat switch changes.
 */
@ConnectScope
public class SettingsPresenter implements ISettingsPresenter {

    private ISettingsView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    @Inject
    public SettingsPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        mContext = context;
        mNetworkEndPoint = networkEndPoint;
        mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(ISettingsView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Unregisters the device token on the server. Only a successful answer logs the user out
     * locally (logoutSuccess); anything else reports logoutFail.
     */
    @Override
    public void callLogoutApi(String deviceToken) {
        mNetworkEndPoint.logout(mAlMedanModel.getToken(), new LogoutRequest(deviceToken))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LogoutResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.logoutFail(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(LogoutResponse response) {
                        if (mView == null) return;
                        if (response != null && response.isSuccess()) {
                            mView.logoutSuccess();
                        } else {
                            mView.logoutFail(response != null && response.getResult() != null ? response.getResult() : "");
                        }
                    }
                });
    }

    /**
     * state is the chat switch: on means chat is allowed, so the server is told
     * chatIsBlocked = "false", and "true" when it is off.
     */
    @Override
    public void changeTheChatStatusOnServer(boolean state) {
        mNetworkEndPoint.changeTheChatStatus(mAlMedanModel.getToken(), new ChatStatusModel(String.valueOf(!state)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ChangeTheChatStatusResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ChangeTheChatStatusResponse response) {
                    }
                });
    }
}
