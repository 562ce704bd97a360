package com.selrevik.video.module.video

import android.app.Application
import android.graphics.SurfaceTexture
import android.os.Looper.getMainLooper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.core.common.media.player.VideoControl
import com.selrevik.video.module.video.FSMediaPlayer.State
import com.selrevik.video.module.video.renderer.TextureRenderView
import com.selrevik.video.util.CoreUtils.formatTime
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerTest {
    private val events = mutableListOf<String>()
    private val recorder = object : VideoControl {
        override fun onStart() { events += "start" }
        override fun onPause() { events += "pause" }
        override fun onResume() { events += "resume" }
        override fun onMuteChanged(muted: Boolean) { events += "muted $muted" }
        override fun onComplete() { events += "complete" }
    }

    /** An HLS playlist of segments of these lengths in seconds. */
    private fun playlist(vararg seconds: Int) = File.createTempFile("show", ".m3u8").apply {
        writeText("#EXTM3U\n" + seconds.joinToString("") { "#EXTINF:$it.0,\nseg.ts\n" } + "#EXT-X-ENDLIST\n")
    }.path

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun videoView(url: String) = IjkVideoView(RuntimeEnvironment.getApplication(), null).apply {
        mediaPlayer.stateListeners.add(recorder)
        setDataSource(url)
    }

    @Test
    fun playsThroughTheViewAndFollowsTheLifecycle() {
        val view = videoView(playlist(10, 5))
        (view.renderView as TextureRenderView).callback.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 360)
        assertFalse(view.needsSurfaceAttach)
        assertEquals(State.IDLE, view.state)
        view.setStartOnPrepared(true)
        view.mediaPlayer.prepare()
        idleUntil { view.isPlaying }
        assertEquals(15000, view.duration)

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(3000, view.currentPosition)
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(view)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(State.PAUSED, view.state)
        assertEquals(3000, view.currentPosition)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        assertTrue(view.isPlaying)

        view.setMute(true)
        view.mediaPlayer.seekTo(12000)
        idleUntil { view.state == State.PLAYING }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(State.COMPLETED, view.state)
        assertEquals(listOf("start", "pause", "resume", "muted true", "complete"), events.filter { it != "muted false" })
    }

    @Test
    fun seekRules() {
        val view = videoView(playlist(20))
        view.setStartOnPrepared(true)
        // A seek asked for before playback (a resume position) waits for the first frame.
        view.mediaPlayer.seekTo(5000)
        view.mediaPlayer.prepare()
        idleUntil { view.isPlaying && view.currentPosition == 5000L }
        // A seek while paused leaves the player paused.
        view.pause()
        view.mediaPlayer.seekTo(8000)
        idleUntil { view.state != State.SEEKING }
        assertEquals(State.PAUSED, view.state)
        assertEquals(8000, view.currentPosition)
    }

    @Test
    fun unreadableSourceReportsAnError() {
        val view = videoView(File(RuntimeEnvironment.getApplication().cacheDir, "missing.m3u8").path)
        var error: Pair<State, Exception>? = null
        view.mediaPlayer.errorListeners.add { state, e -> error = state to e }
        view.mediaPlayer.prepare()
        idleUntil { error != null }
        assertEquals(State.ERROR, error!!.first)
        assertEquals("IjkMediaPlayer error occur: [what: 1], [extra: -1004]", error!!.second.message)
        // Starting a player that never prepared is reported too, and leaves the state as it was.
        view.mediaPlayer.start()
        assertEquals(State.ERROR, view.state)
        assertFalse("start" in events)
    }

    @Test
    fun formatsPlaybackTime() {
        assertEquals("00:00", formatTime(999))
        assertEquals("01:05", formatTime(65_000))
        assertEquals("1:02:03", formatTime(3_723_000))
        assertEquals("1:02:03", i.f.a.c.d.l.s.a.i0(3_723_000))
    }
}
