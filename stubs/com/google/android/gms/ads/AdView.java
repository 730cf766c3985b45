// Stand-in for AdMob's AdView banner (play-services-ads, not on the build). Ads are not served here: the
// banner loads nothing and stays blank. Layout attributes (ad size, unit id) are not read.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
