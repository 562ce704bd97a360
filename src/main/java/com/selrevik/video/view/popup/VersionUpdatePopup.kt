/*
 * Inflates the popup layout at full width and content height, focusable, then fills in the version
 * name and notes from VersionInfo. Update looks for the first link whose type maps to APK and
 * opens its URL with ACTION_VIEW. When no link matches, update simply closes the popup.
 */
package com.selrevik.video.view.popup

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.selrevik.video.R
import com.selrevik.video.model.DownFileType
import com.selrevik.video.model.VersionInfo

/**
 * Tells of a newer version: its name and notes; update hands the package link to the system, close
 * dismisses.
 */
class VersionUpdatePopup(context: Context, info: VersionInfo) : PopupWindow(
    View.inflate(context, R.layout.popup_version_update, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    /**
     * Set true only after the superclass dismiss has run.
     */
    private var dismissed = false

    init {
        contentView.findViewById<TextView>(R.id.version_name).text = context.getString(R.string.version_new, info.versionName)
        contentView.findViewById<TextView>(R.id.version_notes).text = info.content
        contentView.findViewById<View>(R.id.version_update).setOnClickListener {
            info.links.firstOrNull { DownFileType.fromValue(it.type) == DownFileType.APK }?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
            }
            // Runs whether or not an APK link was found, so update always closes the popup.
            dismiss()
        }
        contentView.findViewById<View>(R.id.version_close).setOnClickListener { dismiss() }
    }

    override fun dismiss() {
        super.dismiss()
        dismissed = true
    }
}
