/*
 * Draws a circular progress gauge: a track arc, a coloured progress arc over it, and the rounded
 * percentage at the centre. The constructor reads the total span sweepAngleArcEmpty from XML (180
 * degrees by default) and builds the paints; onMeasure derives the arc rectangle and text size
 * from the measured size and shrinks the view to fit. setPercentage animates sweepAngle from 0 to
 * its target, invalidating on each frame so onDraw repaints.
 */
package com.jaldavan.almedan.presentation.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.util.SharedFunction;

public class ArcProgressView extends View {

    private static final int ANIMATION_DURATION = 1500;

    private int measuredWidth;
    private int measureHeight;
    private float width, height;
    private Paint paintBlack;
    private Paint paintGreen;
    private Paint paintText;
    private final RectF oval = new RectF();

    private float startAngle, sweepAngle;
    private float sweepAngleArcEmpty = 0;
    private ValueAnimator mValueAnimator;


    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArcProgressView, 0, 0);
        try {
            sweepAngleArcEmpty = a.getFloat(R.styleable.ArcProgressView_sweepAngleArcEmpty, 180f);
        } finally {
            a.recycle();
        }
        setPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        setVariable();

        setMeasuredDimension(measuredWidth, measureHeight);

    }

    /**
     * Spans up to 180 degrees start at 180 (left side) with a radius of a third of the shorter
     * side; wider spans start at 270 (top) with a quarter. The rectangle terms cancel to left =
     * top = 25 and right = bottom = 2r + 25, e.g. width 300, height 600, span 180 gives r = 100,
     * oval (25, 25, 225, 225), text size 50, measured width 250 and measured height 225 / 1.5 - 10
     * = 140. The 25 px inset exceeds half the 35 px track stroke, keeping the rounded ends inside
     * the view.
     */
    private void setVariable() {
        float radius;
        if (sweepAngleArcEmpty <= 180) {
            startAngle = 180f;
            if (width > height)
                radius = height / 3;
            else
                radius = width / 3;
        } else {
            startAngle = 270f;
            if (width > height)
                radius = height / 4;
            else
                radius = width / 4;
        }

        float left = (width / 2 - radius) - (width - width / 2 - radius) + 25;
        float top = (height / 2 - radius) - (height - height / 2 - radius) + 25;
        float right = (width / 2 + radius) - (width - width / 2 - radius) + 25;
        float bottom = (height / 2 + radius) - (height - height / 2 - radius) + 25;
        oval.set(left, top, right, bottom);
        paintText.setTextSize((bottom - top) / 4);
        measuredWidth = (int) (width - (width - right) + 25);

        if (sweepAngleArcEmpty <= 180)
            measureHeight = (int) (height - (height - (bottom / 1.5)) - 10);
        else
            measureHeight = (int) (height - (height - bottom) + 25);
    }

    /**
     * Maps a 0-100 percentage to degrees of the span, e.g. 40 of 180 gives 72, then animates from
     * 0 to that angle over 1.5 s; a running animation is cancelled first so two animators never
     * write sweepAngle at once.
     */
    public void setPercentage(float percentage) {

        sweepAngle = (percentage / 100) * sweepAngleArcEmpty;

        if (mValueAnimator != null)
            mValueAnimator.cancel();

        mValueAnimator = ValueAnimator.ofFloat(0, sweepAngle);
        mValueAnimator.setDuration(ANIMATION_DURATION);
        mValueAnimator.addUpdateListener(valueAnimator -> {
            sweepAngle = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        mValueAnimator.start();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(oval, startAngle, sweepAngleArcEmpty, false, paintBlack);
        // Converts the current animated angle back to a percentage for the label, so the number
        // counts up with the arc.
        int per = Math.round((sweepAngle * 100) / sweepAngleArcEmpty);
        // Text is centre-aligned on x, and the baseline is lowered by a third of the text size to
        // sit the digits near the vertical centre of the oval.
        canvas.drawText(per + "%", oval.centerX(), oval.centerY() + paintText.getTextSize() / 3, paintText);
        // Drawn last so the progress arc lies over the track.
        canvas.drawArc(oval, startAngle, sweepAngle, false, paintGreen);
    }

    /**
     * The progress stroke (25 px) is narrower than the track (35 px), leaving a rim of track
     * visible on both sides; round caps give both arcs rounded ends.
     */
    private void setPaint() {
        paintBlack = new Paint();
        paintBlack.setAntiAlias(true);
        int barsColor = ContextCompat.getColor(getContext(), R.color.bars_color);
        paintBlack.setColor(barsColor);
        paintBlack.setStrokeWidth(35);
        paintBlack.setStyle(Paint.Style.STROKE);
        paintBlack.setStrokeCap(Paint.Cap.ROUND);

        paintGreen = new Paint();
        paintGreen.setAntiAlias(true);
        paintGreen.setColor(ContextCompat.getColor(getContext(), R.color.colorGreenDark));
        paintGreen.setStrokeWidth(25);
        paintGreen.setStyle(Paint.Style.STROKE);
        paintGreen.setStrokeCap(Paint.Cap.ROUND);

        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = SharedFunction.getAppFont(getContext(), "fonts/american_typewriter_bold.ttf");
        paintText.setTypeface(typeface);

    }

}
