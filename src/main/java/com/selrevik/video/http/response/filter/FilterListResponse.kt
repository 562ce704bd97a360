/*
 * Holds one page of shows that match a filter, plus the paging cursor start and the more flag, and
 * makes it Parcelable. Unlike the favorites and history replies, list has no default, so callers
 * must pass one; fields travel as status, msg, start, more, list, with code fixed at 0 and not
 * written.
 */
package com.selrevik.video.http.response.filter

import android.os.Parcel
import android.os.Parcelable
import com.selrevik.video.http.BaseMoreResponse
import com.selrevik.video.model.ShowItem

class FilterListResponse(status: Int, msg: String, start: String, more: Int, val list:List<ShowItem>):
        BaseMoreResponse(status, 0, msg, start, more), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(msg)
        dest.writeString(start)
        dest.writeInt(more)
        dest.writeTypedList(list)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR:Parcelable.Creator<FilterListResponse> = object :Parcelable.Creator<FilterListResponse>{
            override fun createFromParcel(source: Parcel): FilterListResponse = FilterListResponse(source)
            override fun newArray(size: Int): Array<FilterListResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * orEmpty turns null strings or a null list from the parcel into empty values before
     * construction.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readInt(),
            source.createTypedArrayList(ShowItem.CREATOR).orEmpty()
    )
}
