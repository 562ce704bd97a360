/*
 * Starts the app from its launcher intent and checks the path from splash to home against the test
 * server: the home tabs, reuse of the stored identity, the update popup, and the network error
 * dialog when identity fails. The top-level helpers are shared with other tests in this package.
 * startApp builds the launcher activity and then whatever activity it starts, and runUntil pumps
 * the main looper while background threads answer. find and visibleTexts walk a view tree. setUp
 * clears the server's failure lists and the stored identity, so each test starts as a first
 * launch.
 */
package com.selrevik.video.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.ApiServiceTest
import app.storage.MmkvManager
import com.google.android.material.tabs.TabLayout
import com.selrevik.video.R
import com.selrevik.video.util.SystemManager
import com.selrevik.video.view.button.FSTabItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper (and the clock) until done, while the app's IO threads talk to the server. */
fun runUntil(done: () -> Boolean) {
    // A wall-clock deadline of 30 s; the check throws "timed out" once it passes while done is
    // still false.
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Each round advances the looper clock by 100 ms to run delayed tasks, then sleeps 10 ms
        // so IO threads can post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Launches the launcher activity as Android would; returns the screen it opens (or itself when it opens none). */
@Suppress("UNCHECKED_CAST")
fun startApp(): Activity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
    // Waits until the splash either starts another activity or shows a dialog; peek leaves the
    // started intent queued for the next line.
    runUntil { shadowOf(app).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true }
    // No started activity means the dialog case, so the splash itself is returned.
    val next = shadowOf(app).nextStartedActivity ?: return splash
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
}

/**
 * Depth-first: the view itself first if it matches, then each child in order, so results follow
 * layout order.
 */
fun <T : View> find(view: View, type: Class<T>): List<T> =
    (if (type.isInstance(view)) listOf(type.cast(view)!!) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

fun visibleTexts(view: View): List<String> = when {
    // A hidden view hides its whole subtree, so nothing below it is collected.
    !view.isShown -> emptyList()
    // Blank texts are dropped, so empty labels never appear in the result.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class HomeStartTest {
    private val server = ApiServiceTest.server

    @Before
    fun setUp() {
        server.failing.clear()
        server.down.clear()
        // Without a stored identity, the next start must request a new one from the server.
        MmkvManager.getStore("system").remove("oid")
    }

    /** Also the README's start command: prints the screen that shows and its texts. */
    @Test
    fun splashOpensHomeWithBothTabs() {
        val home = startApp()
        // "Movies" is a channel label that appears only once home content has loaded.
        runUntil { "Movies" in visibleTexts(home.window.decorView) }
        println("\nScreen: ${home.javaClass.simpleName}\n" + visibleTexts(home.window.decorView).joinToString("\n") { "  $it" })
        assertEquals("HomeActivity", home.javaClass.simpleName)
        val tabs = find(home.window.decorView, TabLayout::class.java).single()
        // Each tab's custom view must be an FSTabItem, or the cast fails.
        val items = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView as FSTabItem }
        assertEquals(listOf("Recommend", "Profile"), items.map { it.text })
        assertTrue(items.all { it.iconView.drawable != null })
        assertNotNull(SystemManager.getIdentity())
    }

    @Test
    fun secondStartReusesTheStoredIdentity() {
        // The identity is stored and the server log cleared before start, so the check below sees
        // only this start's requests.
        SystemManager.setIdentity("stored-oid")
        server.log.clear()
        assertEquals("HomeActivity", startApp().javaClass.simpleName)
        assertFalse(server.log.any { it.startsWith("user/identity/init") })
        assertEquals("stored-oid", SystemManager.getIdentity())
    }

    @Test
    fun newerServerVersionShowsTheUpdatePopup() {
        val home = startApp()
        // The popup appears only after the version check answers, so the test waits for it.
        runUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertTrue("New version 1.6" in visibleTexts(popup))
        popup.findViewById<View>(R.id.version_update).performClick()
        val update = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals("https://video.example/download/video-1.6.apk", update.dataString)
    }

    @Test
    fun identityFailureShowsTheNetworkErrorDialogWhoseButtonClosesTheApp() {
        server.failing.add("user/identity/init")
        val splash = startApp()
        assertEquals("SplashActivity", splash.javaClass.simpleName)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is not cancelable, so its confirm button is the only way out. That button
        // finishes the splash without starting another screen.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.confirm_dialog_confirm).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aServerThatIsDownShowsTheNetworkErrorDialogToo() {
        server.down.add("user/identity/init")
        assertEquals("SplashActivity", startApp().javaClass.simpleName)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theDialogRestoredAfterARotationClosesAndTheSplashAsksAgain() {
        server.failing.add("user/identity/init")
        // The first splash stays alive so that its state can be saved with the dialog fragment
        // inside it.
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val state = Bundle().also { first.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(SplashActivity::class.java).setup(state).get()
        // Waits for exactly one fragment and a showing dialog, so the restored splash ends with a
        // single error dialog.
        runUntil { restored.supportFragmentManager.fragments.size == 1 && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(restored.getString(R.string.network_error),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm_dialog_promt_msg).text.toString())
    }
}
