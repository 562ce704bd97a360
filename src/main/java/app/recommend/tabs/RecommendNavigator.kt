/*
 * Supplies the recommend page's tab strip: one title view per entry in tabs, each showing a
 * channel name and switching the fragment's pager when clicked.
 */
package app.recommend.tabs

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.selrevik.video.R
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.model.Channel
import com.selrevik.video.view.adapter.CommonNavigator

class RecommendNavigator(
    val fragment: RecommendFragment,
    val tabs: ArrayList<*>,
) : CommonNavigator() {
    override fun getCount() = tabs.size

    override fun getTitleView(context: Context, index: Int): View = SelectBigPagerTitleView(context).apply {
        // Every element of tabs must be a Channel; any other type throws here.
        text = (tabs[index] as Channel).channelName
        normalColor = ContextCompat.getColor(context, R.color.color_tab_normal)
        selectedColor = ContextCompat.getColor(context, R.color.color_tab_selected)
        setOnClickListener(RecommendTabClickListener(this@RecommendNavigator, index))
    }
}
