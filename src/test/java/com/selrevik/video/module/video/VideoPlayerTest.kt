/*
 * Robolectric tests for IjkVideoView and its media player, fed with HLS playlists written to temp
 * files. They cover playback driven by the detail controller, progress ticks, lifecycle pause and
 * resume, swipe seeking, completion, seeks made before playback or while paused, and error
 * reporting. A recorder listener on the player's state listeners counts progress updates and
 * records starts. The top-level idleUntil is shared with the controller tests in this package.
 */
package com.selrevik.video.module.video

import android.app.Application
import android.graphics.SurfaceTexture
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.common.media.player.VideoControl
import app.databinding.PlayerOverlayBinding
import com.selrevik.video.module.video.controller.PlayDetailVideoController
import com.selrevik.video.module.video.FSMediaPlayer.State
import com.selrevik.video.module.video.renderer.TextureRenderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** Idles the main looper, letting the player's threads work, until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    // Runs up to 300 rounds of main-looper idling and 10 ms of real sleep, about 3 s of wall time;
    // the sleep lets the player's background threads move on, which idling the main looper alone
    // doesn't do.
    repeat(300) {
        shadowOf(getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {
    private val events = mutableListOf<String>()
    private var progressUpdates = 0
    private val recorder = object : VideoControl {
        override fun onStart() { events += "start" }
        override fun onProgressUpdate() { progressUpdates++ }
    }

    /** An HLS playlist of segments of these lengths in seconds. */
    private fun playlist(vararg seconds: Int) = File.createTempFile("show", ".m3u8").apply {
        // Each argument becomes one segment entry, so playlist(60, 40) describes a 100 s stream.
        writeText("#EXTM3U\n" + seconds.joinToString("") { "#EXTINF:$it.0,\nseg.ts\n" } + "#EXT-X-ENDLIST\n")
    }.path

    private fun videoView(url: String) = IjkVideoView(RuntimeEnvironment.getApplication(), null).apply {
        // The recorder is attached before the source is set, so it sees every callback from the
        // start.
        mediaPlayer.stateListeners.add(recorder)
        setDataSource(url)
    }

    @Test
    fun playsThroughTheViewWithTheDetailController() {
        val url = playlist(60, 40)
        val view = videoView(url)
        var completions = 0
        val controller = object : PlayDetailVideoController(RuntimeEnvironment.getApplication()) {
            override fun onComplete() { completions++ }
        }
        view.setVideoController(controller)
        val overlay = DataBindingUtil.getBinding<PlayerOverlayBinding>(controller.getChildAt(0))!!
        (view.renderView as TextureRenderView).callback.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 360)
        assertFalse(view.needsSurfaceAttach)
        // Released before it prepared: the controller and the surface move to the new player
        view.release()
        view.setDataSource(url)
        // The recorder is added to the current mediaPlayer again, since the counts below are read
        // through it.
        view.mediaPlayer.stateListeners.add(recorder)

        view.setStartOnPrepared(false)
        // With start-on-prepared turned off, the next button's click still starts playback.
        overlay.nextButton.performClick()
        idleUntil { view.isPlaying }
        assertFalse(view.needsSurfaceAttach)
        // The duration is the sum of the segments: 60 + 40 s = 100 000 ms.
        assertEquals(100_000, view.duration)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5_500))
        assertEquals("00:05", overlay.currentTime.text.toString())
        overlay.nextButton.performClick()
        assertEquals(State.PAUSED, view.state)
        overlay.nextButton.performClick()
        assertTrue(view.isPlaying)
        // Started again after a pause: one progress loop, ticking every 50 ms
        overlay.nextButton.performClick()
        controller.play()
        val updates = progressUpdates
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        // At one tick per 50 ms, 500 ms gives 10 updates; a second progress loop left over from
        // the pause and play would double that to 20.
        assertEquals(10, progressUpdates - updates)

        // The lifecycle pauses and resumes it.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(view)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        // Dropping from RESUMED to STARTED delivers ON_PAUSE, which pauses the view; returning to
        // RESUMED plays it again.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        assertEquals(State.PAUSED, view.state)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertTrue(view.isPlaying)

        // A horizontal swipe of a tenth of the width seeks a tenth of the duration ahead.
        controller.started = true
        // Gives the controller a size of 1000 by 600; the touches run along y 300 and move 1000 px
        // to the right.
        controller.layout(0, 0, 1000, 600)
        val from = view.currentPosition
        touch(controller, MotionEvent.ACTION_DOWN, 400f)
        Thread.sleep(250) // the controller times gestures on the wall clock
        touch(controller, MotionEvent.ACTION_MOVE, 1400f)
        assertEquals("01:40", overlay.controls.titleText.text.toString())
        touch(controller, MotionEvent.ACTION_UP, 1400f)
        idleUntil { view.state == State.PLAYING }
        // After release, the position must be exactly 10 000 ms past where the swipe began.
        assertEquals(from + 10_000, view.currentPosition)

        // 100 s of looper time is more than the rest of the stream, so playback completes and
        // onComplete is called once.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100))
        assertEquals(State.COMPLETED, view.state)
        assertEquals(1, completions)
    }

    /**
     * The down time and the event time are both now, so any timing between events comes from the
     * real sleep in the test.
     */
    private fun touch(target: android.view.View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 300f, 0))
    }

    @Test
    fun seekRules() {
        val view = videoView(playlist(20))
        view.setStartOnPrepared(true)
        // A seek asked for before playback (a resume position) waits for the first frame.
        view.mediaPlayer.seekTo(5000)
        view.mediaPlayer.prepare()
        // The waited-for state is playing at exactly 5000 ms, which shows that the early seek was
        // applied.
        idleUntil { view.isPlaying && view.currentPosition == 5000L }
        // A seek while paused leaves the player paused.
        view.pause()
        view.mediaPlayer.seekTo(8000)
        // The seek passes through SEEKING; the test waits until that ends, then checks that the
        // player is still paused at the new position.
        idleUntil { view.state != State.SEEKING }
        assertEquals(State.PAUSED, view.state)
        assertEquals(8000, view.currentPosition)
    }

    @Test
    fun unreadableSourceReportsAnError() {
        // The playlist file doesn't exist in the cache directory, so preparing it fails.
        val view = videoView(File(RuntimeEnvironment.getApplication().cacheDir, "missing.m3u8").path)
        var error: Pair<State, Exception>? = null
        view.mediaPlayer.errorListeners.add { state, e -> error = state to e }
        view.mediaPlayer.prepare()
        idleUntil { error != null }
        assertEquals(State.ERROR, error!!.first)
        // The whole error message, including its codes, is compared as it stands.
        assertEquals("IjkMediaPlayer error occur: [what: 1], [extra: -1004]", error!!.second.message)
        // Starting a player that never prepared is reported too, and leaves the state as it was.
        view.mediaPlayer.start()
        assertEquals(State.ERROR, view.state)
        // No "start" was recorded, so the failed start never reached the state listeners.
        assertFalse("start" in events)
    }
}
