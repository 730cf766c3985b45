/*
 * Shows a full-screen interstitial ad when the remote configuration allows it. show asks the
 * remote config manager about the android_interstitial key. On a true answer it starts loading and
 * attaches a listener that displays the ad as soon as it has loaded. A false answer or a failed
 * load shows nothing.
 */
package com.jaldavan.almedan.Ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jaldavan.almedan.R;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;

public class Interstitial_Ad  {
    private Context context;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public Interstitial_Ad(Context context) {
        this.context=context;
        interstitialAd = new InterstitialAd(context);
        adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from string resources and set once, before any load can start.
        interstitialAd.setAdUnitId(context.getString(R.string.Interstitial_ad_unit_id));

    }

    private boolean isActive() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettingst = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettingst);

        if (mFirebaseRemoteConfig.getBoolean("android_interstitial")){
            return true;
        }
        return false;
    }
    public void show() {

        // The context is cast to Activity, so this class must be built with an Activity context or
        // show throws.
        RemoteConfigMangaer.getInstance((Activity) context).isAdAvailable("android_interstitial", new IAdsCallBack() {
            @Override
            public void result(boolean result) {
                if (result){


                    interstitialAd.loadAd(adRequest);
                    interstitialAd.setAdListener(new AdListener(){

                        @Override
                        public void onAdLoaded() {
                            // Showing from onAdLoaded makes the display wait for the asynchronous
                            // load to finish.
                            interstitialAd.show();
                            super.onAdLoaded();

                        }

                    });
                }
            }
        });

    }



}
