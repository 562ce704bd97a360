/*
 * Robolectric tests for custom views and a touch helper. They build attribute sets with
 * Robolectric to check that ShadowView, ProgressButton and IconEditText pick up their XML
 * attributes. They also check the space that IconEditText reserves for its left icon and the taps
 * on that icon, and how DefaultTouchListener tells a tap from a long press by the time the finger
 * was held down.
 */
package com.selrevik.video.vendor

import android.app.Application
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.startup.AppHolder
import com.selrevik.video.R
import com.selrevik.video.view.ShadowView
import com.selrevik.video.view.button.ProgressButton
import com.selrevik.video.view.listener.DefaultTouchListener
import com.selrevik.video.view.text.IconEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomViewsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The view argument is unused; both event times are now, so the duration of a press is set by
     * the caller.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0)

    @Test
    fun attributesReachTheViewsByTheirIndices() {
        // The application holder is initialized before any view is built.
        AppHolder.initApplication(context)
        val shadow = ShadowView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shadowBlurType, "outer").addAttribute(R.attr.shadowColor, "#ff0000")
            .addAttribute(R.attr.shadowBlurRadius, "6px").addAttribute(R.attr.shadowRectRadius, "10px").build())
        // The string values are parsed by the view: "#ff0000" becomes Color.RED, and "6px" and
        // "10px" become 6f and 10f.
        assertEquals(listOf(BlurMaskFilter.Blur.OUTER, Color.RED, 6f, 10f), listOf(shadow.blurType, shadow.shadowColor, shadow.blurRadius, shadow.rectRadius))
        // BlurMaskFilter is not drawn with hardware acceleration, which is why the shadow view
        // uses a software layer.
        assertEquals(View.LAYER_TYPE_SOFTWARE, shadow.layerType)

        val button = ProgressButton(context, Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Download").addAttribute(android.R.attr.progress, "40")
            .addAttribute(R.attr.progressRadius, "5px").build())
        assertEquals(listOf("Download", 40, 5f), listOf(button.text, button.progress, button.progressRadius))
    }

    @Test
    fun iconEditTextReservesRoomAndReportsIconTaps() {
        val edit = IconEditText(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.iconLeft, "@android:drawable/star_on").addAttribute(R.attr.iconSquareSize, "20px")
            .addAttribute(R.attr.iconLeftPaddingStart, "4px").addAttribute(R.attr.iconLeftPaddingEnd, "4px").build())
        // The left padding is 4 px before the icon, 20 px for the icon and 4 px after it: 4 + 20 +
        // 4 = 28.
        assertEquals(28, edit.paddingLeft)
        edit.layout(0, 0, 200, 40)
        var clicks = 0
        edit.setIconLeftClickListener { clicks++ }
        // The touch at x 10 falls inside the 28 px reserved for the icon, so the down and up
        // together count as one icon click.
        edit.onTouchEvent(touch(edit, MotionEvent.ACTION_DOWN, 10f, 20f))
        edit.onTouchEvent(touch(edit, MotionEvent.ACTION_UP, 10f, 20f))
        assertEquals(1, clicks)
    }

    @Test
    fun touchListenerTellsTapsFromLongPresses() {
        val events = mutableListOf<String>()
        val listener = object : DefaultTouchListener() {
            override fun onTap() { events += "tap" }
            override fun onLongPress() { events += "long" }
        }
        val view = View(context)
        listener.onTouch(view, touch(view, MotionEvent.ACTION_DOWN, 0f, 0f))
        listener.onTouch(view, touch(view, MotionEvent.ACTION_UP, 0f, 0f))
        listener.onTouch(view, touch(view, MotionEvent.ACTION_DOWN, 0f, 0f))
        // Moving downTime back by 600 ms makes the second release look held long enough for a long
        // press, while the first, immediate release counts as a tap.
        listener.downTime -= 600
        listener.onTouch(view, touch(view, MotionEvent.ACTION_UP, 0f, 0f))
        assertEquals(listOf("tap", "long"), events)
    }
}
