package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One card of a recommend row (img is the image base the size suffix is appended to); a section
 * title comes in the same shape.
 */
data class RecommendCell(
    val img: String,
    val title: String,
    val intro: String,
    val bottomRightText: String,
    val show: ShowItem?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable<ShowItem>(ShowItem::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(bottomRightText)
        parcel.writeParcelable(show, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendCell> {
        override fun createFromParcel(parcel: Parcel): RecommendCell = RecommendCell(parcel)
        override fun newArray(size: Int): Array<RecommendCell?> = arrayOfNulls(size)
    }
}
