/*
 * A sort filter option, an id and a title, that can be put in a Parcel. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, and a null title becomes an empty
 * string.
 */
package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterSort(
    val id: Int,
    val title: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterSort> {
        override fun createFromParcel(parcel: Parcel): FilterSort = FilterSort(parcel)
        override fun newArray(size: Int): Array<FilterSort?> = arrayOfNulls(size)
    }
}
