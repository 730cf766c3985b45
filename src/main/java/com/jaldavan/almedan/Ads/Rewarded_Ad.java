/*
 * Runs the rewarded-video flow and pays the in-game coin reward. The constructor starts loading
 * one ad. show displays it if it is loaded, or loads it first, with the progress bar visible
 * meanwhile. The shared adCallback sets the rewarded flag when the user earns the reward. On close
 * it reloads a fresh ad and, if the flag is set, calls getReward, which asks the server and adds
 * five coins only when the server grants them.
 */
package com.jaldavan.almedan.Ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.base.SoundUtil;
import com.jaldavan.almedan.data.model.AlMedanModel;
import com.jaldavan.almedan.data.model.User;
import com.jaldavan.almedan.data.model.UserBadges;
import com.jaldavan.almedan.data.model.UserData;
import com.jaldavan.almedan.data.network.ExceptionHandler;
import com.jaldavan.almedan.data.network.NetworkEndPoint;
import com.jaldavan.almedan.data.network.response.AdRewardResponse;
import com.jaldavan.almedan.data.network.response.AvatarResponse;
import com.jaldavan.almedan.data.network.response.MyProfileResponse;
import com.jaldavan.almedan.event.UpdateGoldEvent;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Rewarded_Ad {
    private User mCurrentUser;
    private UserData userData;
    private List<UserBadges> userBadges;
    private Context context;
    /**
     * Set by onUserEarnedReward and reset at each show, so only a reward earned during the current
     * showing leads to a server claim.
     */
    private boolean rewarded = false;
    int i;

    private ProgressBar mProgressBar;

    private NetworkEndPoint mNetworkEndPoint;
    private AlMedanModel mAlMedanModel;

    private RewardedAd rewardedAd;

    public Rewarded_Ad(NetworkEndPoint networkEndPoint, AlMedanModel alMedanModel, Context context, ProgressBar progressBar) {
        this.context = context;
        this.mNetworkEndPoint = networkEndPoint;
        this.mAlMedanModel = alMedanModel;
        createAndLoadRewardedAd();
        mProgressBar = progressBar;
    }

    /**
     * Replaces rewardedAd with a new instance and starts loading it. The callbacks do nothing, so
     * success shows up only later through isLoaded in show.
     */
    public void createAndLoadRewardedAd() {
        rewardedAd = new RewardedAd(context,
                context.getString(R.string.Rewarded_ad_unit_id));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                super.onRewardedAdLoaded();
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                // Ad failed to load.
                super.onRewardedAdFailedToLoad(loadAdError);
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    public void show() {
        // The bar is shown first and hidden on every exit: after showing a loaded ad, after a late
        // load, or after a failed load.
        mProgressBar.setVisibility(View.VISIBLE);
        // Clears a flag left from an earlier showing before this one can set it.
        rewarded = false;

        if (rewardedAd.isLoaded()) {
            // adCallback receives the open, close, reward and failure events for this showing; the
            // context must be an Activity for the cast.
            rewardedAd.show((Activity) context, adCallback);
            mProgressBar.setVisibility(View.GONE);
        } else {

            // Nothing is loaded yet, so a new load starts on the same instance and the ad is shown
            // from onRewardedAdLoaded once it arrives.
            rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    // Ad successfully loaded.
                    super.onRewardedAdLoaded();
                    rewardedAd.show((Activity) context, adCallback);
                    mProgressBar.setVisibility(View.GONE);

                }

                @Override
                public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
                    // Ad failed to load.
                    super.onRewardedAdFailedToLoad(loadAdError);
                    mProgressBar.setVisibility(View.GONE);

                    // Error code 3 shows the plain message. Any other code is appended in
                    // parentheses, so code 2 gives the message followed by (2).
                    if(loadAdError.getCode() == 3) {
                        Toast.makeText(context, "عذرا لا يوجد اعلانات متاحة في الوقت الحالي", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context, "عذرا لا يوجد اعلانات متاحة في الوقت الحالي(" + loadAdError.getCode() + ")", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

    }


    /**
     * Starts a fresh load on the current instance and reports true on success or false on failure
     * through the callback; it never shows the ad.
     */
    public void isLoadedSuccessfully(IAdsCallBack iAdsCallBack) {

        rewardedAd.loadAd(new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

                    iAdsCallBack.result(true);


            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {

                    iAdsCallBack.result(false);

            }
        });


    }

    RewardedAdCallback adCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {

            // Ad opened.
        }

        // On close a new ad is created and loaded so the next show can find one ready. The reward
        // is then claimed only if onUserEarnedReward ran during this showing.
        @Override
        public void onRewardedAdClosed() {
            // Ad closed.
            createAndLoadRewardedAd();
            mProgressBar.setVisibility(View.GONE);
            if (rewarded) {
                getReward();
            }


        }

        @Override
        public void onUserEarnedReward(RewardItem reward) {
            // User earned reward.
            rewarded = true;

        }

        @Override
        public void onRewardedAdFailedToShow(AdError adError) {
            // Ad failed to display.
            mProgressBar.setVisibility(View.GONE);
        }

    };


    /**
     * Requests the ad reward from the server. The local balance is raised in onCompleted, which
     * runs only when the request finishes without error, and only when the answer granted the
     * reward. onError and a refused reward leave the balance unchanged.
     */
    private void getReward() {
        // The bar is visible again for the whole server request; both onCompleted and onError hide
        // it.
        mProgressBar.setVisibility(View.VISIBLE);
        // The request runs on an io thread and its callbacks arrive on the main thread, where the
        // toasts and the progress bar are touched.
        mNetworkEndPoint
                .getRewardAds(mAlMedanModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AdRewardResponse>() {
                    // Written by onNext and read by onCompleted. It starts false, so a stream that
                    // completes with no item counts as refused.
                    private boolean granted;

                    @Override
                    public void onCompleted() {
                        if (!granted) {
                            Toasty.error(context, context.getString(R.string.Unexpected_server_error), Toast.LENGTH_LONG).show();
                            mProgressBar.setVisibility(View.GONE);
                            return;
                        }

                        SoundUtil.playSoundWithOwnPlayer(context, SoundUtil.SoundName.final_page_single_coin, false);
                        // The coin value is cast to int, then five is added, so 120 becomes 125.
                        int i = (int) mAlMedanModel.getCurrentUser().getUserStatistics().getCoins() + 5;
                        mAlMedanModel.getCurrentUser().getUserStatistics().setCoins(i);
                        // Posted only after the cached total has changed, so any subscriber reads
                        // the new value.
                        EventBus.getDefault().post(new UpdateGoldEvent());
                        Toasty.success(context, R.string.u_earned_5_coins, Toast.LENGTH_LONG).show();
                        mProgressBar.setVisibility(View.GONE);


                    }

                    @Override
                    public void onError(Throwable e) {
                        Toasty.error(context, ExceptionHandler.getMessage(e, context), Toast.LENGTH_LONG).show();
                        mProgressBar.setVisibility(View.GONE);


                    }

                    @Override
                    public void onNext(AdRewardResponse adRewordporse) {

                        // The reward counts as granted only when both Result() and isSuccess() are
                        // true; a later item would overwrite an earlier one.
                        granted = adRewordporse.Result() && adRewordporse.isSuccess();


                    }
                });

    }

    private void updateUser() {

        mNetworkEndPoint
                .getMyProfile(mAlMedanModel.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MyProfileResponse>() {

                    @Override
                    public void onCompleted() {

                        mAlMedanModel.setUserData(userData);
                        mAlMedanModel.setCurrentUser(mCurrentUser);
                        mAlMedanModel.setAvatarList(new AvatarResponse().getResult());
                        mAlMedanModel.setUserBadges(userBadges);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyProfileResponse response) {
                        if (response.isSuccess()) {
                            mCurrentUser = response.getResult().getUser();
                            userData = response.getResult().getUserData();
                            userBadges = response.getResult().getUserBadges();


                        }

                    }
                });


    }

}
