// Stand-in for the Toasty library (es.dmoral.toasty, com.github.GrenderG:Toasty, not served here): builds
// a Toast whose text sits on a rounded background coloured by kind. Nothing is shown until the caller
// calls show() on the returned Toast.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFF388E3C);
    }

    public static Toast success(Context context, int message, int duration) {
        return success(context, context.getString(message), duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFFD50000);
    }

    public static Toast warning(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFFFFA900);
    }

    private static Toast make(Context context, CharSequence message, int duration, int color) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(24 * density);
        text.setBackground(background);
        toast.setView(text);
        return toast;
    }
}
