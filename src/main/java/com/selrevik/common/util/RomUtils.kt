package com.selrevik.common.util

import android.annotation.SuppressLint
import android.os.Build

/**
 * What the system build offers for the status and navigation bars.
 */
object RomUtils {
    /**
     * The MIUI version name ("v5" … "v9"), empty on other systems.
     */
    @JvmStatic
    val romVersion: String by lazy { systemProperty("ro.miui.ui.version.name") }

    /** A transparent status bar needs KitKat or later. */
    @JvmStatic
    fun isStatusBarUnsupported() = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT

    /**
     * Xiaomi ROMs keep the full-screen gesture switch in the "force_fsg_nav_bar" global setting.
     */
    @JvmStatic
    fun supportsFsgNavBar() = "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
    } catch (e: Exception) {
        ""
    }
}
