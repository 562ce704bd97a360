/*
 * Submits the email login form: it checks both fields, shows a progress dialog and observes the
 * login request, and on success stores the user and closes the sheet.
 */
package app.login.dialog

import android.view.View
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.SuccessResult
import app.storage.SessionStore
import app.util.CoreUtils
import com.selrevik.video.R
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.http.response.login.LoginResponse

class EmailLoginClickListener(private val dialog: EmailLoginSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val email = dialog.binding.editEmail.text.toString()
        val password = dialog.binding.editPassword.text.toString()
        // If either field is empty, it stops here with a parameter error and sends no request.
        if (CoreUtils.isEmpty(email) || CoreUtils.isEmpty(password)) {
            CoreUtils.showErrorRes(R.string.params_error)
            return
        }
        dialog.progressDialog.show()
        val liveData = dialog.dialogHelper.emailLogin(email, password)
        // The observer hides the progress dialog on every result before branching on its type.
        liveData.observeForever {
            dialog.progressDialog.dismiss()
            if (it is SuccessResult) {
                it.data as LoginResponse
                // A response without an entity throws here, before the tip and dismiss.
                SessionStore.setUserInfo(it.data.entity!!)
                CoreUtils.showSuccessRes(R.string.login_success_tip)
                dialog.dismiss()
            } else if (it is MessageErrorResult) {
                CoreUtils.showErrorMessage(it.message)
            } else if (it is ErrorResult) CoreUtils.showErrorRes(R.string.error)
        }
    }
}
