/*
 * Holds the home recommendation payload: banners and recommend blocks, plus the paging values
 * start and more that are passed to BaseMoreResponse. It writes the scalars first and then both
 * typed lists, and its Parcel constructor reads them back in that same sequence.
 */
package com.selrevik.video.http.response.home

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseMoreResponse
import com.selrevik.video.model.Banner
import com.selrevik.video.model.RecommendBlock

class RecommendResponse(
    status: Int,
    msg: String,
    start: String,
    more: Int,
    val banners: List<Banner> = arrayListOf(),
    val list: List<RecommendBlock> = arrayListOf()
) : BaseMoreResponse(status, 0, msg, start, more), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(msg)
        dest.writeString(start)
        dest.writeInt(more)
        dest.writeTypedList(banners)
        dest.writeTypedList(list)
    }

    /**
     * Both strings are read with !!, so a parcel holding a null in either slot throws a
     * NullPointerException. Each list becomes empty when createTypedArrayList returns null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.createTypedArrayList(Banner) ?: emptyList(),
        source.createTypedArrayList(RecommendBlock) ?: emptyList()
    )

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: RecommendCreator = RecommendCreator()
    }

    class RecommendCreator : Parcelable.Creator<RecommendResponse> {
        override fun createFromParcel(parcel: Parcel): RecommendResponse {
            return RecommendResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecommendResponse?> {
            return arrayOfNulls(size)
        }

    }
}
