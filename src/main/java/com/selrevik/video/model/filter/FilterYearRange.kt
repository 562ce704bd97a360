/*
 * A year-range filter option, made of two strings, that can be put in a Parcel. The Parcel
 * constructor reads name then code, in the order writeToParcel writes them, and turns a null into
 * an empty string.
 */
package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterYearRange(
    val name: String,
    val code: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterYearRange> {
        override fun createFromParcel(parcel: Parcel): FilterYearRange = FilterYearRange(parcel)
        override fun newArray(size: Int): Array<FilterYearRange?> = arrayOfNulls(size)
    }
}
