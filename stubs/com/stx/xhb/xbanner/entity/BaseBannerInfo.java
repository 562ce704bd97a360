// Stand-in for XBanner's BaseBannerInfo (the library is not served): what a banner item gives the banner view.
package com.stx.xhb.xbanner.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
