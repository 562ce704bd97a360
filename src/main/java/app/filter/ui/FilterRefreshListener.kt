/*
 * Turns a swipe-to-refresh gesture into a reload of the filter activity's list data.
 */
package app.filter.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrevik.video.activity.filter.FilterActivity

class FilterRefreshListener(private val activity: FilterActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadListData()
    }
}
