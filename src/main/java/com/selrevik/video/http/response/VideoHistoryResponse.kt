/*
 * Holds one page of watch-history shows with the paging cursor start and the more flag, and makes
 * it Parcelable. Code is fixed at 0 and not written, so writeToParcel and the Parcel constructor
 * must agree on the order status, msg, start, more, list.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable
import com.selrevik.video.http.BaseMoreResponse
import com.selrevik.video.model.ShowItem

class VideoHistoryResponse(status: Int, msg: String, start: String, more: Int, val list: List<ShowItem> = emptyList()) : BaseMoreResponse(status, 0, msg, start, more), Parcelable {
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
        val CREATOR: Parcelable.Creator<VideoHistoryResponse> = object : Parcelable.Creator<VideoHistoryResponse> {
            override fun createFromParcel(source: Parcel): VideoHistoryResponse = VideoHistoryResponse(source)
            override fun newArray(size: Int): Array<VideoHistoryResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Null strings or a null list from the parcel become empty values before the primary
     * constructor runs.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString().orEmpty(),
            source.readString().orEmpty(),
            source.readInt(),
            source.createTypedArrayList(ShowItem.CREATOR).orEmpty()
    )
}
