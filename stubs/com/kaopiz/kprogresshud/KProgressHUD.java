// Stand-in for the KProgressHUD library (com.kaopiz.kprogresshud, not served here): a borderless dialog
// with a spinning arc and an optional label on a dark rounded box. Built unshown; show()/dismiss() it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the whole dialog in the constructor, and each setter changes that Dialog or its views at
 * once, so setters work before or after show(); setStyle ignores its argument, and the spinner
 * keeps turning by asking for a redraw each time it draws.
 */
public class KProgressHUD {
    /** Only the indeterminate spinner is drawn. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final Spinner spinner;
    private final TextView label;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        spinner = new Spinner(context, density);
        box.addView(spinner, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setPadding(0, (int) (8 * density), 0, 0);
        label.setVisibility(View.GONE);
        box.addView(label);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        label.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Turns per second of the spinner. */
    public KProgressHUD setAnimationSpeed(int scale) {
        spinner.speed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private static final class Spinner extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int speed = 1;

        Spinner(Context context, float density) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(4 * density);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            float angle = SystemClock.uptimeMillis() * speed * 0.36f % 360;
            canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, angle, 270, false, paint);
            postInvalidateOnAnimation();
        }
    }
}
