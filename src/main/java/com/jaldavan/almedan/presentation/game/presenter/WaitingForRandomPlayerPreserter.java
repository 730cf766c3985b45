/*
 * Presenter for the screen that waits for a random opponent. getRandomImages serves a list of
 * image strings from a local RandomImagesRepo cache and counts each cached use. It falls back to
 * the server when the cache is empty or has been used more than 20 times. A fresh server result
 * replaces the cached entry and resets its count to 1. The four game calls each send the caller's
 * CreateRandomGameRequest on the io scheduler and observe the result on the main thread. Each
 * routes isSuccess to the matching success or fail callback of IWaitingRandomPlayerView. Image
 * fetching uses the injected NetworkEndPoint, while the game calls build an endpoint from
 * ApiClient.
 */
package com.jaldavan.almedan.presentation.game.presenter;

import android.content.Context;
import android.widget.Toast;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.request.CreateRandomGameRequest;
import com.jaldavan.almedan.data.network.response.CancelRandomGameResponse;
import com.jaldavan.almedan.data.network.response.CreateRandomGameResponse;
import com.jaldavan.almedan.data.network.response.RandomImagesModel;
import com.jaldavan.almedan.data.network.response.RandomImagesResponse;
import com.jaldavan.almedan.dataBase.RandomImagesRepo;
import com.jaldavan.almedan.gameNetwork.ApiClient;
import com.jaldavan.almedan.presentation.profile.dagger.ProfileScope;

import es.dmoral.toasty.Toasty;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ProfileScope
public class WaitingForRandomPlayerPreserter implements IWaitingRandomPlayerPresenter {

    private AlMedanModel mAlMedanModel;
    private IWaitingRandomPlayerView mView;
    private Context mContext;
    private NetworkEndPoint mNetworkEndPoint;
    /**
     * Stores the last server image set together with its use counter. The constructor creates it
     * from the context instead of receiving it by injection.
     */
    private RandomImagesRepo dataBaseManagment;

    @Inject
    public WaitingForRandomPlayerPreserter(Context mContext, AlMedanModel alMedanModel, IWaitingRandomPlayerView mView, NetworkEndPoint mNetworkEndPoint) {
        this.mAlMedanModel = alMedanModel;
        this.mView = mView;
        this.mContext = mContext;
        this.mNetworkEndPoint = mNetworkEndPoint;
        dataBaseManagment = new RandomImagesRepo(mContext);
    }

    @Override
    public void getRandomImages() {

        System.out.println("===== getRandomImages");
        List<String> imagesFromCacheList = getRandomImagesFromDiskCache();

        // The server is used when the stored count exceeds 20 or the cache has no images. Example:
        // after a server save the count is 1, and each cached serve raises it by one. Calls at
        // counts 1 through 20 are served from the cache. At count 21 the next call goes to the
        // server, so one download serves 20 cached uses.
        if ((dataBaseManagment.getCountOfUsingCache() > 20) || imagesFromCacheList == null || imagesFromCacheList.size() <= 0) {

            getRandomImagesFromServer();

        } else {             // take images from cache if (countOfUsingCache <= 20)

            if (mView != null) {
                mView.UpdateRandomImages(imagesFromCacheList);
                // The counter rises only when a view exists, so a call without a view does not use
                // up a cached turn.
                updateUsingCacheCount();

            }
        }

    }

