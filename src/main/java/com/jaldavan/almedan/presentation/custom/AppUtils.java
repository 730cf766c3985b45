/*
 * Collects static helpers for the UI layer: a right-to-left switch for the toolbar back icon,
 * relative-time text from timestamp strings, a fixed in-memory category catalogue with lookup by
 * id, and several dialog builders. The success and error banners share one path: each inflates the
 * same layout, then setLayoutParamDialog pins it to the top of the window and hideDialogWithDelay
 * dismisses it after two seconds. The state shared across calls is the static isRtl flag and the
 * single static date formatter used by getTimeAgo.
 */
package com.jaldavan.almedan.presentation.custom;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldavan.almedan.R;
import com.jaldavan.almedan.data.model.Category;
import com.jaldavan.almedan.data.model.CategoryDescription;
import com.jaldavan.almedan.data.model.CategoryName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    private final static String TAG = AppUtils.class.getSimpleName();
    /**
     * Parses ISO-like timestamps with milliseconds; the trailing Z pattern letter accepts only
     * numeric offsets such as +0000, which is why getTimeAgo rewrites a literal trailing Z before
     * parsing.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    /**
     * Millisecond units for the thresholds in getTimeAgo; DAY_MILLIS is 86,400,000, which still
     * fits in an int.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    /**
     * Read by rotateBackIcon; nothing in this class assigns it, so it stays false until set from
     * outside.
     */
    public static boolean isRtl;

    /**
     * Flips the toolbar back arrow by rotating it 180 degrees when isRtl is set; views without an
     * R.id.toolbar_back child are left untouched.
     */
    public static void rotateBackIcon(View view) {
        if (isRtl && view.findViewById(R.id.toolbar_back) != null) {
            ImageView imageView = view.findViewById(R.id.toolbar_back);
            imageView.setRotation(180);
        }
    }

    /**
     * Turns a timestamp string into a localized relative phrase by parsing it to epoch
     * milliseconds and picking a string resource from the elapsed time. A ParseException is only
     * logged, which leaves time at 0 for the steps below.
     */
    public static String getTimeAgo(String date, Context context) {
        long time = 0;
        try {
            // A trailing Z is rewritten to +0000 so the Z pattern letter can parse it; offsets
            // already in numeric form pass through unchanged.
            date = date.replaceAll("Z$", "+0000");
            time = simpleDateFormat.parse(date).getTime();
        } catch (ParseException e) {
            Log.e(TAG, "getTimeAgo: " + e.getMessage());
        }

        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }

        long now = System.currentTimeMillis();

        // Thresholds are checked from smallest up, so the first match wins: a diff of 75 minutes
        // skips the 50-minute branch and returns An_hour_ago, while 3 h 20 min falls in the
        // 24-hour branch and yields 3 by integer division by HOUR_MILLIS; 48 hours or more uses
        // whole days, e.g. 60 h gives 2.
        final long diff = now - time;
        if (diff < MINUTE_MILLIS) {
            return context.getString(R.string.Just_now);
        } else if (diff < 2 * MINUTE_MILLIS) {
            return context.getString(R.string.A_minute_ago);
        } else if (diff < 50 * MINUTE_MILLIS) {
            return context.getString(R.string.Nb_minutes_ago, diff / MINUTE_MILLIS);
        } else if (diff < 90 * MINUTE_MILLIS) {
            return context.getString(R.string.An_hour_ago);
        } else if (diff < 24 * HOUR_MILLIS) {
            return context.getString(R.string.Nb_hours_ago, diff / HOUR_MILLIS);
        } else if (diff < 48 * HOUR_MILLIS) {
            return context.getString(R.string.Yesterday);
        } else {
            return context.getString(R.string.Nb_days_ago, diff / DAY_MILLIS);
        }
    }


    /**
     * Looks up a category by id with a case-insensitive linear scan over a freshly built
     * catalogue, returning the first match or null when none matches; each call builds new
     * Category objects.
     */
    public static Category getCategoryById(String categoryId) {
        List<Category> categories = geCategories();
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equalsIgnoreCase(categoryId)) {
                return categories.get(i);
            }
        }
        return null;
    }


    /**
     * Builds the fixed catalogue of twelve categories, each with an id, a name, a description and
     * an icon drawable; list order is the insertion order here, and the first constructor argument
     * of every name and description is empty.
     */
    public static List<Category> geCategories() {
        List<Category> categories = new ArrayList<>();
        categories.add(new Category("5a2d3dff93071300042252bf", new CategoryName("", "علوم"), new CategoryDescription("", "فئة اسئلة العلوم العامة."), R.drawable.ic_category_science));
        categories.add(new Category("5a4b27f1636a2f000444115a", new CategoryName("", "كرة القدم"), new CategoryDescription("", "فئة الرياضة , اسئلة رياضية خاصة بكرة القدم "), R.drawable.ic_category_football));
        categories.add(new Category("5a4b280e636a2f000444115b", new CategoryName("", "رياضة"), new CategoryDescription("", "جميع انواع الرياضة"), R.drawable.ic_category_sports));
        categories.add(new Category("5a4b2906636a2f000444115c", new CategoryName("", "ماركات"), new CategoryDescription("", "اسئلة الماركات والبراندات الخاصة بلازياء والفاش"), R.drawable.ic_category_brands_new));
        categories.add(new Category("5a4b2946636a2f000444115d", new CategoryName("", "تاريخ"), new CategoryDescription("", "اسئلة تاريخ"), R.drawable.ic_category_books));
        categories.add(new Category("5a4b2992636a2f000444115e", new CategoryName("", "فن"), new CategoryDescription("", "اسئلة للمشاهير والفنانين ونجوم السينما"), R.drawable.ic_category_paint));
        categories.add(new Category("5a4b29af636a2f000444115f", new CategoryName("", "سيارات"), new CategoryDescription("", "اسئلة خاصة بالسيارات والمركبات"), R.drawable.ic_category_vehicles));
        categories.add(new Category("5a4b29cc636a2f0004441160", new CategoryName("", "جغرافيا"), new CategoryDescription("", "اسئلة الجغرافيا المتنوعة"), R.drawable.ic_category_world));
        categories.add(new Category("5c0dfd32c05bd800041f2234", new CategoryName("", "من هو؟"), new CategoryDescription("", "أسئلة عن شخصيات مهمة"), R.drawable.ic_category_figures));
        categories.add(new Category("5a7ade8bc95877000422cf29", new CategoryName("", "صورة وسؤال"), new CategoryDescription("", "انظر الى الصورة لمعرفة الجواب، الاسئلة منوعة وممتعة"), R.drawable.ic_category_image_question));
        categories.add(new Category("5d024d45b90c1a000466e810", new CategoryName("", "عالم الحيوان"), new CategoryDescription("", "فئة مشوقة ومذهلة للحيوانات وعالم الطبيعة"), R.drawable.ic_category_animal));
        categories.add(new Category("5d593e156e65ff00032fb508", new CategoryName("", "لغتنا العربية"), new CategoryDescription("", "اسئلة ممتعة في المعاني والقواعد واستخدام اللغة"), R.drawable.ic_category_quran));
        return categories;
    }

    /**
     * Shows a standard alert that cannot be cancelled by back press or outside touch, so the
     * single positive button is the only way to close it; any exception while building or showing
     * it is printed and swallowed.
     */
    public static void showDialog(Context mContext, String title, String message) {
        try {
            new AlertDialog.Builder(mContext).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a top-anchored success banner with a check icon and the message, which dismisses
     * itself after two seconds; actionBar pushes it below the action bar and isCan controls
     * back-press cancelling. Unlike showDialogError it has no try/catch, so failures here reach
     * the caller.
     */
    public static void showDialogSuccess(Context mContext, boolean actionBar, boolean isCan, String message) {

        final Dialog dialog;
        dialog = new Dialog(mContext, R.style.SuccessDialogTopThemeGreen);
        dialog.setContentView(R.layout.dialog_no_internet);
        // The animation style is set on the window attributes before setLayoutParamDialog copies
        // them, so it carries over into the params applied there.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView imgIcon = dialog.findViewById(R.id.img_icon);
        imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_correct));
        tvTitle.setText(message);
        setLayoutParamDialog(dialog, Gravity.TOP, mContext, actionBar);
        dialog.setCancelable(isCan);
        dialog.show();
        // Called after show so the two-second countdown starts once the banner is visible.
        hideDialogWithDelay(dialog);
    }

    /**
     * Same banner flow as showDialogSuccess with a red theme and a close icon, but wrapped so that
     * any exception is printed instead of thrown.
     */
    public static void showDialogError(Context mContext, boolean actionBar, boolean isCan, String message) {
        Dialog dialog;
        try {

            dialog = new Dialog(mContext, R.style.DialogTopThemeRed);
            dialog.setContentView(R.layout.dialog_no_internet);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            ImageView imgIcon = dialog.findViewById(R.id.img_icon);
            imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_close));
            tvTitle.setText(message);
            setLayoutParamDialog(dialog, Gravity.TOP, mContext, actionBar);
            dialog.setCancelable(isCan);
            dialog.show();
            hideDialogWithDelay(dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the dialog window full width and content height at the given gravity; when actionBar
     * is true and the theme defines an action bar size, that size in pixels becomes the vertical
     * offset, so a top-gravity dialog starts just below the bar.
     */
    private static void setLayoutParamDialog(Dialog dialog, int gravity, Context mContext, boolean actionBar) {
        try {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Starting from a copy of the current attributes keeps settings already on the window,
            // such as the animation style, that are not overwritten below.
            layoutParams.copyFrom(window != null ? window.getAttributes() : null);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = gravity;

            TypedValue tv = new TypedValue();
            // resolveAttribute returns false when the theme lacks actionBarSize, and in that case
            // y keeps its copied value.
            if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                if (actionBar) {
                    layoutParams.y = TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
                }
            }

            if (window != null) {
                window.setAttributes(layoutParams);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a dismissal in two seconds on a Handler bound to the calling thread's Looper, so
     * the caller must run on a thread that has a Looper, normally the main thread. The dismiss
     * listener removes the pending runnable, so a dialog closed earlier leaves no callback queued;
     * it also replaces any dismiss listener set before.
     */
    private static void hideDialogWithDelay(final Dialog dialog) {
        try {
            final Handler handler = new Handler();
            final Runnable delay = () -> {
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
            };
            if (dialog != null)
                dialog.setOnDismissListener(dialogInterface -> handler.removeCallbacks(delay));
            handler.postDelayed(delay, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a title-less info dialog from R.layout.dialog_info whose OK text view closes it;
     * exceptions are printed and swallowed.
     */
    public static void showCustomDialog(Context context, String title, String message) {
        try {
            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView, so this order is required;
            // the transparent background lets the layout's own shape show through instead of the
            // default dialog frame.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
            TextView tvMessage = dialog.findViewById(R.id.tv_dialog_message);
            TextView tvOk = dialog.findViewById(R.id.tv_dialog_ok);

            tvTitle.setText(title);
            tvMessage.setText(message);

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // to control if the app in foreground or background
    public static boolean isAppInForeground(Context context) {
        // Asks for at most one running task, the most recent, and reports true only when its top
        // activity belongs to this app's package; an empty list gives false.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
        if (taskInfo.isEmpty()) {
            return false;
        }
        return taskInfo.get(0).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName());
    }

    // Get Device UId
    public static String getDevicUID(Context mContext) {
        // Returns the ANDROID_ID secure setting as the device identifier string.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
