// Stand-in for AdMob's InterstitialAd (play-services-ads, not on the build). Ads are not served here: a
// load completes at once (reported on the main thread) with no content, and showing a loaded ad reports it
// opened and then closed, as for an ad the user watched and closed. It must be loaded again to show again.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            loaded = true;
            if (listener != null)
                listener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        main.post(() -> {
            if (listener != null)
                listener.onAdOpened();
        });
        main.post(() -> {
            if (listener != null)
                listener.onAdClosed();
        });
    }
}
