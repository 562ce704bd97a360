package com.selrevik.video.fragment.login

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiServiceTest
import app.config.AppConfig
import app.startup.AppHolder
import app.storage.SessionStore
import com.selrevik.video.R
import com.selrevik.video.util.config.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginSheetTest {
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun registerCountsDownThenLogsIn() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.initApplication(app)
        ConfigManager.init(AppConfig.Builder().apply { application = app; appName = "video"; versionCode = 8; versionName = "1.5" }.build())
        val server = ApiServiceTest.server
        SessionStore.setUserInfo(null)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = EmailRegisterSheetDialog(activity)
        sheet.show()
        sheet.binding.editEmail.setText("new@video.example")
        sheet.binding.tvGetCode.performClick()
        await { !sheet.binding.tvGetCode.isEnabled }
        assertEquals("60s", sheet.binding.tvGetCode.text.toString())
        val code = server.log.last { it.startsWith("e-mail code for new@") }.substringAfterLast(": ")
        shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS)
        assertFalse(sheet.binding.tvGetCode.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertTrue(sheet.binding.tvGetCode.isEnabled)
        assertEquals(activity.getString(R.string.verify_code), sheet.binding.tvGetCode.text.toString())
        sheet.binding.editPassword.setText("secret1")
        sheet.binding.editVcode.setText(code)
        sheet.binding.tvRegister.performClick()
        await { !sheet.isShowing }
        assertEquals("new@video.example", SessionStore.userInfo!!.username)
        assertEquals(activity.getString(R.string.register_success_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.progressDialog.isShowing)
    }
}
