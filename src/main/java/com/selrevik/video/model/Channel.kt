/*
 * Represents a channel as an id and a name, and is Parcelable so that lists of channels can go
 * through writeTypedList. Its companion object is itself named CREATOR, which lets callers pass
 * Channel directly as the Creator.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

data class Channel(
    val channelId: Int,
    val channelName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.channelId)
        parcel.writeString(this.channelName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel {
            return Channel(parcel)
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null name read back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

}
