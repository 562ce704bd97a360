// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator): passes page changes to the indicator.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {
    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        magicIndicator.onPageSelected(viewPager.currentItem)
        // Only selections pass; the library also forwards scrolling.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })
    }
}
