/*
 * Reloads the filter list whenever a header condition changes.
 */
package app.filter.ui

import com.selrevik.video.activity.filter.FilterActivity
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.view.filter.ResourceFilterHeader

class FilterHeaderListener(
    private val activity: FilterActivity,
    private val response: FilterConditionResponse,
) : ResourceFilterHeader.ConditionChangeListener {
    override fun onConditionChanged(option: ResourceFilterHeader.FilterOption) {
        // Only group 0 rebuilds the options at slot 4 from the chosen index and typesMap; every
        // change then reloads the list.
        if (option.groupIndex == 0) {
            val fifth = activity.buildShowTypeHeaders(option.index, response.typesMap)
            activity.filterView.addOptions(fifth, 4)
        }
        activity.loadListData()
    }
}
