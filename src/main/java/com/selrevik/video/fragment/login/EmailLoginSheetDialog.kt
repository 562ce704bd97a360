/*
 * Builds a bottom-sheet email login dialog that opens fully expanded over a transparent
 * background. The constructor sets up the window, inflates the layout, attaches the sheet
 * behavior, and passes the dialog itself to outside callback and click-listener objects. show()
 * then stretches the sheet to full height and expands it, and the loading dialog owned here is
 * closed along with the sheet.
 */
package com.selrevik.video.fragment.login

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.R
import app.databinding.LoginSheetBinding
import app.login.dialog.EmailLoginBehaviorCallback
import app.login.dialog.EmailLoginClickListener
import app.login.dialog.EmailRegisterOpenListener
import com.selrevik.video.ui.dialog.LoadingDialog
import com.selrevik.video.viewmodel.login.LoginViewModel

open class EmailLoginSheetDialog(
    context: Context,
) : BottomSheetDialog(context) {
    val dialogHelper = LoginViewModel()
    val progressDialog = LoadingDialog(context)
    val binding by lazy {
        DataBindingUtil.inflate<LoginSheetBinding>(layoutInflater, R.layout.login_sheet, null, false)
    }
    lateinit var mDialogBehavior: BottomSheetBehavior<View>

    /**
     * Window features must be requested before setContentView adds content, so this block runs
     * first. Any failure is only printed, and setup continues.
     */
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

        setContentView(binding.root)
        // The binding root's parent is the sheet container that setContentView creates, so this
        // call must come after it.
        mDialogBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        delegate.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(this.context.resources.getColor(android.R.color.transparent))
        // Two thirds of the screen height, or 0 without a context
        mDialogBehavior.setPeekHeight(this.context?.let {
            // For example, 2400 pixels gives 2400 - 800 = 1600. Integer division rounds the third
            // down, so 2000 gives 2000 - 666 = 1334.
            val heightPixels = it.resources.displayMetrics.heightPixels
            heightPixels - heightPixels / 3
        } ?: 0)
        mDialogBehavior.skipCollapsed = false
        mDialogBehavior.addBottomSheetCallback(EmailLoginBehaviorCallback(this))
        binding.tvLogin.setOnClickListener(EmailLoginClickListener(this))
        binding.tvRegister.setOnClickListener(EmailRegisterOpenListener(this))
        binding.editEmail.requestFocus()
    }

    /**
     * Closing the sheet also closes the loading dialog, so that dialog does not outlive the sheet.
     */
    override fun dismiss() {
        super.dismiss()
        progressDialog.dismiss()
    }

    override fun show() {
        super.show()
        // The sheet view exists only after super.show(). Reassigning layoutParams applies the
        // MATCH_PARENT height before the state is set to expanded.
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
