/*
 * An abstract navigator adapter base with a tab title view whose colour blends and whose size
 * scales with the page scroll.
 */
package com.selrevik.video.view.adapter

import android.content.Context
import android.graphics.Typeface
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

abstract class CommonNavigator : CommonNavigatorAdapter() {
    class SelectBigPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
        private val minScale = 0.9f

        // entering: blend from the normal colour to the selected one and grow to full size
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
            // E.g. enterPercent 0.5 gives 0.9 + 0.1 × 0.5 = 0.95; at 1 the title is at full size.
            scaleX = minScale + (1.0f - minScale) * enterPercent
            this.scaleY = minScale + (1.0f - minScale) * enterPercent
            // Both callbacks set bold, so titles stay bold whether entering or leaving.
            typeface = Typeface.DEFAULT_BOLD
        }

        // leaving: blend back to the normal colour and shrink to minScale
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
            // E.g. leavePercent 0.5 gives 1 + (−0.1) × 0.5 = 0.95; at 1 the title reaches minScale
            // 0.9.
            this.scaleX = 1.0f + (minScale - 1.0f) * leavePercent
            this.scaleY = 1.0f + (minScale - 1.0f) * leavePercent
            typeface = Typeface.DEFAULT_BOLD
        }
    }
}
