// Stand-in for the action sheet library's ActionSheet (com.github.cuptech.actionsheet, not served here):
// a bottom sheet dialog with a title, a subtitle, one row per ActionItem and a cancel row. A row click
// dismisses it and reports the row's index; the cancel row, back or a touch outside report a cancel.
package com.github.cuptech.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ActionSheet {
    private final String tag;
    private final BottomSheetDialog dialog;
    private boolean clicked;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onActionButtonClick(ActionSheet actionSheet, int index);
    }

    /** The sheet is a plain dialog, so the FragmentManager is not needed. */
    public static Builder createBuilder(FragmentActivity activity, FragmentManager fragmentManager) {
        return new Builder(activity);
    }

    private ActionSheet(Builder b) {
        tag = b.tag;
        Context context = b.context;
        dialog = new BottomSheetDialog(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        row(column, b.title, 0xFF757575, false).setTypeface(Typeface.DEFAULT_BOLD);
        row(column, b.subTitle, 0xFF9E9E9E, false);
        for (int i = 0; i < b.items.length; i++) {
            int index = i;
            row(column, b.items[i].title, 0xFF007AFF, true).setOnClickListener(v -> {
                clicked = true;
                dialog.dismiss();
                if (b.listener != null)
                    b.listener.onActionButtonClick(this, index);
            });
        }
        row(column, b.cancelTitle == 0 ? null : context.getString(b.cancelTitle), 0xFFD32F2F, true)
                .setOnClickListener(v -> dialog.cancel());
        dialog.setContentView(column);
        dialog.setCanceledOnTouchOutside(b.cancelableOnTouchOutside);
        dialog.setOnDismissListener(d -> {
            if (b.listener != null)
                b.listener.onDismiss(this, !clicked);
        });
    }

    private static TextView row(LinearLayout column, String text, int color, boolean clickable) {
        TextView view = new TextView(column.getContext());
        float density = column.getResources().getDisplayMetrics().density;
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(clickable ? 18 : 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        view.setClickable(clickable);
        if (text != null)
            column.addView(view);
        return view;
    }

    public String getTag() {
        return tag;
    }

    public static class Builder {
        private final Context context;
        private String tag, title, subTitle;
        private int cancelTitle;
        private ActionItem[] items = new ActionItem[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setCancelActionTitle(int stringRes) {
            cancelTitle = stringRes;
            return this;
        }

        public Builder setActionItems(ActionItem... items) {
            this.items = items;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet(this);
            sheet.dialog.show();
            return sheet;
        }
    }
}
