// Stand-in for AdMob's RewardedAdCallback (play-services-ads, not on the build): told when a shown rewarded
// ad opens, earns its reward, closes, or cannot be shown.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(AdError error) {
    }
}
