// Stand-in for PageIndicatorView (com.rd, com.romandanylyk:pageindicatorview, not served here): a row of
// dots, one per page, the selected one darker; it can follow a ViewPager's page changes. Its attributes
// (com.rd.pageindicatorview.R) are not read.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Measures count dots of 4 dp radius with 8 dp gaps, plus padding, and centres them when drawing;
 * count 0 measures as padding only, and a selection outside 0 to count-1 darkens no dot.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius, gap;
    private int count, selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 8 * density;
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setSelection(int position) {
        selection = position;
        invalidate();
    }

    /** Takes the pager's page count and current page, then follows page selections. */
    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() != null)
            setCount(pager.getAdapter().getCount());
        setSelection(pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(0, count - 1) * gap;
        float x = (getWidth() - total) / 2 + radius, y = getHeight() / 2f;
        for (int i = 0; i < count; i++, x += 2 * radius + gap) {
            paint.setColor(i == selection ? 0xFF616161 : 0xFFBDBDBD);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
