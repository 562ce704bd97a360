/*
 * Parcels a feed section: the nullable title as a nested Parcelable, then the rows as a typed list
 * rebuilt by the RecommendBlockItem creator.
 */
package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A section of the recommend feed: its title and its rows.
 */
data class RecommendBlock(
    val title: RecommendCell?,
    val rows: List<RecommendBlockItem>
) : Parcelable {
    /**
     * readParcelable uses RecommendCell's class loader to rebuild the title, and a null title
     * stays null. A null row list comes back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<RecommendCell>(RecommendCell::class.java.classLoader),
        parcel.createTypedArrayList(RecommendBlockItem) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeTypedList(rows)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendBlock> {
        override fun createFromParcel(parcel: Parcel): RecommendBlock = RecommendBlock(parcel)
        override fun newArray(size: Int): Array<RecommendBlock?> = arrayOfNulls(size)
    }
}
