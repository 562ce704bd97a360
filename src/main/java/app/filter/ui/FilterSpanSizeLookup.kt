package app.filter.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.selrevik.video.activity.filter.FilterActivity

class FilterSpanSizeLookup(
    private val activity: FilterActivity,
    private val manager: GridLayoutManager,
) : GridLayoutManager.SpanSizeLookup() {
    // An empty list and the header at position 0 take the full row.
    override fun getSpanSize(position: Int): Int {
        if (activity.pagingAdapter.itemCount == 0) return manager.spanCount
        // With spanCount 3, the header fills one row and items sit three per row.
        return if (position == 0) manager.spanCount else 1
    }
}
