package com.jaldavan.almedan.util;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class FragmentUtil {

    /**
     * True while the fragment is attached to a live activity, so UI such as dialogs may be shown.
     */
    public static boolean isValidState(Context context, Fragment fragment) {
        return context != null && fragment.isAdded() && !fragment.isRemoving()
                && fragment.getActivity() != null && !fragment.getActivity().isFinishing();
    }
}
