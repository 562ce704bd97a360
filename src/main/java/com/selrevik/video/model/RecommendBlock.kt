package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One section of a channel's feed: its title and the rows under it.
 */
data class RecommendBlock(
    val title: RecommendTitle?,
    val rows: List<RecommendBlockItem> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeTypedList(rows)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RecommendBlock> {
        override fun createFromParcel(parcel: Parcel) = RecommendBlock(
            parcel.readParcelable(RecommendTitle::class.java.classLoader),
            parcel.createTypedArrayList(RecommendBlockItem) ?: emptyList()
        )

        override fun newArray(size: Int): Array<RecommendBlock?> = arrayOfNulls(size)
    }
}
