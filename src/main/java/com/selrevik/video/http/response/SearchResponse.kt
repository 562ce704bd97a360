/*
 * Search result holding a list of ShowItem. It extends BaseMoreResponse with start and more
 * values, while the base code stays fixed at 0. It is parcelled as status, msg, start, more, then
 * the list, and the Parcel constructor reads back in that exact order.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseMoreResponse
import com.selrevik.video.model.ShowItem

import java.util.Collections

/**
 * The list defaults to empty when omitted, so callers may build it from status, message, start and
 * more alone.
 */
class SearchResponse(
        status: Int,
        msg: String,
        start: String,
        more: Int,
        val list: List<ShowItem> = Collections.emptyList()
) : BaseMoreResponse(status, 0, msg, start, more), Parcelable {
    /**
     * Null strings become empty and a null list becomes empty. For example, a parcel written with
     * start "" and more 0 reads back with those same values.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt(),
            source.createTypedArrayList(ShowItem.CREATOR) ?: Collections.emptyList<ShowItem>()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeString(msg)
        writeString(start)
        writeInt(more)
        writeTypedList(list)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchResponse> = object : Parcelable.Creator<SearchResponse> {
            override fun createFromParcel(source: Parcel): SearchResponse = SearchResponse(source)
            override fun newArray(size: Int): Array<SearchResponse?> = arrayOfNulls(size)
        }
    }
}
