package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterYearRange(
    val name: String,
    val code: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterYearRange> {
        override fun createFromParcel(parcel: Parcel): FilterYearRange {
            return FilterYearRange(parcel)
        }

        override fun newArray(size: Int): Array<FilterYearRange?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )
}
