/*
 * Carries one play URL between components as a Parcelable. A null string read back becomes empty,
 * so playUrl is never null.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

data class PlayInfo(val playUrl: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayInfo> {
        override fun createFromParcel(parcel: Parcel): PlayInfo = PlayInfo(parcel)
        override fun newArray(size: Int): Array<PlayInfo?> = arrayOfNulls(size)
    }
}
