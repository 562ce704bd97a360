package app.recommend.tabs

import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.view.adapter.CommonNavigator

/**
 * Tab listeners reach the fragment's view pager through this navigator's fragment.
 */
class RecommendNavigator(
    val fragment: RecommendFragment,
    val tabs: ArrayList<*>,
) : CommonNavigator()
