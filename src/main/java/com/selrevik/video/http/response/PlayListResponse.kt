/*
 * Response carrying a list of PlayItem with status and message. It is parcelled as status,
 * message, then a typed list. The base code is fixed at 0 and is not written.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.PlayItem

import java.util.Collections

class PlayListResponse(status: Int, msg: String, val list: List<PlayItem>) :
    BaseResponse(status, 0, msg), Parcelable {
    /**
     * A null list read from the parcel falls back to an empty list, so list is never null after
     * reading.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.createTypedArrayList(PlayItem.CREATOR) ?: Collections.emptyList()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeString(msg)
        // writeTypedList writes the element count and then each PlayItem. The reading side
        // rebuilds them with PlayItem.CREATOR.
        writeTypedList(list)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayListResponse> = object : Parcelable.Creator<PlayListResponse> {
            override fun createFromParcel(source: Parcel): PlayListResponse = PlayListResponse(source)
            override fun newArray(size: Int): Array<PlayListResponse?> = arrayOfNulls(size)
        }
    }
}
