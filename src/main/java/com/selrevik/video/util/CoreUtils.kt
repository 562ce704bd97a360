package com.selrevik.video.util

import java.util.Locale

object CoreUtils {

    /**
     * Milliseconds as playback time: "mm:ss", or "h:mm:ss" from one hour on. 65000 gives "01:05".
     */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val seconds = ms / 1000
        val hours = seconds / 3600
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        else String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
