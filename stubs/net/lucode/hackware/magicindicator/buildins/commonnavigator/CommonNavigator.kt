// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator.buildins.commonnavigator): a scrolling row of the adapter's title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class CommonNavigator(context: Context) : HorizontalScrollView(context) {
    private val titleContainer = LinearLayout(context).also { addView(it) }

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            titleContainer.removeAllViews()
            value?.let { for (i in 0 until it.getCount()) titleContainer.addView(it.getTitleView(context, i)) }
        }

    /**
     * Colours switch at once, with no indicator or auto-scroll; the library blends them during
     * swipes and can draw an indicator.
     */
    fun onPageSelected(position: Int) {
        val count = titleContainer.childCount
        for (i in 0 until count) {
            val title = titleContainer.getChildAt(i) as? ColorTransitionPagerTitleView ?: continue
            if (i == position) title.onEnter(i, count, 1f, true) else title.onLeave(i, count, 1f, true)
        }
    }
}
