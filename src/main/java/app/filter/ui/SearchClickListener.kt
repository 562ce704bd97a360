/*
 * Stateless singleton click handler that opens the search screen.
 */
package app.filter.ui

import android.view.View
import com.selrevik.video.activity.SearchActivity

object SearchClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        SearchActivity.launch()
    }
}
