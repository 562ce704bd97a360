/*
 * Submits the registration form: it checks email, password and vcode, shows progress and sends the
 * request, and on success stores the returned user and closes the sheet.
 */
package app.login.dialog

import android.view.View
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.SuccessResult
import app.storage.SessionStore
import app.util.CoreUtils
import com.selrevik.video.R
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog
import com.selrevik.video.http.response.login.LoginResponse

class EmailRegisterClickListener(private val dialog: EmailRegisterSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val email = dialog.binding.editEmail.text.toString()
        val password = dialog.binding.editPassword.text.toString()
        val vcode = dialog.binding.editVcode.text.toString()

        // If any of the three fields is empty, it stops here with a parameter error and sends
        // nothing.
        if (CoreUtils.isEmpty(email) || CoreUtils.isEmpty(password) || CoreUtils.isEmpty(vcode)) {
            CoreUtils.showErrorRes(R.string.params_error)
            return
        }
        dialog.progressDialog.show()
        val liveData = dialog.dialogHelper.emailRegister(email, password, vcode)
        liveData.observeForever {
            // Progress is hidden for every result, success or error.
            dialog.progressDialog.dismiss()
            if (it is SuccessResult) {
                it.data as LoginResponse
                // Registration success is handled like a login: the returned entity becomes the
                // session user, and a missing entity throws.
                SessionStore.setUserInfo(it.data.entity!!)
                CoreUtils.showSuccessRes(R.string.register_success_tip)
                dialog.dismiss()
            } else if (it is MessageErrorResult) {
                CoreUtils.showErrorMessage(it.message)
            } else if (it is ErrorResult) CoreUtils.showErrorRes(R.string.error)
        }
    }
}
