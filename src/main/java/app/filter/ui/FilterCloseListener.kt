/*
 * Closes the filter screen by finishing the given activity on any click.
 */
package app.filter.ui

import android.view.View
import com.selrevik.video.activity.filter.FilterActivity

class FilterCloseListener(private val activity: FilterActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