    private void getRandomImagesFromServer() {
        System.out.println("===== getRandomImagesFromServer");
        // Uses the injected endpoint, unlike the game methods below.
        mNetworkEndPoint.getRandomImages(mAlMedanModel.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RandomImagesResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(RandomImagesResponse randomImagesResponse) {
                        // Only the first model in the returned list is used: its images go to the
                        // view, and the model is saved. A failed or empty response changes neither
                        // the view nor the cache, and nothing is reported.
                        if (randomImagesResponse.isSuccess() && (randomImagesResponse.getRandomImagesModelList() != null) && (randomImagesResponse.getRandomImagesModelList().size() > 0) && (randomImagesResponse.getRandomImagesModelList().get(0).getImagesList() != null)) {
                            if (mView != null) {
                                mView.UpdateRandomImages(randomImagesResponse.getRandomImagesModelList().get(0).getImagesList());
                                // Saving happens only inside the view check, so server images are
                                // not cached when no view is attached.
                                saveObjectAsFirstTimeInDataBase(randomImagesResponse.getRandomImagesModelList().get(0));    // save to database

                            }
                        }
                    }
                });
    }

    /**
     * Replaces the cached model with this one. The old entry is deleted before the insert, so the
     * previous image set does not remain. A count of 1 records the display that has just happened.
     */
    private void saveObjectAsFirstTimeInDataBase(RandomImagesModel randomImagesModelObject) {
        /*
                save object to local db with usingCounter=1;
         */
        randomImagesModelObject.setUsingCount(1);
        if (dataBaseManagment != null) {
            /*
                    first delete old
             */
            dataBaseManagment.delete();
            /*
                    insert new
             */
            dataBaseManagment.insert(randomImagesModelObject);
        }
        System.out.println("===== saveObjectAsFirstTimeInDataBase");
    }

    private void updateUsingCacheCount() {
        /*
                update usingCounterMethod
         */

        if (dataBaseManagment != null) {
            // Reads the stored counter and writes it back plus one; for example, 5 becomes 6.
            dataBaseManagment.updateUsingCountCache(dataBaseManagment.getCountOfUsingCache() + 1);
        }
        System.out.println("===== updateUsingCacheCount, current :" + dataBaseManagment.getCountOfUsingCache());
    }

    /**
     * Returns null only when there is no repository. getRandomImages treats null the same as an
     * empty list and goes to the server.
     */
    private List<String> getRandomImagesFromDiskCache() {
        System.out.println("===== getRandomImagesFromDiskCache");
        if (dataBaseManagment != null) {
            return dataBaseManagment.getRandomImagesList();
        }
        return null;
    }

    /**
     * Does nothing; this presenter holds no resource to release.
     */
    @Override
    public void closeRealm() {
    }

    @Override
    public void createRandomGame(CreateRandomGameRequest createRandomGameRequestsendPlayingRequet) {

        ApiClient.getClient().create(NetworkEndPoint.class)
                .createRandomGame(createRandomGameRequestsendPlayingRequet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateRandomGameResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        System.out.println("======== createRandomGame/error : " + ExceptionHandler.getMessage(e, mContext));
                        mView.createRandomGameFail();
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(CreateRandomGameResponse createRandomGameResponse) {
                        System.out.println("======== createRandomGame: " + createRandomGameResponse);
                        if (createRandomGameResponse.isSuccess()) {

                            mView.createRandomGameSuccess(createRandomGameResponse);
                        } else {
                            Toasty.error(mContext, mContext.getString(R.string.Unexpected_server_error), Toast.LENGTH_LONG).show();
                            mView.createRandomGameFail();
                        }
                    }
                });

    }

    @Override
    public void createBotRandomDailyGame(CreateRandomGameRequest createRandomGameRequestsendPlayingRequet) {
        ApiClient.getClient().create(NetworkEndPoint.class)
                .createBotRandomDailyGame(createRandomGameRequestsendPlayingRequet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateRandomGameResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("========== createBotRandomDailyGame : " + ExceptionHandler.getMessage(e, mContext));
                        Toasty.error(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        mView.createBotRandomDailyGameFail();
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(CreateRandomGameResponse createRandomGameResponse) {
                        System.out.println("======== createBotRandomDailyGame: " + createRandomGameResponse);
                        if (createRandomGameResponse.isSuccess()) {

                            mView.createBotRandomDailyGameSuccess(createRandomGameResponse);
                        } else {
                            mView.createBotRandomDailyGameFail();
                        }
                    }
                });
    }


    @Override
    public void gamePreparation(CreateRandomGameRequest createRandomGameRequestsendPlayingRequet) {

        ApiClient.getClient().create(NetworkEndPoint.class)
                .gamePreparation(createRandomGameRequestsendPlayingRequet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CreateRandomGameResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.gamePreparationFail();
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        System.out.println("========== gamePreparation : " + ExceptionHandler.getMessage(e, mContext));

                    }

                    @Override
                    public void onNext(CreateRandomGameResponse createRandomGameResponse) {
                        System.out.println("======== gamePreparation: " + createRandomGameResponse);
                        if (createRandomGameResponse.isSuccess()) {

                            mView.gamePreparationSuccess(createRandomGameResponse);
                        } else {
                            mView.gamePreparationFail();
                        }
                    }
                });

    }

    @Override
    public void cancelRandomGame(CreateRandomGameRequest createRandomGameRequestsendPlayingRequet) {
        ApiClient.getClient().create(NetworkEndPoint.class)
                .cancelRandomGame(createRandomGameRequestsendPlayingRequet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CancelRandomGameResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        mView.cancelRandomGameFail();
                        mView.displayErrorMessage(ExceptionHandler.getMessage(e, mContext));
                        System.out.println("========== cancelRandomGame : " + ExceptionHandler.getMessage(e, mContext));
                    }

                    @Override
                    public void onNext(CancelRandomGameResponse createRandomGameResponse) {
                        System.out.println("========cancelRandomGame: " + createRandomGameResponse);
                        if (createRandomGameResponse.isSuccess()) {

                            mView.cancelRandomGameSuccess(createRandomGameResponse);
                        } else {
                            mView.cancelRandomGameFail();
                        }

                    }
                });

    }
}
