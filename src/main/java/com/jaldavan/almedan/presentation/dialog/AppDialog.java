package com.jaldavan.almedan.presentation.dialog;

import android.content.Context;

import com.jaldavan.almedan.presentation.custom.AppUtils;

public class AppDialog {

    /**
     * Shows the message in a dialog with one OK button, or nothing when the caller's screen is no
     * longer in a valid state.
     */
    public static void showMessageDialog(Context context, boolean isValidState, String message) {
        if (!isValidState) {
            return;
        }
        AppUtils.showDialog(context, null, message);
    }
}
