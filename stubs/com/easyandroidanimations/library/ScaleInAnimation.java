// Stand-in for EasyAndroidAnimations' ScaleInAnimation (com.easyandroidanimations.library, not served
// here): makes the view visible and grows it from nothing to full size.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleInAnimation {
    private final View view;
    private long duration = 500;

    public ScaleInAnimation(View view) {
        this.view = view;
    }

    public ScaleInAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void animate() {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
}
