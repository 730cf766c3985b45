/*
 * Loads a banner into the supplied AdView only when the remote ad switch for adaptive banners
 * answers true; on a false answer the view is left empty.
 */
package com.jaldavan.almedan.Ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldavan.almedan.firebaseNotification.RemoteConfigMangaer;

public class BannerAd {
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private AdView adView;
    private AdRequest adRequest;
    private Context context;


    public BannerAd(Context context, AdView adView) {
        this.context=context;
        this.adView=adView;
        // One request is built here and reused, so repeated show calls send identical requests.
        adRequest = new AdRequest.Builder().build();

    }



    public void show() {

        RemoteConfigMangaer.getInstance((Activity) context).isAdAvailable("android_adaptive_banners", new IAdsCallBack() {
            @Override
            public void result(boolean result) {
                if (result){
                    adView.loadAd(adRequest);
                }
            }
        });
    }


}
