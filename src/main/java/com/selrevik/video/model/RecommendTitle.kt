package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A section's title.
 */
data class RecommendTitle(val title: String = "") : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RecommendTitle> {
        override fun createFromParcel(parcel: Parcel) = RecommendTitle(parcel.readString() ?: "")

        override fun newArray(size: Int): Array<RecommendTitle?> = arrayOfNulls(size)
    }
}
