/*
 * Ties the email login sheet's lifecycle to its bottom-sheet drag state.
 */
package app.login.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.fragment.login.EmailLoginSheetDialog

class EmailLoginBehaviorCallback(private val dialog: EmailLoginSheetDialog) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(view: View, newState: Int) {
        // Hiding the sheet dismisses the dialog and resets the behavior to collapsed rather than
        // leaving it hidden.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
            dialog.mDialogBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(view: View, slideOffset: Float) = Unit
}
