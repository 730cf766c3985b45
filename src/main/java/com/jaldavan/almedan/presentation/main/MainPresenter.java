package com.jaldavan.almedan.presentation.main;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.NotificationCountRequest;
import com.jaldavan.almedan.data.network.response.NotificationCountResponse;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * presenet to check on badge status
 */
public class MainPresenter implements IMainPresenter {

    private Context mContext;
    private IMainView mView;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    private boolean mIsSuccessStats;
    private UserData userData;
    private boolean mIsSuccessCreate;

    @Inject
    public MainPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;

    }

    @Override
    public void attachView(IMainView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void getNotificationCount() {

        // Until a notification list has been loaded, the stored default time is sent. Results are
        // observed on the main thread, so onNext and onError can touch the view and show a Toast.
        mNetworkEndPoint.getCountOfNotification(mAlMedanModel.getToken(), new NotificationCountRequest(getNotificationLastUpdatedTimeFromCache()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NotificationCountResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext),
                        Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(NotificationCountResponse notificationCountResponse) {
                // The flag keeps the last response's success state. No badge update happens when
                // the server reports failure.
                mIsSuccessStats = notificationCountResponse.isSuccess();
                // A response can arrive after detachView, so the view is checked before the badge
                // is updated.
                if (mIsSuccessStats && mView != null) {
                    mView.updateNotificationBadge(notificationCountResponse.getNotificationCount());
                }
            }
        });
    }
    /**
     * The file name and key must match saveLastUpdate in NotifiactionPresenter. Otherwise the
     * count request never sees the creation time of the loaded notifications.
     */
    private String getNotificationLastUpdatedTimeFromCache() {
        return mContext.getSharedPreferences("accountCreation", Context.MODE_PRIVATE).getString("NOTIFICATION_LAST_UPDATE_TIME_HOLDER","");
    }


}
