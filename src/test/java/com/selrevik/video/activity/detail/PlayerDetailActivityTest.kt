/*
 * Opens the show detail screen with just the startup pieces it needs, then checks a range of
 * behaviour against the test server. This covers playback, switching episode, source and
 * resolution, saved positions, auto-next, favourites, sharing, fullscreen and the error paths.
 * setUp initialises the application holder, the config and Fresco, logs the session out and marks
 * the network as Wi-Fi. playing pairs the player's state with the last play-info request in the
 * server log, so a check passes only once the requested episode is the one playing. until pumps
 * the main looper in 10 ms steps while other threads run.
 */
package com.selrevik.video.activity.detail

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.api.ApiServiceTest
import app.config.AppConfig
import app.databinding.PlayerOverlayBinding
import app.service.holder.ShowServiceHolder
import app.startup.AppHolder
import app.storage.SessionStore
import app.storage.VideoRecordStore
import com.facebook.drawee.backends.pipeline.Fresco
import com.selrevik.video.R
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.module.video.controller.PlayDetailVideoController
import com.selrevik.video.repo.UserRepo
import com.selrevik.video.util.CoreUtils.formatTime
import com.selrevik.video.util.config.ConfigManager
import com.selrevik.video.view.dialog.ConfirmDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerDetailActivityTest {
    private val server = ApiServiceTest.server

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.initApplication(app)
        // Config values the app code reads at startup; the version fields are set by the test.
        ConfigManager.init(AppConfig.Builder().apply { application = app; appName = "video"; versionCode = 8; versionName = "1.5" }.build())
        Fresco.initialize(app)
        SessionStore.setUserInfo(null)
        // On Wi-Fi the player starts once prepared
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * Logs in through the server and stores the session; the !! fails if login returns no user.
     */
    private fun login() = runBlocking { SessionStore.setUserInfo(UserRepo.emailLogin("demo@video.example", "demo123").entity!!) }

    /** Idles the main looper (and lets the server and the player's threads answer) until the condition holds. */
    private fun until(condition: () -> Boolean) {
        // Up to 2000 rounds of 10 ms looper time plus a 5 ms sleep, at least about 10 s of wall
        // time, before failing.
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    private fun open(code: String): ActivityController<PlayerDetailActivity> =
        Robolectric.buildActivity(PlayerDetailActivity::class.java, Intent().putExtra("show_id_code", code)).setup()

    private fun playing(activity: PlayerDetailActivity, episode: String) =
        activity.videoView.isPlaying && server.log.last { it.startsWith("show/play/info") }.contains("play_id_code=$episode")

    private fun overlay(activity: PlayerDetailActivity) =
        DataBindingUtil.getBinding<PlayerOverlayBinding>((activity.videoView.getChildAt(1) as PlayDetailVideoController).getChildAt(0))!!

    @Test
    fun opensTheShowAndPlaysItsFirstEpisode() {
        login()
        // Read before opening, so the bump from this visit can be measured as exactly one.
        val before = runBlocking { ShowServiceHolder.showApi.getDetail("s1").entity!!.hot }
        val activity = open("s1").get()
        until { playing(activity, "s1~1~1~720P~1") }
        val binding = activity.binding
        assertEquals("Cold Case Street", binding.tvTitle.text.toString())
        assertTrue(binding.tvHot.text.toString().endsWith("plays"))
        assertTrue(binding.tvDesc.text.isNotEmpty())
        // This show lists four entries in its episode list.
        assertEquals(4, binding.rvPlayList.adapter!!.itemCount)
        assertEquals("Source: Line A", binding.tvSource.text.toString())
        // History recorded and the play count bumped on the server
        runBlocking {
            assertEquals(before + 1, ShowServiceHolder.showApi.getDetail("s1").entity!!.hot)
            assertEquals("s1", UserRepo.api.getRecordList("").list[0].showIdCode)
        }
        // Two seconds of looper time, so the overlay's time text has updated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(formatTime(activity.videoView.currentPosition), overlay(activity).currentTime.text.toString())
        // the player reported the source read while preparing as buffered
        assertEquals(activity.videoView.mediaPlayer.duration, overlay(activity).fullTimeBar.bufferedPosition)
    }

    @Test
    fun aChosenEpisodeSourceOrResolutionPlaysAndThePositionComesBack() {
        val first = open("s1")
        val activity = first.get()
        until { playing(activity, "s1~1~1~720P~1") }
        // an episode from the list, then from the chooser
        activity.binding.rvPlayList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        until { playing(activity, "s1~1~1~720P~3") }
        // Back opens a chooser dialog here instead of finishing; its item 1 selects the second
        // episode.
        activity.binding.ivBack.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        until { playing(activity, "s1~1~1~720P~2") }
        // Source and resolution each open a list dialog. Item 1 changes the second field of the id
        // from 1 to 2, or the resolution from 720P to 1080P.
        activity.binding.tvSourceContainer.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        until { playing(activity, "s1~2~1~720P~1") }
        activity.binding.tvResolutionContainer.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        until { playing(activity, "s1~2~1~1080P~1") }
        // paused at 6 s: the record is kept under show, source, resolution and language
        activity.videoView.mediaPlayer.seekTo(6000)
        until { activity.videoView.currentPosition >= 6000 }
        // Leaving the screen in this order saves the record before the next open reads it.
        first.pause().stop().destroy()
        assertEquals("s1~2~1~1080P~1", VideoRecordStore.getPlayInfoOfShow("s1110")!!.playIdCore)
        // A new controller, as a later visit would get.
        val again = open("s1").get()
        // the same source and resolution come back to that episode and position
        again.binding.tvSourceContainer.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Choosing the source starts at 720P; choosing 1080P then matches the saved record, whose
        // 6 s position is awaited below.
        until { playing(again, "s1~2~1~720P~1") }
        again.binding.tvResolutionContainer.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        until { playing(again, "s1~2~1~1080P~1") }
        until { again.videoView.currentPosition >= 6000 }
    }

    @Test
    fun nextEpisodeOnCompletionStopsAtTheEndOfTheList() {
        val activity = open("s2").get()
        // Dismisses any confirm dialog shown on open, so it does not cover the player.
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().forEach { it.dismissAllowingStateLoss() }
        until { playing(activity, "s2~1~2~720P~1") }
        // Seeking close to the end lets playback complete, which starts the next episode.
        activity.videoView.mediaPlayer.seekTo(19_900)
        until { playing(activity, "s2~1~2~720P~2") }
        // Position 2 is the last episode; completing it must not request another.
        activity.binding.rvPlayList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        until { playing(activity, "s2~1~2~720P~3") }
        activity.videoView.mediaPlayer.seekTo(19_900)
        until { !activity.videoView.isPlaying }
        // One more second confirms that no later play-info request arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(server.log.last { it.startsWith("show/play/info") }.contains("play_id_code=s2~1~2~720P~3"))
    }

    @Test
    fun favouriteNeedsLoginThenTogglesOnTheServer() {
        val activity = open("m2").get()
        until { activity.videoView.isPlaying }
        activity.binding.ivFavorite.performClick()
        // While logged out, the tap opens the email login sheet instead of toggling.
        assertTrue(ShadowDialog.getLatestDialog() is EmailLoginSheetDialog)
        login()
        activity.binding.ivFavorite.performClick()
        until { runBlocking { ShowServiceHolder.showApi.checkFavorite("m2").favorite } == 1 }
        // Waits for the loading dialog to close before the second tap.
        until { !activity.loadingDialog.isShowing }
        activity.binding.ivFavorite.performClick()
        until { runBlocking { ShowServiceHolder.showApi.checkFavorite("m2").favorite } == 0 }
    }

    @Test
    fun shareOpensTheChooserAndTheForcedShareAsksOncePerShow() {
        val activity = open("s2").get()
        until { activity.binding.tvTitle.text.isNotEmpty() }
        // The forced-share confirm dialog shown on open; single fails unless there is exactly one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        activity.binding.shareContainer.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val text = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertEquals("Watch Family Tea House with me: https://video.example/share?show=s2&srcTrackId=&utm_source=android_detail_share", text)
        // Returning from the chooser removes that dialog, and the next open of the same show shows
        // none.
        shadowOf(activity).receiveResult(chooser.intent, 0, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        val again = open("s2").get()
        until { again.binding.tvTitle.text.isNotEmpty() }
        assertTrue(again.supportFragmentManager.fragments.none { it is ConfirmDialog })
    }

    @Test
    fun fullscreenRotateMuteSeekAndBack() {
        val controller = open("m2")
        val activity = controller.get()
        until { activity.videoView.isPlaying }
        val overlay = overlay(activity)
        overlay.playButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertTrue(activity.binding.fullScreen!!)
        // The screen turns under the same activity
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        assertSame(activity, controller.get())
        // Back in fullscreen returns to portrait and keeps the screen open.
        activity.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.binding.fullScreen!! || activity.isFinishing)
        // prevButton requests landscape again; the second press followed by fullscreenButton
        // leaves the player muted.
        overlay.prevButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        overlay.prevButton.performClick()
        overlay.fullscreenButton.performClick()
        assertTrue(activity.videoView.mediaPlayer.muted)
        // Calls the time bar's listeners directly, as the end of a drag to 15 s would.
        overlay.fullTimeBar.seekBarListeners.forEach { it.onSeekStop(overlay.fullTimeBar, 15_000, false) }
        until { activity.videoView.currentPosition >= 15_000 }
        // This back press finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShowWithNoEpisodeYetClosesWithATip() {
        val activity = open("s3").get()
        // s3 has no episode, so the screen closes and shows the play-url tip toast.
        until { activity.isFinishing }
        assertEquals(activity.getString(R.string.tip_play_url_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPlayInfoFailureShowsTheServersMessage() {
        // Play-info requests fail until the finally block removes the entry, even if the wait
        // times out.
        server.failing.add("show/play/info")
        try {
            open("m2")
            until { ShadowToast.getTextOfLatestToast() == "Server failure" }
        } finally {
            server.failing.remove("show/play/info")
        }
    }
}
