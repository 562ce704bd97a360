/*
 * Robolectric tests for the item and full-screen video controllers when attached to an
 * IjkVideoView. Each test writes a one-segment HLS playlist of a chosen length to a temp file,
 * attaches a controller, presses play, and waits with idleUntil for the player's threads. The
 * controllers' buttons, labels and time bar are reached by child index paths, so the tests depend
 * on the order of the children in the controller layouts.
 */
package com.selrevik.video.module.video

import android.app.Application
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selrevik.video.module.video.FSMediaPlayer.State
import com.selrevik.video.module.video.controller.TopicFullScreenVideoController
import com.selrevik.video.module.video.controller.TopicItemVideoController
import com.selrevik.video.module.video.timebar.DefaultTimeBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpareControllersTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Writes one segment of the given length, so videoView(90) yields a 90 s stream.
     */
    private fun videoView(seconds: Int) = IjkVideoView(context, null).apply {
        setDataSource(File.createTempFile("show", ".m3u8").apply {
            writeText("#EXTM3U\n#EXTINF:$seconds.0,\nseg.ts\n#EXT-X-ENDLIST\n")
        }.path)
    }

    /**
     * Follows child indices from this view; for example, child(0, 2) is the third child of the
     * first child.
     */
    private fun ViewGroup.child(vararg path: Int) = path.fold(this as android.view.View) { v, i -> (v as ViewGroup).getChildAt(i) }

    @Test
    fun topicItemControllerPlaysShowsRemainingTimeAndMutes() {
        val view = videoView(90)
        val controller = TopicItemVideoController(context, null)
        view.setVideoController(controller)
        var clicks = 0
        controller.onPlayButtonClickListener = { clicks++ }

        // Child (0, 0) is the play button; the click listener counts presses.
        controller.child(0, 0).performClick()
        idleUntil { view.isPlaying }
        // After 30.5 s of playback, 90 − 30.5 = 59.5 s remain and the label shows 00:59, so the
        // item controller shows the remaining time with the partial second dropped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(30_500))
        assertEquals("00:59", (controller.child(0, 2) as TextView).text.toString())
        assertEquals(1, clicks)

        // Child (0, 1) toggles mute on the view's player.
        controller.child(0, 1).performClick()
        assertTrue(view.mediaPlayer.muted)

        // A player that is neither prepared nor idle can't be started from the item.
        var refused = false
        val fresh = TopicItemVideoController(context, null)
        IjkVideoView(context, null).setVideoController(fresh)
        fresh.startPlayErrorListener = { refused = true }
        // The fresh controller's view has no data source, so the click reports through
        // startPlayErrorListener instead of starting playback.
        fresh.child(0, 0).performClick()
        assertTrue(refused)
    }

    @Test
    fun fullScreenControllerPlaysSeeksFromItsBarAndRotates() {
        val view = videoView(100)
        val controller = TopicFullScreenVideoController(context, Robolectric.buildAttributeSet().build())
        view.setVideoController(controller)
        var rotations = 0
        controller.rotateScreenListener = { rotations++ }

        controller.child(0, 0).performClick()
        idleUntil { view.isPlaying }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5_500))
        // After 5.5 s, the full-screen controller shows the elapsed time, 00:05, unlike the
        // remaining time on the item controller.
        assertEquals("00:05", (controller.child(0, 3) as TextView).text.toString())

        val bar = controller.child(0, 4) as DefaultTimeBar
        // The bar gets a width of 1000 px and the stream's duration by hand; a tap at x 750 is 75
        // % of the width, and 75 % of 100 000 ms gives the 75 000 ms position checked below.
        bar.layout(0, 0, 1000, 24)
        bar.duration = view.duration
        val now = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 750f, 12f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 750f, 12f, 0))
        idleUntil { view.state == State.PLAYING }
        assertEquals(75000, view.currentPosition)

        // Child (0, 1) asks for a rotation through the listener; play then pauses the video.
        controller.child(0, 1).performClick()
        assertEquals(1, rotations)
        controller.child(0, 0).performClick()
        assertEquals(State.PAUSED, view.state)
    }
}
