// Stand-in for RoundedHorizontalProgressBar (com.sasank.roundedhorizontalprogress, not served here): a
// horizontal ProgressBar with rounded track and fill that can animate its progress between two values.
package com.sasank.roundedhorizontalprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Track and fill colours are fixed here, and the layered drawable built in the constructor
 * replaces any progress drawable set in XML, with its fill clipped from the start edge by
 * progress.
 */
public class RoundedHorizontalProgressBar extends ProgressBar {
    public RoundedHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        float radius = 50 * context.getResources().getDisplayMetrics().density;
        LayerDrawable layers = new LayerDrawable(new Drawable[]{rounded(0xFFE0E0E0, radius),
                new ClipDrawable(rounded(0xFFFFC107, radius), Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
    }

    private static Drawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /** Moves the progress from one value to another over the given milliseconds. */
    public void animateProgress(int duration, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }
}
