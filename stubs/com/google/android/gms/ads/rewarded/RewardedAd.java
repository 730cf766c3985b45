// Stand-in for AdMob's RewardedAd (play-services-ads, not on the build). Ads are not served here: a load
// completes at once (reported on the main thread) with no content; showing a loaded ad reports, in the
// order of a fully watched ad, opened, reward earned, closed. An ad shows once; showing it again, or
// before it has loaded, reports a failure to show.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        main.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            main.post(() -> callback.onRewardedAdFailedToShow(new AdError(1)));
            return;
        }
        loaded = false;
        main.post(callback::onRewardedAdOpened);
        main.post(() -> callback.onUserEarnedReward(new RewardItem() {
        }));
        main.post(callback::onRewardedAdClosed);
    }
}
