package com.selrevik.video.model.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterLang(
    val langId: Int,
    val langName: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.langId)
        parcel.writeString(this.langName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterLang> {
        override fun createFromParcel(parcel: Parcel): FilterLang {
            return FilterLang(parcel)
        }

        override fun newArray(size: Int): Array<FilterLang?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )
}
