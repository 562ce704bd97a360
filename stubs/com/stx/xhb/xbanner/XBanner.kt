// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner): a pager of banner pages, each inflated from a layout and filled by the image loader.
package com.stx.xhb.xbanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stx.xhb.xbanner.entity.BaseBannerInfo

/**
 * The library's XBanner is a RelativeLayout wrapping its own pager, with auto-play, endless
 * looping, indicator points and titles; this stub is the pager itself and moves only on swipes.
 */
class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface XBannerAdapter {
        fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int)
    }

    interface OnItemClickListener {
        fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int)
    }

    private var layoutId = 0
    private var models: List<BaseBannerInfo> = emptyList()
    private var loader: XBannerAdapter? = null
    private var clickListener: OnItemClickListener? = null

    fun setBannerData(layoutResId: Int, data: List<BaseBannerInfo>) {
        layoutId = layoutResId
        models = data
        adapter = BannerPagerAdapter()
    }

    fun loadImage(bannerAdapter: XBannerAdapter) {
        loader = bannerAdapter
        adapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    private inner class BannerPagerAdapter : PagerAdapter() {
        override fun getCount() = models.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun getItemPosition(item: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = LayoutInflater.from(container.context).inflate(layoutId, container, false)
            loader?.loadBanner(this@XBanner, models[position], page, position)
            page.setOnClickListener { clickListener?.onItemClick(this@XBanner, models[position], it, position) }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
