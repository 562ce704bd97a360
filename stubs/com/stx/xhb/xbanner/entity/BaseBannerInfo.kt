// Stand-in for XBanner's BaseBannerInfo (com.stx.xhb.xbanner.entity): one banner's image and title.
package com.stx.xhb.xbanner.entity

interface BaseBannerInfo {
    fun getXBannerUrl(): Any

    fun getXBannerTitle(): String
}
