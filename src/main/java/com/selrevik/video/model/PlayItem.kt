/*
 * A Parcelable pair of a play id code and its display name, written and read in that order.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

data class PlayItem(
    val playIdCode: String,
    val displayName: String
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playIdCode)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayItem> {
        override fun createFromParcel(parcel: Parcel): PlayItem = PlayItem(parcel)
        override fun newArray(size: Int): Array<PlayItem?> = arrayOfNulls(size)
    }
}
