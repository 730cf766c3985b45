/*
 * Loads the current user's achievements from the network and reports the result to the attached
 * view. A view must be attached before getAchievements is called. That method shows the progress
 * bar and requests achievements with the model's token on an io thread, then delivers the results
 * on the main thread. A successful response with a list goes to getAchievementsSuccess, while an
 * error calls getAchievementsFailure and shows an error toast.
 */
package com.jaldavan.almedan.presentation.achievement;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.AchievementsResponse;
import com.jaldavan.almedan.presentation.connect.dagger.ConnectScope;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ConnectScope
public class AchievementsPresenter implements IAchievementsPresenter {
    private Context mContext;
    private IAchievementsView mView;
    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;


    @Inject
    public AchievementsPresenter(Context context, NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel) {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;
    }

    @Override
    public void attachView(IAchievementsView iAchievementsView) {
        this.mView = iAchievementsView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void getAchievements() {
        // This runs synchronously, so a null mView throws here before any request is made.
        mView.showProgressBar();

        // subscribeOn sets the thread for the whole chain even though it comes after observeOn.
        // observeOn moves only the callbacks below it to the main thread.
        this.mNetworkEndPoint.getAchivements(mAlMedanModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AchievementsResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressBar();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressBar();
                        mView.getAchievementsFailure();

                        // The message text comes from ExceptionHandler applied to the throwable
                        // and is shown as a long error toast.
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(AchievementsResponse achievementsResponse) {
                        // A response that is null, unsuccessful or has no list is ignored, so the
                        // view gets neither a success nor a failure call. onCompleted then hides
                        // the progress bar again.
                        mView.hideProgressBar();

                        if (achievementsResponse != null && achievementsResponse.isSuccess() && achievementsResponse.getAchievementList() != null) {
                            mView.getAchievementsSuccess(achievementsResponse.getAchievementList());
                        }
                    }
                });
    }
}
