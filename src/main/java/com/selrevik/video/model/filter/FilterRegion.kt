/*
 * A region filter option, an id and a name, that can be put in a Parcel. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and a null name becomes an
 * empty string.
 */
package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterRegion(
    val regionId: Int,
    val regionName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(regionId)
        parcel.writeString(regionName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterRegion> {
        override fun createFromParcel(parcel: Parcel): FilterRegion = FilterRegion(parcel)
        override fun newArray(size: Int): Array<FilterRegion?> = arrayOfNulls(size)
    }
}
