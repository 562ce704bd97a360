/*
 * Loads each XBanner page's Banner image into the page view, which must be a SimpleDraweeView;
 * imageUrl "abc" becomes "abc_1280x720.jpg".
 */
package app.home.recommend

import android.view.View

import com.facebook.drawee.view.SimpleDraweeView
import com.selrevik.video.model.Banner
import com.stx.xhb.xbanner.XBanner

object BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        (view as SimpleDraweeView).run {
            (model as Banner).let { inner ->
                setImageURI("${inner.imageUrl}_1280x720.jpg")
            }
        }
    }
}
