package com.jaldavan.almedan.presentation.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.NotificationModel;
import com.jaldavan.almedan.data.network.response.NotificationResponse;
import com.jaldavan.almedan.memoryCash.MemoryCacheManager;
import com.jaldavan.almedan.presentation.following.dagger.FollowingScope;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads notifications page by page into one accumulated list, and stores the newest creation time
 * for the badge count request.
 */
@FollowingScope
public class NotifiactionPresenter implements INotificationPresenter {

    private Context mContext;
    private INotificationView mView;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    private boolean mIsSuccessNotification;
    private List<NotificationModel> notificationModelList = new ArrayList<>();
    private boolean mIsFinish;
    private MemoryCacheManager memoryCachManager;

    @Inject
    public NotifiactionPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel, MemoryCacheManager memoryCachManager) {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;
        this.memoryCachManager = memoryCachManager;
    }

    @Override
    public void attachView(INotificationView view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadNotification(boolean isRefresh) {

        // Refresh starts over at 0 after clearing the list. Otherwise skip equals the items
        // already held, so after two full pages of 20, skip is 40.
        int skip = 0;

        if (!isRefresh) {
            skip = notificationModelList.size();
        } else {
            notificationModelList.clear();
        }

        // Each request asks for up to 20 items starting at skip.
        mNetworkEndPoint.getNotifications(mAlMedanModel.getToken(), skip, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NotificationResponse>() {

                    @Override
                    public void onCompleted() {
                        // The view is updated only when the response reported success and a view
                        // is still attached.
                        if (mView != null) {
                            if (mIsSuccessNotification) {
                                mView.updateUI(mIsFinish, notificationModelList);
                            }
                            mView.hideProgressBar();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext),
                                Toast.LENGTH_LONG).show();
                        // Both the spinner and the swipe indicator are stopped on error, so
                        // neither stays visible after a failed load.
                        if (mView != null) {
                            mView.hideProgressBar();
                        }
                    }

                    @Override
                    public void onNext(NotificationResponse notificationResponse) {
                        mIsSuccessNotification = notificationResponse.isSuccess();

                        if (mIsSuccessNotification) {
                            boolean isFirstPage = notificationModelList.isEmpty();
                            notificationModelList.addAll(notificationResponse.getNotificationModelList());

                            // Only a non-empty page updates the stored time. Only the first
                            // page overwrites it with its own first item.
                            if (isFirstPage && notificationResponse.getNotificationModelList()!=null&&notificationResponse.getNotificationModelList().size()>0){
                              String updateTime=  notificationResponse.getNotificationModelList().get(0).getCreatedAt();

                               saveLastUpdate(updateTime);

                            }


                            // Finished once the returned page holds fewer than the 20 items
                            // requested. For example, a page of 4 ends paging, while 20 does not.
                            mIsFinish = notificationResponse.getNotificationModelList().size() < 20;
                        }
                    }
                });
    }
    /**
     * Writes under the same file and key that MainPresenter reads. apply() stores asynchronously,
     * so a read right after may still see the old value.
     */
    private void saveLastUpdate (String lastUpdateTime ){
        SharedPreferences sp =mContext.getSharedPreferences("accountCreation",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("NOTIFICATION_LAST_UPDATE_TIME_HOLDER",lastUpdateTime);
        editor.apply();
    }

}
