/*
 * A dialog fragment that shows a message with a confirm button and an optional cancel button. The
 * constructors store the texts, callbacks and colors in fields. onCreateDialog builds an
 * AlertDialog from a custom layout using those fields, and a ButtonListener on each button runs
 * the matching callback and then closes the dialog while autoDismiss is true. None of these fields
 * are saved, which is why a re-created instance is closed in onCreate.
 */
package com.selrevik.video.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.startup.AppHolder
import com.selrevik.video.R
import androidx.fragment.app.DialogFragment

class ConfirmDialog : DialogFragment {

    private val message: String
    private val confirmText: String
    private val cancelText: String
    private val confirmCallback: () -> Unit
    private val cancelCallback: () -> Unit

    private var confirmTextColor: Int
    private var cancelTextColor: Int
    var autoDismiss: Boolean

    /**
     * The strings are resolved once from AppHolder.context, and the empty cancel text hides the
     * cancel button.
     */
    constructor(
        msgId: Int, confirmBtnTextId: Int, confirmCallback: () -> Unit
    ) : this(
        message = AppHolder.context.getString(msgId),
        confirmText = AppHolder.context.getString(confirmBtnTextId),
        cancelText = "",
        confirmCallback = confirmCallback
    )

    @JvmOverloads
    constructor(
        message: String,
        confirmText: String,
        cancelText: String,
        confirmCallback: () -> Unit,
        cancelCallback: () -> Unit = {},
    ) {
        this.message = message
        this.confirmText = confirmText
        this.cancelText = cancelText
        this.confirmCallback = confirmCallback
        this.cancelCallback = cancelCallback

        // Context.getColor exists from API 23, and older versions fall back to the deprecated
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            confirmTextColor = AppHolder.context.getColor(R.color.blue1)
            cancelTextColor = AppHolder.context.getColor(R.color.gray3)
        } else {
            @Suppress("DEPRECATION")
            confirmTextColor = AppHolder.context.resources.getColor(R.color.blue1)
            @Suppress("DEPRECATION")
            cancelTextColor = AppHolder.context.resources.getColor(R.color.gray3)
        }
        // Both buttons close the dialog after their callback unless a caller clears autoDismiss.
        autoDismiss = true
    }

    /**
     * The fragment manager re-creates a shown dialog through this constructor after a rotation or
     * a process restore. Its texts and callbacks are gone by then, so onCreate closes it.
     */
    constructor() : this("", "", "", {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Turning off showsDialog keeps the fragment from building a dialog out of the empty
            // fields.
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView = View.inflate(requireContext(), R.layout.dialog_confirm, null)
        val msgTv: TextView = dialogView.findViewById(R.id.confirm_dialog_promt_msg)

        val confirmTv: TextView = dialogView.findViewById(R.id.confirm_dialog_confirm)
        val cancelTv: TextView = dialogView.findViewById(R.id.confirm_dialog_cancel)

        msgTv.text = message

        confirmTv.text = confirmText

        // isBlank also hides the button when the cancel text is only whitespace.
        if (cancelText.isBlank()) cancelTv.visibility = View.GONE
        else cancelTv.text = cancelText

        confirmTv.setTextColor(confirmTextColor)
        cancelTv.setTextColor(cancelTextColor)


        val alertDialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()

        // Index 0 marks the confirm button and 1 the cancel button.
        confirmTv.setOnClickListener(ButtonListener(0, this, alertDialog))

        cancelTv.setOnClickListener(ButtonListener(1, this, alertDialog))

        return alertDialog
    }

    /**
     * autoDismiss is checked after the callback returns, so a callback that sets it to false keeps
     * the dialog open for that click.
     */
    class ButtonListener(val index: Int, val owner: ConfirmDialog, val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    owner.confirmCallback()
                    if (owner.autoDismiss) dialog.dismiss()
                }
                1 -> {
                    owner.cancelCallback()
                    if (owner.autoDismiss) dialog.dismiss()
                }
                else -> throw NullPointerException()
            }
        }
    }

}
