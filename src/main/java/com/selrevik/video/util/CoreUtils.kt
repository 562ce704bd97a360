/*
 * Gathers small app helpers, several of which forward to the shared toast and locale utilities.
 */
package com.selrevik.video.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import com.selrevik.video.util.locale.LocaleUtils
import java.util.Locale

object CoreUtils {

    /**
     * Milliseconds as playback time: "mm:ss", or "h:mm:ss" from one hour on. 65000 gives "01:05".
     */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val seconds = ms / 1000
        val hours = seconds / 3600
        // Locale.US keeps the digits ASCII whatever the device language. For example, 3725000 ms
        // is 3725 s, which gives "1:02:05".
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    fun openUrl(context: Context, url: String) {
        // ACTION_VIEW lets the system pick an app for the URI. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Null is never valid; otherwise the whole string must match Android's web URL pattern.
     */
    fun isValidUrl(url: String?): Boolean = url != null && Patterns.WEB_URL.matcher(url).matches()

    fun isEmptyString(text: String?): Boolean = text.isNullOrEmpty()

    fun showToast(message: String) = app.util.CoreUtils.showToast(message)

    fun showToast(resId: Int) = app.util.CoreUtils.showToast(resId)

    fun getLocale(language: Int): Locale = LocaleUtils.toLocale(language)
}
