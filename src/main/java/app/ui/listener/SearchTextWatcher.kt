/*
 * When the search text becomes empty, the binding's hasMore flag is reset to true. The clear
 * button is visible only while the text is non-empty.
 */
package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.selrevik.video.activity.SearchActivity
import app.util.CoreUtils

class SearchTextWatcher(val activity: SearchActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (CoreUtils.isEmpty(charSequence)) {
            SearchActivity.getBindingOf(activity).hasMore = true
        }

        (SearchActivity.getBindingOf(activity).searchLayout!!.clearButton).visibility = if ((charSequence?.length ?: 0) <= 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}
