package app.network

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Window set-up for full-screen screens: once the decor view is attached, content may extend into
 * the display cutout.
 */
object WindowUtils {
    @JvmStatic
    fun extendIntoCutout(activity: Activity) {
        activity.window.decorView.addOnAttachStateChangeListener(WindowAttachListener(activity.window))
    }

    @JvmStatic
    fun onViewAttached(window: Window, view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.apply {
                layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }
}
