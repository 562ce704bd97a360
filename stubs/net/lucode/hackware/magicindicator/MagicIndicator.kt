// Stand-in for MagicIndicator's MagicIndicator (net.lucode.hackware.magicindicator), the view that hosts a tab navigator.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            field = value
            removeAllViews()
            value?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    /**
     * Only selections pass through; the library also forwards onPageScrolled and
     * onPageScrollStateChanged.
     */
    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
