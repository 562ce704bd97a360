/*
 * A language filter option, an id and a name, that can be put in a Parcel. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, and a null name becomes an empty
 * string.
 */
package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterLang(
    val langId: Int,
    val langName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(langId)
        parcel.writeString(langName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FilterLang> {
        override fun createFromParcel(parcel: Parcel): FilterLang = FilterLang(parcel)
        override fun newArray(size: Int): Array<FilterLang?> = arrayOfNulls(size)
    }
}
