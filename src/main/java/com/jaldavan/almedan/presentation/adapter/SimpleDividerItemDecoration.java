/*
 * Draws a divider drawable below each visible RecyclerView child, painted over the item content
 * after the items are drawn.
 */
package com.jaldavan.almedan.presentation.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.almedan.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public SimpleDividerItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal span is the list's width inside its padding, then narrowed for each child
        // by that child's start and end padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. For example, a bottom of 200, a margin of 8 and a 2px
            // drawable cover 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left + child.getPaddingStart(), top, right - child.getPaddingEnd(), bottom);
            mDivider.draw(c);
        }
    }
}
