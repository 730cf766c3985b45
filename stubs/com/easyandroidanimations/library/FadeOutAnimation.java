// Stand-in for EasyAndroidAnimations' FadeOutAnimation (com.easyandroidanimations.library, not served
// here): fades the view out, then hides it (unless already hidden) and restores its opacity.
package com.easyandroidanimations.library;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class FadeOutAnimation {
    private final View view;
    private long duration = 500;

    public FadeOutAnimation(View view) {
        this.view = view;
    }

    public FadeOutAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void animate() {
        view.animate().alpha(0f).setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(() -> {
                    if (view.getVisibility() == View.VISIBLE)
                        view.setVisibility(View.INVISIBLE);
                    view.setAlpha(1f);
                }).start();
    }
}
