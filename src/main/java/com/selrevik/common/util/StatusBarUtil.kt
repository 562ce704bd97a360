/*
 * Changes the status bar through the window: its height comes from the framework dimension
 * resource, the icon colour from one of three setters, and transparency from window flags. The
 * MIUI and Flyme setters reach vendor fields and methods by reflection and return false when any
 * lookup or call throws, so a caller can try one after another. The Android M setter only toggles
 * a view flag and returns nothing.
 */
package com.selrevik.common.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar height, transparency and dark icons (MIUI, Flyme, Android M and later).
 */
object StatusBarUtil {
    /** The light-mode method that worked: 0 not yet found, 1 MIUI, 2 Flyme, 3 Android M. */
    var mode = 0

    fun getStatusBarHeight(context: Context): Int {
        // Looks the dimension up by name in the framework package; an id of 0 means no such
        // resource, and the height is then 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @SuppressLint("PrivateApi")
    fun setMiuiLightMode(window: Window, dark: Boolean): Boolean = try {
        // The flag value is read from the vendor class's static field rather than hard-coded;
        // where that class is absent, Class.forName throws and the method returns false.
        val flag = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null)
        // setExtraFlags takes a value and a mask, and the mask is always the dark flag, so passing
        // the flag sets it and passing 0 clears it without touching other extra flags.
        window.javaClass.getMethod("setExtraFlags", Int::class.java, Int::class.java)
            .invoke(window, if (dark) flag else 0, flag)
        true
    } catch (e: Exception) {
        false
    }

    fun setFlymeLightMode(window: Window, dark: Boolean): Boolean = try {
        val params = window.attributes
        val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            .apply { isAccessible = true }.getInt(null)
        val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags").apply { isAccessible = true }
        val flags = meizuFlags.getInt(params)
        // Sets or clears only the dark-icon bit; for example, flags 0b100 with darkFlag 0b001
        // gives 0b101 when dark and 0b100 when not.
        meizuFlags.setInt(params, if (dark) flags or darkFlag else flags and darkFlag.inv())
        // The params object was changed in place, and assigning it back makes the window apply it.
        window.attributes = params
        true
    } catch (e: Exception) {
        false
    }

    fun setAndroidMLightMode(window: Window, dark: Boolean) {
        val flags = window.decorView.systemUiVisibility
        // LIGHT_STATUS_BAR gives dark icons on a light bar; every other visibility flag is kept.
        window.decorView.systemUiVisibility =
            if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun setTransparent(activity: Activity) {
        val window = activity.window
        // The window must draw the system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Lets content extend under the status bar with stable insets; the existing flags are ORed
        // in, not replaced.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
