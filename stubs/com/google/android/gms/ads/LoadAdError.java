// Stand-in for AdMob's LoadAdError (play-services-ads, not on the build): why an ad could not load. The
// stand-in ads always load, so none is made.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code) {
        super(code);
    }
}
