package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of a channel's feed. type: 2 three cards, 3 two wide cards, 4 section title, 5 banner,
 * any other a single big cover.
 */
data class RecommendBlockItem(
    val type: Int,
    val cells: List<RecommendCell> = emptyList(),
    val title: RecommendTitle? = null,
    val banners: List<Banner> = emptyList()
) : Parcelable {
    constructor(banners: List<Banner>) : this(5, banners = banners)

    constructor(title: RecommendTitle?) : this(4, title = title)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeTypedList(cells)
        parcel.writeParcelable(title, flags)
        parcel.writeTypedList(banners)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RecommendBlockItem> {
        override fun createFromParcel(parcel: Parcel) = RecommendBlockItem(
            parcel.readInt(),
            parcel.createTypedArrayList(RecommendCell) ?: emptyList(),
            parcel.readParcelable(RecommendTitle::class.java.classLoader),
            parcel.createTypedArrayList(Banner) ?: emptyList()
        )

        override fun newArray(size: Int): Array<RecommendBlockItem?> = arrayOfNulls(size)
    }
}
