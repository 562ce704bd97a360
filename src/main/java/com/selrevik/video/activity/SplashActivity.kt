/*
 * Shows a full-screen splash screen that waits for a non-empty identity string. The identity is
 * either reused from SystemManager or requested through the view model. Once it arrives,
 * SplashNavigateRunnable is posted on mainHandler after SPLASH_DELAY. An empty identity shows a
 * non-cancelable error dialog whose confirm action finishes the activity.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.listener.SplashNavigateRunnable
import app.config.AppConfig
import com.selrevik.video.viewmodel.SplashViewModel
import com.selrevik.video.BaseActivity
import com.selrevik.video.R
import com.selrevik.video.util.SystemManager
import com.selrevik.video.view.dialog.ConfirmDialog
import app.util.CommonUtils
import app.network.WindowUtils

class SplashActivity : BaseActivity() {

    companion object {
        /**
         * Debug builds wait 1 second; other builds wait 2 seconds.
         */
        private val SPLASH_DELAY = if (AppConfig.isDebug) 1_000L else 2_000L
    }

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowUtils.extendIntoCutout(this)

        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought
        // forward, so this splash closes at once instead of running its flow again.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // Reuse a stored identity, otherwise request one
        if (CommonUtils.isNotEmpty(SystemManager.getIdentity())) {
            viewModel.identityLiveData.value = SystemManager.getIdentity()
        } else {
            viewModel.getIdentity()
        }

        // Registering the observer after the value is set still works: LiveData delivers its
        // current value to an observer once that observer becomes active.
        viewModel.identityLiveData.observe(this) {
            if (CommonUtils.isNotEmpty(it)) {
                mainHandler.postDelayed(SplashNavigateRunnable(this), SPLASH_DELAY)
            } else {
                ConfirmDialog(R.string.network_error, R.string.network_error_tips) { finish() }.run {
                    isCancelable = false
                    show(supportFragmentManager, null)
                }
            }
        }
    }

    fun navigateTo(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing all callbacks drops a navigation that is still pending, so it cannot start a
        // screen after the splash is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
