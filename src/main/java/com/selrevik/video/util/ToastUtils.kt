package com.selrevik.video.util

import androidx.annotation.StringRes
import app.util.CoreUtils

/**
 * Short toasts, through the app's shared toast helper.
 */
object ToastUtils {
    fun show(message: String) = CoreUtils.showToast(message)

    fun show(@StringRes resId: Int) = CoreUtils.showToast(resId)
}
