package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterRegion(
    val regionId: Int,
    val regionName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.regionId)
        parcel.writeString(this.regionName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterRegion> {
        override fun createFromParcel(parcel: Parcel): FilterRegion {
            return FilterRegion(parcel)
        }

        override fun newArray(size: Int): Array<FilterRegion?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )
}
