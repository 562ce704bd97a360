/*
 * Parcels one feed row as its type code, cards, optional title and banners, in that order. The
 * reading constructor mirrors the writer field by field.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the recommend feed. type: 2 three cards, 3 two cards, 4 section title, 5 banners,
 * any other one big cover.
 */
data class RecommendBlockItem(
    val type: Int,
    val cells: List<RecommendCell>,
    val title: RecommendCell?,
    val banners: List<Banner>
) : Parcelable {
    /**
     * A banner row gets type 5, with no cards and no title.
     */
    constructor(banners: List<Banner>) : this(5, emptyList(), null, banners)

    /**
     * A title row gets type 4, with no cards or banners; the title itself may be null.
     */
    constructor(title: RecommendCell?) : this(4, emptyList(), title, emptyList())

    /**
     * Each null list read back becomes empty, so cells and banners are never null after
     * unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(RecommendCell) ?: emptyList(),
        parcel.readParcelable<RecommendCell>(RecommendCell::class.java.classLoader),
        parcel.createTypedArrayList(Banner) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeTypedList(cells)
        parcel.writeParcelable(title, flags)
        parcel.writeTypedList(banners)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendBlockItem> {
        override fun createFromParcel(parcel: Parcel): RecommendBlockItem = RecommendBlockItem(parcel)
        override fun newArray(size: Int): Array<RecommendBlockItem?> = arrayOfNulls(size)
    }
}
