// Stand-in for MagicIndicator's ColorTransitionPagerTitleView (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles): a tab title that blends between its two colours.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder

/**
 * The library's version extends SimplePagerTitleView, adding onSelected and onDeselected; this
 * stub keeps only onEnter and onLeave.
 */
open class ColorTransitionPagerTitleView(context: Context) : AppCompatTextView(context) {
    protected var mSelectedColor = 0
    protected var mNormalColor = 0

    var selectedColor: Int
        get() = mSelectedColor
        set(value) { mSelectedColor = value }
    var normalColor: Int
        get() = mNormalColor
        set(value) { mNormalColor = value; setTextColor(value) }

    init {
        gravity = Gravity.CENTER
    }

    open fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

    open fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }
}
