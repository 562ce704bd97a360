/*
 * Moves the fragment's view pager to the tab index fixed when the listener was built.
 */
package app.recommend.tabs

import android.view.View

class RecommendTabClickListener(
    private val navigator: RecommendNavigator,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        navigator.fragment.binding.viewPager.currentItem = position
    }
}
