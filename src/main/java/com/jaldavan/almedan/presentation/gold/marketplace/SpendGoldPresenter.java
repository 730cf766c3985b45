/*
 * Supplies the gold marketplace's package catalogue and carries out purchases for an attached
 * view. The catalogue is a fixed list of fourteen packages built in memory and pushed to the view
 * at once. A purchase picks the booster or regular endpoint by package id, runs the request on the
 * IO scheduler and handles results on the main thread. A successful response is stored in fields
 * by onNext and applied in onCompleted: the model's user and user data are replaced, a boost timer
 * service may start, an UpdateGoldEvent is posted and the view shows its success dialog. Callbacks
 * touch the view only while it is attached.
 */
package com.jaldavan.almedan.presentation.gold.marketplace;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.Stats;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.MyProfileResponse2;
import com.jaldavan.almedan.data.network.response.PackageResponse;
import com.jaldavan.almedan.event.UpdateGoldEvent;
import com.jaldavan.almedan.presentation.gold.dagger.GoldScope;
import com.jaldavan.almedan.service.BoostTimerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@GoldScope
public class SpendGoldPresenter implements ISpendGoldPresenter
{
    private Context mContext;

    private NetworkEndPoint mNetworkEndPoint;

    private AlMedanModel mAlMedanModel;

    /**
     * Set by attachView and nulled by detachView; the asynchronous callbacks check it, while
     * loadPackage dereferences it directly and so needs a view attached.
     */
    private ISpendGoldView mView;

    /**
     * Rebuilt on every loadPackage call; this is the list the view receives.
     */
    private List<PackageResponse.PackageResult> mListPackage;

    /**
     * mCurrentUser and mUserData hold the latest successful response's payload between onNext and
     * onCompleted.
     */
    private User mCurrentUser;

    private UserData mUserData;

    private boolean mIsSuccessPackage;

    /**
     * Carries the response's success flag from onNext to onCompleted, which does nothing when it
     * is false.
     */
    private boolean mIsSuccessPurchase;

    @Inject
    public SpendGoldPresenter(Context context, NetworkEndPoint networkEndPoint,
                              AlMedanModel mAlMedanModel)
    {
        this.mContext = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = mAlMedanModel;
    }

    @Override
    public void attachView(ISpendGoldView mView)
    {
        this.mView = mView;
    }

    @Override
    public void detachView()
    {
        mView = null;
    }

    @Override
    public void loadPackage()
    {
        // Capacity 14 matches the packages added below. Within each family the order is largest
        // first (quantities 10, 3, 1; booster multipliers 6 down to 2), and the fragment's split
        // by family keeps that order in each grid's list.
        mListPackage = new ArrayList<>(14);

        // Non-booster packages carry only id, family, price and quantity; this one sells 10 for a
        // price of 300.
        PackageResponse.PackageResult item1 = new PackageResponse.PackageResult();
        item1.setId("5ac0c9e314db13000407ce42");
        item1.setFamily("redemption");
        item1.setPrice(300);
        item1.setQuantity(10);

        PackageResponse.PackageResult item2 = new PackageResponse.PackageResult();
        item2.setId("5ac0c9e314db13000407cecf");
        item2.setFamily("redemption");
        item2.setPrice(100);
        item2.setQuantity(3);

        PackageResponse.PackageResult item3 = new PackageResponse.PackageResult();
        item3.setId("5ac0c9e314db13000407cea5");
        item3.setFamily("redemption");
        item3.setPrice(40);
        item3.setQuantity(1);

        PackageResponse.PackageResult item4 = new PackageResponse.PackageResult();
        item4.setId("5ac0c9e314db13000407cea3");
        item4.setFamily("fifty_fifty");
        item4.setPrice(500);
        item4.setQuantity(10);

        PackageResponse.PackageResult item5 = new PackageResponse.PackageResult();
        item5.setId("5ac0c9e314db13000407cea2");
        item5.setFamily("fifty_fifty");
        item5.setPrice(160);
        item5.setQuantity(3);

        PackageResponse.PackageResult item6 = new PackageResponse.PackageResult();
        item6.setId("5ac0c9e314db13000407cea1");
        item6.setFamily("fifty_fifty");
        item6.setPrice(60);
        item6.setQuantity(1);

        PackageResponse.PackageResult item7 = new PackageResponse.PackageResult();
        item7.setId("5ac0c9e314db13000407cec3");
        item7.setFamily("cheat");
        item7.setPrice(700);
        item7.setQuantity(10);

        PackageResponse.PackageResult item8 = new PackageResponse.PackageResult();
        item8.setId("5ac0c9e314db13000407cec2");
        item8.setFamily("cheat");
        item8.setPrice(210);
        item8.setQuantity(3);

        PackageResponse.PackageResult item9 = new PackageResponse.PackageResult();
        item9.setId("5ac0c9e314db13000407cec1");
        item9.setFamily("cheat");
        item9.setPrice(80);
        item9.setQuantity(1);

        // Super booster packages each sell one unit and add an Item holding a multiplier, from 6
        // at price 500 down to 2 at price 100; their ids are the ones buyPackage routes to the
        // booster endpoint.
        PackageResponse.PackageResult item10 = new PackageResponse.PackageResult();
        PackageResponse.Item item = new PackageResponse.Item();
        item10.setId("5aca202896687300042a2150");
        item10.setFamily("superbooster");
        item10.setPrice(500);
        item10.setQuantity(1);
        item.setMultiplier(6);
        item10.setItem(item);

        PackageResponse.PackageResult item11 = new PackageResponse.PackageResult();
        PackageResponse.Item item_11 = new PackageResponse.Item();
        item11.setId("5aca202896687300042a2151");
        item11.setFamily("superbooster");
        item11.setPrice(400);
        item11.setQuantity(1);
        item_11.setMultiplier(5);
        item11.setItem(item_11);

        PackageResponse.PackageResult item12 = new PackageResponse.PackageResult();
        PackageResponse.Item item_12 = new PackageResponse.Item();
        item12.setId("5aca202896687300042a214f");
        item12.setFamily("superbooster");
        item12.setPrice(300);
        item12.setQuantity(1);
        item_12.setMultiplier(4);
        item12.setItem(item_12);

        PackageResponse.PackageResult item13 = new PackageResponse.PackageResult();
        PackageResponse.Item item_13 = new PackageResponse.Item();
        item13.setId("5aca202896687300042a214d");
        item13.setFamily("superbooster");
        item13.setPrice(200);
        item13.setQuantity(1);
        item_13.setMultiplier(3);
        item13.setItem(item_13);

        PackageResponse.PackageResult item14 = new PackageResponse.PackageResult();
        PackageResponse.Item item_14 = new PackageResponse.Item();
        item14.setId("5aca202896687300042a214e");
        item14.setFamily("superbooster");
        item14.setPrice(100);
        item14.setQuantity(1);
        item_14.setMultiplier(2);
        item14.setItem(item_14);

        mListPackage.add(item1);
        mListPackage.add(item2);
        mListPackage.add(item3);
        mListPackage.add(item4);
        mListPackage.add(item5);
        mListPackage.add(item6);
        mListPackage.add(item7);
        mListPackage.add(item8);
        mListPackage.add(item9);
        mListPackage.add(item10);
        mListPackage.add(item11);
        mListPackage.add(item12);
        mListPackage.add(item13);
        mListPackage.add(item14);

        // Called synchronously, so a view must already be attached; the progress bar is hidden
        // right after the grids are filled.
        mView.showPackage(mListPackage);
        mView.hideProgressBar();
    }

