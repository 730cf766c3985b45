// Stand-in for AdMob's AdRequest (com.google.android.gms:play-services-ads, not on the build). Ads are not
// served here: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
