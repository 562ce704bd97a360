/*
 * Minimal response of status, code and message that keeps its code and parcels it between status
 * and message.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse

class SimpleResponse(status: Int, code: Int, msg: String) : BaseResponse(status, code, msg), Parcelable {
    /**
     * Reads two ints and then the message. A null message throws because of !!, unlike the
     * responses that default it to an empty string.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeInt(code)
        writeString(msg)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleResponse> = object : Parcelable.Creator<SimpleResponse> {
            override fun createFromParcel(source: Parcel): SimpleResponse = SimpleResponse(source)
            override fun newArray(size: Int): Array<SimpleResponse?> = arrayOfNulls(size)
        }
    }
}
