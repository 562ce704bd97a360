/*
 * On any editor action from the search input, hides the keyboard and runs the activity's search.
 * Returning false leaves the event to default handling as well.
 */
package app.ui.listener

import android.view.KeyEvent
import android.widget.TextView
import com.selrevik.video.activity.SearchActivity
import app.util.CoreUtils

class SearchEditorActionListener(val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        CoreUtils.hideKeyboard(activity, SearchActivity.getBindingOf(activity).searchLayout!!.searchInput)
        activity.loadSearchContent()
        return false
    }
}
