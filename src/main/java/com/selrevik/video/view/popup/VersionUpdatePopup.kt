package com.selrevik.video.view.popup

import android.widget.PopupWindow

class VersionUpdatePopup : PopupWindow() {
    private var dismissed = false

    override fun dismiss() {
        super.dismiss()
        // Set only after the window is dismissed; nothing here resets it.
        dismissed = true
    }
}
