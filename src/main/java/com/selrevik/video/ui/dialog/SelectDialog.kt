/*
 * Shows the items as an AlertDialog single-choice list, with row text supplied by a subclass. The
 * checked row is the first item that isItemSelected accepts. By default that is the item at
 * selectedIndex, and no row is checked when no item matches.
 */
package com.selrevik.video.ui.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A titled single-choice list. A tap closes it and reports the item and its position.
 */
abstract class SelectDialog<T>(
    private val context: Context,
    private val title: String,
    private val items: List<T>,
    private val selectedIndex: Int,
    private val onSelected: (T, Int) -> Unit
) {
    abstract fun getItemText(data: T, position: Int): String

    open fun isItemSelected(data: T, position: Int): Boolean = position == selectedIndex

    fun show() {
        val texts = items.mapIndexed { position, data -> getItemText(data, position) }.toTypedArray()
        val checked = items.withIndex().indexOfFirst { isItemSelected(it.value, it.index) }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(texts, checked) { dialog, which ->
                dialog.dismiss()
                // which is the tapped row's index, so it indexes items directly. The dialog is
                // dismissed before the callback runs.
                onSelected(items[which], which)
            }
            .show()
    }
}
