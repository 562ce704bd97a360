/*
 * Abstract activity base that hides the support action bar, logs each resume and keeps an
 * isStopped flag in step with the lifecycle. The flag turns true after onSaveInstanceState or
 * onStop and false again in onCreate, onStart, onResume and onPause; while it is true, back
 * presses and key-downs are swallowed.
 */
package com.selrevik.video

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mars.xlog.Log

/**
 * 活动的基类
 * 封装了各种可统一处理的功能
 *
 */

abstract class BaseActivity : AppCompatActivity() {

    protected val mainHandler = Handler(Looper.getMainLooper())

    private var isStopped: Boolean = false

    val tag: String
        get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        isStopped = false
    }

    /**
     * Back handling goes through the activity's back dispatcher and is skipped once stopped.
     */
    override fun onBackPressed() {
        if (isStopped)
            return
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isStopped)
            // Returning true reports the key as consumed, so neither the superclass nor the system
            // acts on it.
            return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        isStopped = false
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
        Log.d(tag, "--> onResume")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStopped = true
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it instead of the launching one.
        setIntent(intent)
    }
}
