/*
 * Draws a filled rectangle from the left edge whose width is the progress percent of the view
 * width. setNormalProgress stores the value and redraws, and setCurProgress animates it up to 100
 * through that same setter.
 */
package com.jaldavan.almedan.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaldavan.almedan.R;

/**
 * Thin page-load bar: fills its width by progress (0..100) in the accent color.
 */
public class ProgressBarView extends View {

    private final Paint paint = new Paint();
    private int progress;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void setNormalProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Runs the bar from its current value to 100 over duration ms, then calls the listener.
     */
    public void setCurProgress(int duration, OnAnimationEndListener listener) {
        // Starts from the current progress, so a bar at 40 with duration 500 covers the last 60
        // points in 500 ms; the listener is called without a null check.
        ValueAnimator animator = ValueAnimator.ofInt(progress, 100).setDuration(duration);
        animator.addUpdateListener(animation -> setNormalProgress((int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress 50 on a 200 px wide view fills 0 to 100 px; dividing by 100f keeps fractional
        // widths.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }
}