    @Override
    public void buyPackage(String packId)
    {
        boolean isBooster = false;

        // Both requests are built with the stored token, but only the chosen one is subscribed to.
        Observable boosterObservable = mNetworkEndPoint.buyBooster(mAlMedanModel.getToken(), packId);
        Observable it = mNetworkEndPoint.buyPackage(mAlMedanModel.getToken(), packId);

        // super booster packages are bought through the booster endpoint
        if (packId.equals("5aca202896687300042a2150") || packId.equals("5aca202896687300042a2151") ||
                packId.equals("5aca202896687300042a214f") || packId.equals("5aca202896687300042a214d") ||
                packId.equals("5aca202896687300042a214e"))
        {
            // The five ids are exactly those of the superbooster packages in loadPackage; any
            // other id, including an unknown one, goes to the regular package endpoint.
            isBooster = true;
            it = boosterObservable;
        }

        // Copied into a final local so the anonymous subscriber can read it.
        final boolean finalIsBooster = isBooster;

        // subscribeOn runs the request on the IO pool and observeOn delivers onNext, onCompleted
        // and onError on the main thread, so the callbacks can touch views and the model without
        // further switching.
        it.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse2>()
                {
                    @Override
                    public void onCompleted()
                    {
                        // With no view attached the whole result is dropped, including the model
                        // update.
                        if (mView != null)
                        {
                            if (mIsSuccessPurchase)
                            {

                                // The existing user's stats are read before the user is replaced
                                // and then set on the new one, so locally held stats win over any
                                // in the response; reversing these steps would lose them.
                                if (mAlMedanModel.getCurrentUser().getStats() != null)
                                {
                                    Stats stats = mAlMedanModel.getCurrentUser().getStats();
                                    mAlMedanModel.setCurrentUser(mCurrentUser);
                                    mAlMedanModel.setUserData(mUserData);
                                    mAlMedanModel.getCurrentUser().setStats(stats);
                                } else
                                {
                                    mAlMedanModel.setCurrentUser(mCurrentUser);
                                    mAlMedanModel.setUserData(mUserData);
                                }

                                // Booster purchases start the timer as a foreground service,
                                // passing the device language code, for example "en", as the lang
                                // extra.
                                if (finalIsBooster)
                                {
                                    Intent startIntent = new Intent(mContext, BoostTimerService.class);
                                    startIntent.putExtra("lang", Locale.getDefault().getLanguage());
                                    ContextCompat.startForegroundService(mContext, startIntent);
                                }

                                // Posted after the model update, so any subscriber that reads the
                                // model sees the new user and user data.
                                EventBus.getDefault().post(new UpdateGoldEvent());

                                mView.hideProgressBar();

                                mView.showSuccessToast();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Shown through mContext whether or not a view is attached; the message
                        // text comes from ExceptionHandler.
                        Toast.makeText(mContext, ExceptionHandler.getMessage(e, mContext), Toast.LENGTH_LONG).show();
                        if (mView != null)
                            mView.hideProgressBar();
                    }

                    @Override
                    public void onNext(MyProfileResponse2 response)
                    {
                        // Success only stores the payload here; applying it waits for onCompleted,
                        // once the stream has finished.
                        mIsSuccessPurchase = response.isSuccess();

                        if (mIsSuccessPurchase)
                        {
                            mCurrentUser = response.getResult().getUser();
                            mUserData = response.getResult().getUserData();
                        }
                    }
                });
    }
}
