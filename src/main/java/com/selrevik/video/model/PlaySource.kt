/*
 * A Parcelable pair of a numeric source id and its name; the int is written first, then the
 * string.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

data class PlaySource(
    val sourceId: Int,
    val sourceName: String
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel; a null name becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sourceId)
        parcel.writeString(sourceName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlaySource> {
        override fun createFromParcel(parcel: Parcel): PlaySource = PlaySource(parcel)
        override fun newArray(size: Int): Array<PlaySource?> = arrayOfNulls(size)
    }
}
