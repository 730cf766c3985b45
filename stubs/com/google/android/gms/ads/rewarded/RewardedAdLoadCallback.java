// Stand-in for AdMob's RewardedAdLoadCallback (play-services-ads, not on the build): told when a rewarded
// ad has loaded or failed to load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError error) {
    }
}
