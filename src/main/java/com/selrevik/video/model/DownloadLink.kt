/*
 * Pairs an int type with a URL string and makes the pair Parcelable, with the companion object
 * serving as CREATOR.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadLink(
    val type: Int,
    val url: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadLink> {
        override fun createFromParcel(parcel: Parcel): DownloadLink {
            return DownloadLink(parcel)
        }

        override fun newArray(size: Int): Array<DownloadLink?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The no-argument form sets type to 0 and url to an empty string.
     */
    constructor() : this(0, "")

    /**
     * Reads type and then url, the order writeToParcel uses, and turns a null url into an empty
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )
}
