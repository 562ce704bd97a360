/*
 * Makes the server's global settings Parcelable, writing the four fields in declaration order and
 * reading them back in the same order. The constructor and writeToParcel must keep matching
 * orders.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The server's global settings: contact link, share text and link, and whether the accelerator
 * entry shows (1).
 */
data class GlobalConfig(
    val contact: String,
    val activityCnAcceleratorEnabled: Int,
    val shareDescription: String,
    val shareUrl: String
) : Parcelable {
    /**
     * A null string from the parcel becomes empty, so the String fields never hold null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contact)
        parcel.writeInt(activityCnAcceleratorEnabled)
        parcel.writeString(shareDescription)
        parcel.writeString(shareUrl)
    }

    /**
     * No file descriptors are inside, so this is 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GlobalConfig> {
        override fun createFromParcel(parcel: Parcel): GlobalConfig = GlobalConfig(parcel)
        override fun newArray(size: Int): Array<GlobalConfig?> = arrayOfNulls(size)
    }
}
