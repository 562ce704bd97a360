package com.selrevik.video.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A modal progress dialog shown while a request runs; the caller dismisses it.
 */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
