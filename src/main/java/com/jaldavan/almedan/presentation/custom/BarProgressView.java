/*
 * Draws a horizontal rounded progress bar with a white percentage label that rides at the end of
 * the fill. onMeasure stores the size, sets the corner radius to half the height and rebuilds the
 * paints, whose stroke widths depend on that height; setPercentage then animates the fill length
 * percentInPx over 2 s and onDraw repaints each frame.
 */
package com.jaldavan.almedan.presentation.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaldavan.almedan.R;

public class BarProgressView extends View {

    private static final int ANIMATION_DURATION = 2000;

    private float width, height, radius, percentInPx;
    private Paint paintBlack, paintGreen, paintText;
    private ValueAnimator mValueAnimator;


    public BarProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // Lines run from x = radius to width - radius along y = radius; round caps on a stroke as
        // wide as the height add radius at each end, so the track fills the full width.
        radius = (height / 2);
        setPaint();
        setMeasuredDimension((int) width, (int) height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(radius, radius,
                width - radius,//right
                radius, paintBlack);
        canvas.drawLine(radius, radius,
                percentInPx + radius,
                radius, paintGreen);
        // Recovers the label from the current fill length over the usable width, width - 2 *
        // radius.
        int per = Math.round(percentInPx / (width - radius * 2) * 100);
        // The label is centred 30 px left of the fill end, with its baseline a third of the height
        // above the bottom edge.
        canvas.drawText(per + "%", percentInPx + radius - 30, (float) (height - (radius / 1.5)), paintText);
    }

    public void setPercentage(float percentage) {

        // Uses width and radius from the last measure, so before the first layout both are 0 and
        // the target is 0. Example: width 400, height 40 gives radius 20 and usable width 360; 50
        // percent becomes 180 px, ending the fill at x = 200.
        percentInPx = ((percentage / 100) * (width - radius * 2));

        if (mValueAnimator != null)
            mValueAnimator.cancel();

        mValueAnimator = ValueAnimator.ofFloat(0, percentInPx);
        mValueAnimator.setDuration(ANIMATION_DURATION);
        mValueAnimator.addUpdateListener(valueAnimator -> {
            percentInPx = (float) valueAnimator.getAnimatedValue();
            invalidate();
        });
        mValueAnimator.start();

        invalidate();
    }


    private void setPaint() {
        paintBlack = new Paint();
        paintBlack.setAntiAlias(true);
        int barsColor = ContextCompat.getColor(getContext(), R.color.bars_color);
        paintBlack.setColor(barsColor);
        paintBlack.setStyle(Paint.Style.STROKE);
        paintBlack.setStrokeWidth(height);
        paintBlack.setStrokeCap(Paint.Cap.ROUND);

        paintGreen = new Paint();
        paintGreen.setAntiAlias(true);
        paintGreen.setColor(ContextCompat.getColor(getContext(), R.color.colorGreenDark));
        paintGreen.setStyle(Paint.Style.STROKE);
        // The fill is 25 px thinner than the track, leaving 12.5 px of track showing above and
        // below it.
        paintGreen.setStrokeWidth(height - 25);
        paintGreen.setStrokeCap(Paint.Cap.ROUND);


        paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setColor(Color.WHITE);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(radius);
    }

}
