/*
 * Builds a vertical list with one TextView per entry of LocaleUtils.locales and makes it the
 * popup's content.
 */
package com.selrevik.video.view.popup

import android.content.Context
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.selrevik.video.util.locale.LocaleUtils

/**
 * Lists the languages in their own names; a tap closes the popup and passes on the language index.
 */
class LanguageSelectorPopup(context: Context, onSelected: (Int) -> Unit) : PopupWindow(context) {
    init {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        // The index passed on is the position in LocaleUtils.locales, so it stays meaningful only
        // while that list keeps its order.
        LocaleUtils.locales.forEachIndexed { language, locale ->
            val item = TextView(context)
            item.text = locale.getDisplayLanguage(locale)
            // Padding values are raw pixels, not dp.
            item.setPadding(48, 32, 48, 32)
            item.setOnClickListener {
                // Closes the popup before the callback runs.
                dismiss()
                onSelected(language)
            }
            list.addView(item)
        }
        contentView = list
        // Lets the popup take focus.
        isFocusable = true
    }

    override fun dismiss() {
        super.dismiss()
    }
}
