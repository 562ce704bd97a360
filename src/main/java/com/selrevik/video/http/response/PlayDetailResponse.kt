/*
 * Response pairing status and message with an optional ShowItem entity. It is parcelled as status,
 * message, then the nested entity. The base code is fixed at 0 and is not written.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.ShowItem

class PlayDetailResponse(status: Int, msg: String, val entity: ShowItem?) : BaseResponse(status, 0, msg), Parcelable {
    /**
     * The entity is loaded with ShowItem's class loader and stays null if null was written. A null
     * message becomes an empty string.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readParcelable<ShowItem>(ShowItem::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeString(msg)
        // For a null entity, writeParcelable writes a null marker, which readParcelable turns back
        // into null.
        writeParcelable(entity, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayDetailResponse> = object : Parcelable.Creator<PlayDetailResponse> {
            override fun createFromParcel(source: Parcel): PlayDetailResponse = PlayDetailResponse(source)
            override fun newArray(size: Int): Array<PlayDetailResponse?> = arrayOfNulls(size)
        }
    }
}
