package com.selrevik.video.view.popup

import android.widget.PopupWindow

class LanguageSelectorPopup : PopupWindow() {
    /**
     * Only delegates; behaves exactly like PopupWindow.dismiss.
     */
    override fun dismiss() {
        super.dismiss()
    }
}
