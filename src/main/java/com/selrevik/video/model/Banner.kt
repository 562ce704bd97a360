/*
 * Models one banner entry as an id, a seq, an image URL, a title and an optional ShowItem. As both
 * a Parcelable and an XBanner BaseBannerInfo, the same instance can travel in a Parcel and supply
 * the carousel with its title and image.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

import com.stx.xhb.xbanner.entity.BaseBannerInfo

data class Banner(
    val id: Int,
    val seq: Int,
    val imageUrl: String = "",
    val title: String = "",
    val show: ShowItem?
) : Parcelable, BaseBannerInfo {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(seq)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        // writeParcelable records the ShowItem's class name so that readParcelable can recreate
        // it, and a null show is stored as null.
        parcel.writeParcelable(show, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable<ShowItem>(ShowItem::class.java.classLoader)
    ) {
    }

    override fun getXBannerTitle(): String {
        return title
    }

    override fun getXBannerUrl(): Any {
        return imageUrl
    }
}
