// Stand-in for EasyAndroidAnimations' ScaleOutAnimation (com.easyandroidanimations.library, not served
// here): shrinks the view to nothing, then hides it (unless already hidden) and restores its size.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleOutAnimation {
    private final View view;
    private long duration = 500;

    public ScaleOutAnimation(View view) {
        this.view = view;
    }

    public ScaleOutAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void animate() {
        view.animate().scaleX(0f).scaleY(0f).setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    if (view.getVisibility() == View.VISIBLE)
                        view.setVisibility(View.INVISIBLE);
                    view.setScaleX(1f);
                    view.setScaleY(1f);
                }).start();
    }
}
