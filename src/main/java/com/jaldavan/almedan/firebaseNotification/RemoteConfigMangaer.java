/*
 * Wraps Firebase Remote Config in a process-wide singleton that caches values in static fields.
 * getInstance must run first, because it stores the activity that later callbacks are bound to and
 * sets the minimum fetch interval to zero. The update methods fetch and activate, then copy one
 * key into a public static field that other code reads. The ad checks read booleans by key. Before
 * any fetch completes, readers see the initial field values or the library defaults.
 */
package com.jaldavan.almedan.firebaseNotification;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jaldavan.almedan.Ads.IAdsCallBack;

public class RemoteConfigMangaer {
    public static RemoteConfigMangaer remoteConfigMangaer;
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * These starting values hold only until an update callback overwrites them.
     */
    public static boolean IS_USE_WEBSOCKET = true;
    public static double ANSWER_QUESTION_TIME = 2;
    public static double DISCOUNT_STORE = 0;

    public static final String USE_WEBSOCKET = "use_websocket";
    public static final String CHECK_ANSWER_QUESTION = "check_answer_question";
    /**
     * Callbacks are bound to this activity, so the library drops them once that activity stops.
     */
    private static Activity activity;


    public static RemoteConfigMangaer getInstance(Activity activity) {
        try {
            // This is overwritten on every call, even when the instance already exists, so later
            // updates are bound to the most recent caller.
            RemoteConfigMangaer.activity = activity;
            if (remoteConfigMangaer == null)
                remoteConfigMangaer = new RemoteConfigMangaer();

            // The settings are applied once per process. With an interval of 0, each fetch goes to
            // the server instead of using cached values.
            if (mFirebaseRemoteConfig == null) {
                mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build();
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return remoteConfigMangaer;
    }

    public void updateIsUsedSocketValue() {
        try {
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        System.out.println("++++++++ Config params updated: " + updated);
                    } else {
                        System.out.println("++++++++ Fetch failed: ");
                    }
                    // This runs even when the fetch fails and reads the last activated value. If
                    // the key was never fetched, the library returns false, so on a first launch
                    // without network IS_USE_WEBSOCKET changes from true to false.
                    IS_USE_WEBSOCKET = mFirebaseRemoteConfig.getBoolean(USE_WEBSOCKET);
                    System.out.println("+++++++ IS_USE_WEBSOCKET : " + IS_USE_WEBSOCKET);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateCheckAnswerDurationValue() {
        try {
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        boolean updated = task.getResult();
                        System.out.println("++++++++ Config params updated: " + updated);
                    } else {
                        System.out.println("++++++++ Fetch failed: ");
                    }
                    // As above, a missing key reads as 0, so ANSWER_QUESTION_TIME drops from 2 to
                    // 0.0 when no value was ever fetched.
                    ANSWER_QUESTION_TIME = mFirebaseRemoteConfig.getDouble(CHECK_ANSWER_QUESTION);
                    System.out.println("+++++++ ANSWER_QUESTION_TIME : " + ANSWER_QUESTION_TIME);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public double getDiscountAmount() {
        // This reads the activated value without fetching, and returns 0 if the key is missing.
        return mFirebaseRemoteConfig.getDouble("discount_store");
    }

    /**
     * This fetches and activates, then after a 1 ms post to the main thread fetches again and
     * reports the boolean under adID. If the first fetch fails, the callback is never invoked.
     */
    public void isAdAvailable(final String adID, final IAdsCallBack iAdsCallBack) {
        mFirebaseRemoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activate();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mFirebaseRemoteConfig.fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    mFirebaseRemoteConfig.getString(adID);
                                    // The second fetch is not activated, so the result reflects
                                    // the values activated after the first fetch.
                                    boolean result = mFirebaseRemoteConfig.getBoolean(adID);
                                    iAdsCallBack.result(result);

                                }
                            });
                        }
                    }, 1);
                }
            }
        });
    }


    /**
     * These checks read the last activated value without fetching, and return false if the key is
     * missing.
     */
    public boolean isRewardedAdAvailable() {
        return mFirebaseRemoteConfig.getBoolean("android_rewarded");
    }

    public boolean bannerAdAvailable(IAdsCallBack iAdsCallBack) {
        return mFirebaseRemoteConfig.getBoolean("android_adaptive_banners");
    }

    public boolean interstitialAdAvailable(IAdsCallBack iAdsCallBack) {
        return mFirebaseRemoteConfig.getBoolean("android_interstitial");
    }

}
