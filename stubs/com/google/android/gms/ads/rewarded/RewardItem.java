// Stand-in for AdMob's RewardItem (play-services-ads, not on the build): the reward handed to
// RewardedAdCallback.onUserEarnedReward. Callers do not read it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
