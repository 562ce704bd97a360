/*
 * Replaces the login sheet with a new register sheet, shown on the same context before the login
 * sheet is dismissed.
 */
package app.login.dialog

import android.view.View
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.fragment.login.EmailRegisterSheetDialog

class EmailRegisterOpenListener(private val dialog: EmailLoginSheetDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        EmailRegisterSheetDialog(dialog.context).show()
        dialog.dismiss()
    }
}
