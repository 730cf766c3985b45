/*
 * Builds a non-cancellable spinning progress dialog with a wait label and a half-dimmed
 * background, without showing it; callers call show() and dismiss().
 */
package com.jaldavan.almedan.chat_firebase.core

import android.content.Context
import com.kaopiz.kprogresshud.KProgressHUD
import com.jaldavan.almedan.R

fun getLoadingDialog(context: Context): KProgressHUD {
    return KProgressHUD.create(context)
        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
        .setLabel(context.getText(R.string.please_wait).toString())
        .setCancellable(false)
        .setAnimationSpeed(2)
        .setDimAmount(0.5f)
}
