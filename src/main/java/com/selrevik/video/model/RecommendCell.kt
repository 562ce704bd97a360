package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One card of a row: the image base (the size is appended), texts and the show it opens.
 */
data class RecommendCell(
    val img: String = "",
    val title: String = "",
    val intro: String = "",
    val bottomRightText: String = "",
    val show: ShowItem?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(bottomRightText)
        parcel.writeParcelable(show, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RecommendCell> {
        override fun createFromParcel(parcel: Parcel) = RecommendCell(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readParcelable(ShowItem::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<RecommendCell?> = arrayOfNulls(size)
    }
}
