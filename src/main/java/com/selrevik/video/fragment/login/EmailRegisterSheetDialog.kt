/*
 * Builds a bottom-sheet email registration dialog whose get-code button counts down after use.
 * Setup follows the login sheet's order: window features, then content, then behavior, peek height
 * and listeners; show() forces full height and the expanded state. The countdown keeps its state
 * in the mutable countdown field and re-runs updateCountdown every second through a main-looper
 * handler.
 */
package com.selrevik.video.fragment.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.R
import app.databinding.RegisterSheetBinding
import app.login.dialog.EmailRegisterBehaviorCallback
import app.login.dialog.EmailRegisterClickListener
import app.login.dialog.EmailVCodeClickListener
import com.selrevik.video.ui.dialog.LoadingDialog
import com.selrevik.video.viewmodel.login.LoginViewModel

open class EmailRegisterSheetDialog(
    context: Context,
) : BottomSheetDialog(context) {
    val dialogHelper = LoginViewModel()
    val progressDialog = LoadingDialog(context)
    val binding by lazy {
        DataBindingUtil.inflate<RegisterSheetBinding>(layoutInflater, R.layout.register_sheet, null, false)
    }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This is the start value for a countdown, but this class itself never reads it.
     */
    val countdownSeconds = 60
    /**
     * Holds the seconds left. Zero means the button is idle and enabled, and each tick lowers the
     * value by one.
     */
    var countdown = 0
    lateinit var mDialogBehavior: BottomSheetBehavior<View>

    init {
        try {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(R.color.color_transparent)
                setWindowAnimations(R.style.PopWindowAnimStyle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Window features must be requested before setContentView adds content. Failures above are
        // only printed, and setup continues.
        setContentView(binding.root)
        mDialogBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        delegate.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(this.context.resources.getColor(android.R.color.transparent))
        // Two thirds of the screen height, or 0 without a context
        mDialogBehavior.setPeekHeight(this.context?.let {
            val heightPixels = it.resources.displayMetrics.heightPixels
            heightPixels - heightPixels / 3
        } ?: 0)
        mDialogBehavior.skipCollapsed = false
        mDialogBehavior.addBottomSheetCallback(EmailRegisterBehaviorCallback(this))
        binding.tvGetCode.setOnClickListener(EmailVCodeClickListener(this))
        binding.tvRegister.setOnClickListener(EmailRegisterClickListener(this))
        binding.editEmail.requestFocus()
    }

    /**
     * Also closes the loading dialog, so it cannot stay on screen after the sheet.
     */
    override fun dismiss() {
        super.dismiss()
        progressDialog.dismiss()
    }

    // Shows the remaining seconds on the get-code button and ticks once a second
    // until the countdown field reaches zero.
    fun updateCountdown(countdown: Int) {
        // Once the dialog is hidden, a pending tick returns here and posts no further tick, which
        // ends the loop.
        if (!isShowing) return
        // The branch tests the field, while the label shows the argument; each tick passes the
        // field, so the two agree. With the field at 3, the label shows 3s, 2s and 1s, then zero
        // re-enables the button with the verify_code text.
        if (this.countdown == 0) {
            binding.tvGetCode.text = context.getString(R.string.verify_code)
            binding.tvGetCode.isEnabled = true
        } else {
            binding.tvGetCode.text = "${countdown}s"
            binding.tvGetCode.isEnabled = false
            handler.postDelayed({
                this.countdown--
                updateCountdown(this.countdown)
            }, 1000)
        }
    }

    override fun show() {
        super.show()
        // The sheet view exists only after super.show(). Reassigning layoutParams applies the
        // MATCH_PARENT height before the sheet expands.
        findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.run {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = layoutParams
        }
        mDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        try {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                setBackgroundDrawableResource(R.color.color_transparent)
                setWindowAnimations(R.style.PopWindowAnimStyle)
            }
        } catch (e: Exception) {
        }
    }
}
