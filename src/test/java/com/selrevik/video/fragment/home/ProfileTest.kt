/*
 * Robolectric tests that drive the profile tab of the home screen against the shared test API
 * server, covering the e-mail login and register sheets, the share, contact and info rows, the
 * rows that need a login, and the language switch. Each test starts the app, moves the ViewPager
 * to the profile page and takes the fragment's data binding, then clicks views and waits with
 * runUntil for asynchronous results. The server's request log serves two purposes: it supplies the
 * e-mail code, and it proves that no request was sent. Session and language are reset around every
 * test, so test order doesn't matter.
 */
package com.selrevik.video.fragment.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiServiceTest
import app.storage.SessionStore
import app.storage.SettingStore
import com.selrevik.video.R
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.activity.VideoFavoriteActivity
import com.selrevik.video.activity.VideoHistoryActivity
import com.selrevik.video.activity.runUntil
import com.selrevik.video.activity.startApp
import com.selrevik.video.activity.visibleTexts
import com.selrevik.video.databinding.FragmentProfileBinding
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import com.selrevik.video.repo.UserRepo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * The server object is shared by all tests; its log holds one string per request, so tests
     * compare counts taken before and after an action rather than absolute counts.
     */
    private val server = ApiServiceTest.server
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both annotations sit on one method, so the reset runs before and after every test and a
     * login or language left by one test never reaches the next.
     */
    @Before
    @After
    fun reset() {
        SessionStore.setUserInfo(null)
        // Index 0 is the first entry of the language list, which the language test shows to be
        // English; that test selects index 1.
        SettingStore.setLanguage(0)
    }

    /**
     * Page index 1 of the ViewPager holds the profile. ViewPager2 creates its fragments lazily, so
     * this waits until a ProfileFragment has a view before asking data binding for it; getBinding
     * returns null for a view that wasn't inflated through data binding, hence the !!.
     */
    private fun profileOf(home: HomeActivity): FragmentProfileBinding {
        home.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        runUntil { home.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        val fragment = home.supportFragmentManager.fragments.first { it is ProfileFragment }
        return DataBindingUtil.getBinding(fragment.requireView())!!
    }

    /**
     * Reads the message view of the newest dialog; callers idle the main looper first so the
     * dialog has been shown.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm_dialog_promt_msg).text.toString()

    /**
     * Share actions go out wrapped in a chooser, so this checks the chooser and unwraps the inner
     * intent's text; it consumes the next started activity, so it must be called right after the
     * click that shares.
     */
    private fun sharedText(home: HomeActivity): String {
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun registerWithTheLoggedCodeThenLogOutAndLogInAgain() {
        val profile = profileOf(startApp() as HomeActivity)
        // When logged out, the account line invites a login and the logout row is hidden.
        assertEquals(app.getString(R.string.login_now), profile.tvAccount.text)
        assertEquals(View.GONE, profile.clLogout.visibility)
        profile.headerLayout.performClick()
        val login = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        // The register link swaps the login sheet for the register sheet; the login sheet is no
        // longer showing.
        login.binding.tvRegister.performClick()
        val register = ShadowDialog.getLatestDialog() as EmailRegisterSheetDialog
        assertFalse(login.isShowing)

        register.binding.editEmail.setText("reg@video.example")
        register.binding.tvGetCode.performClick()
        // The code request runs asynchronously, and the button disables once the countdown starts
        // from 60s.
        runUntil { !register.binding.tvGetCode.isEnabled }
        assertEquals("60s", register.binding.tvGetCode.text.toString())
        // After 59 s of looper time the countdown hasn't reached 60 and the button stays disabled;
        // 2 s more makes 61, past the 60 s mark, so the button is enabled again and shows its
        // normal label.
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS)
        assertFalse(register.binding.tvGetCode.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(register.binding.tvGetCode.isEnabled)
        assertEquals(app.getString(R.string.verify_code), register.binding.tvGetCode.text.toString())

        register.binding.editPassword.setText("secret1")
        // The test server logs each code it sends; the newest entry for this address is taken and
        // the code read after its last ": ".
        register.binding.editVcode.setText(server.log.last { it.startsWith("e-mail code for reg@") }.substringAfterLast(": "))
        register.binding.tvRegister.performClick()
        // A successful registration logs the user in: the account line shows the e-mail, the sheet
        // closes and logout appears.
        runUntil { profile.tvAccount.text == "reg@video.example" }
        assertFalse(register.isShowing)
        assertEquals(View.VISIBLE, profile.clLogout.visibility)

        profile.clLogout.performClick()
        runUntil { profile.tvAccount.text == app.getString(R.string.login_now) }
        assertFalse(SessionStore.isLoggedIn)

        profile.headerLayout.performClick()
        val again = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        again.binding.editEmail.setText("reg@video.example")
        again.binding.editPassword.setText("wrong1")
        again.binding.tvLogin.performClick()
        // A wrong password shows the server's message as a toast and leaves the sheet open for
        // another try.
        runUntil { ShadowToast.getTextOfLatestToast() == "Wrong e-mail or password" }
        assertTrue(again.isShowing)
        again.binding.editPassword.setText("secret1")
        again.binding.tvLogin.performClick()
        runUntil { profile.tvAccount.text == "reg@video.example" }
        assertFalse(again.isShowing)
    }

    @Test
    fun sheetsAskForEmptyFieldsWithoutARequest() {
        val profile = profileOf(startApp() as HomeActivity)
        // The count of e-mail requests is taken first, so the check at the end proves that none of
        // the invalid clicks below reached the server.
        val requests = server.log.count { it.startsWith("user/email") }
        profile.headerLayout.performClick()
        val login = ShadowDialog.getLatestDialog() as EmailLoginSheetDialog
        login.binding.editEmail.setText("demo@video.example")
        login.binding.tvLogin.performClick()
        // The e-mail is set but the password is empty, so the sheet stops with a parameter error.
        assertEquals(app.getString(R.string.params_error), ShadowToast.getTextOfLatestToast())
        login.binding.tvRegister.performClick()
        val register = ShadowDialog.getLatestDialog() as EmailRegisterSheetDialog
        // Asking for a code with an empty e-mail gives the e-mail hint instead.
        register.binding.tvGetCode.performClick()
        assertEquals(app.getString(R.string.tip_email), ShadowToast.getTextOfLatestToast())
        register.binding.editEmail.setText("x@video.example")
        register.binding.editPassword.setText("secret1")
        // The e-mail and password are set but the code is empty, which is again a parameter error,
        // and no progress dialog is shown.
        register.binding.tvRegister.performClick()
        assertEquals(app.getString(R.string.params_error), ShadowToast.getTextOfLatestToast())
        assertFalse(register.progressDialog.isShowing)
        assertEquals(requests, server.log.count { it.startsWith("user/email") })
    }

    @Test
    fun shareContactAndInfoRowsUseTheServerConfig() {
        val home = startApp() as HomeActivity
        val profile = profileOf(home)
        // The test waits for the accelerator row to become visible before clicking rows whose
        // content comes from the server.
        runUntil { profile.clSpeederBack.visibility == View.VISIBLE }
        profile.listLayout.performClick()
        // Logged out, the share link carries an empty srcTrackId; the accelerator test below gets
        // u1 once a user is logged in.
        assertEquals("Watch with me: https://video.example/share?srcTrackId=&utm_source=android_share", sharedText(home))
        profile.footerLayout.performClick()
        assertEquals("mailto:support@video.example", shadowOf(home).nextStartedActivity.dataString)
        profile.shareLayout.performClick()
        // The dialog is posted, so the looper is idled before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.share_tip), dialogText())
        profile.contentLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.content_tip), dialogText())
    }

    @Test
    fun historyFavouritesAndAcceleratorNeedLoginThenActAsTheServerSays() {
        val home = startApp() as HomeActivity
        val profile = profileOf(home)
        runUntil { profile.clSpeederBack.visibility == View.VISIBLE }
        val requests = server.log.count { it.startsWith("activity/cn-accelerator") }
        // While logged out, each of the three rows opens the login sheet instead of acting; each
        // sheet is dismissed so that the next click's sheet is the latest dialog.
        for (row in listOf(profile.infoLayout, profile.bottomLayout, profile.clSpeederBack)) {
            row.performClick()
            (ShadowDialog.getLatestDialog() as EmailLoginSheetDialog).dismiss()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // No accelerator request and no started activity prove that the rows did nothing beyond
        // asking for a login.
        assertEquals(requests, server.log.count { it.startsWith("activity/cn-accelerator") })
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // Logs in directly through the repository, bypassing the UI; runBlocking is needed because
        // emailLogin suspends.
        SessionStore.setUserInfo(runBlocking { UserRepo.emailLogin("demo@video.example", "demo123").entity!! })
        profile.infoLayout.performClick()
        assertEquals(VideoHistoryActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        profile.bottomLayout.performClick()
        assertEquals(VideoFavoriteActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        profile.clSpeederBack.performClick()
        // The accelerator row asks the server first, so the test waits until the resulting
        // dialog's message view exists.
        runUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.confirm_dialog_promt_msg) != null }
        assertEquals("Share the app with 3 friends to unlock the accelerator. \n\nShares so far: 0", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_dialog_confirm).performClick()
        // Confirming shares a link tagged with the user id u1 and the android_downcn source,
        // unlike the android_share source of the plain share row.
        assertTrue(sharedText(home).endsWith("?srcTrackId=u1&utm_source=android_downcn"))

        // Left while the request runs: the loading dialog goes with the view, and the answer is dropped
        val toasts = ShadowToast.shownToastCount()
        profile.clSpeederBack.performClick()
        home.supportFragmentManager.run { beginTransaction().remove(fragments.first { it is ProfileFragment }).commitNow() }
        // Twenty rounds of 50 ms looper time plus 10 ms of real sleep give the background request
        // time to answer while the main looper keeps running posted work.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); Thread.sleep(10) }
        assertEquals(emptyList<String>(), ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.javaClass.simpleName })
        // No dialog is left showing and the toast count hasn't changed, so the late answer showed
        // nothing.
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun chosenLanguageIsSavedAndHomeRestartsInIt() {
        val home = startApp() as HomeActivity
        profileOf(home).languageLayout.performClick()
        // The language row opens a popup window whose content view holds one row per language.
        val list = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        assertEquals(listOf("English", "中文"), visibleTexts(list))
        list.getChildAt(1).performClick()
        assertEquals(1, SettingStore.getLanguage())
        val restart = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        // The restart clears the task, so the old home screen and its stack don't survive the
        // language change.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        // The restarted activity is built from the captured intent; Chinese texts on the profile
        // and in the window show that the saved language took effect.
        val restarted = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        assertEquals("立即登录", profileOf(restarted).tvAccount.text)
        assertTrue("我的" in visibleTexts(restarted.window.decorView))
    }
}
