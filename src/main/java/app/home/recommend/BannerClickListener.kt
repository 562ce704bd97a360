/*
 * Forwards a tap on an XBanner page to the owning RecommendAdapter's showClickListener, passing
 * the tapped Banner's show when it has one.
 */
package app.home.recommend

import android.view.View

import com.selrevik.video.model.Banner
import com.stx.xhb.xbanner.XBanner

class BannerClickListener(val adapter: RecommendAdapter) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        (model as Banner).let { inner ->
            inner.show?.let { adapter.showClickListener?.invoke(it) }
        }
    }
}
