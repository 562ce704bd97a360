/*
 * Requests a vcode for the entered email and, once it is sent, starts the register sheet's
 * countdown.
 */
package app.login.dialog

import android.view.View
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.SuccessResult
import app.util.CoreUtils
import com.selrevik.video.R
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog

class EmailVCodeClickListener(private val dialog: EmailRegisterSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val email = dialog.binding.editEmail.text.toString()
        // Only the email is needed; an empty one shows the email tip and sends nothing.
        if (CoreUtils.isEmpty(email)) {
            CoreUtils.showErrorRes(R.string.tip_email)
            return
        }
        dialog.progressDialog.show()
        val liveData = dialog.dialogHelper.emailVCode(email)
        liveData.observeForever {
            dialog.progressDialog.dismiss()
            if (it is SuccessResult) {
                CoreUtils.showSuccessRes(R.string.vcode_success_tip)
                // Success restarts the countdown from countdownSeconds and pushes that value to
                // the display at once; errors leave the countdown unchanged.
                dialog.countdown = dialog.countdownSeconds
                dialog.updateCountdown(dialog.countdown)
            } else if (it is MessageErrorResult) {
                CoreUtils.showErrorMessage(it.message)
            } else if (it is ErrorResult) CoreUtils.showErrorRes(R.string.error)
        }
    }
}
