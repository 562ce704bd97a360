package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterSort(
    val id: Int,
    val title: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterSort> {
        override fun createFromParcel(parcel: Parcel): FilterSort {
            return FilterSort(parcel)
        }

        override fun newArray(size: Int): Array<FilterSort?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )
}
