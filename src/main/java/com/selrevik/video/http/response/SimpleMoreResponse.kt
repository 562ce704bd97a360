/*
 * Paged response with no payload. It passes its code through to the base and parcels it, unlike
 * the responses that fix code at 0. The field order is status, code, msg, start, more.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseMoreResponse

class SimpleMoreResponse(status: Int, code: Int, msg: String, start: String, more: Int) :
    BaseMoreResponse(status, code, msg, start, more), Parcelable {

    /**
     * Reads two ints, two strings, then an int, mirroring writeToParcel. Both strings use !!, so a
     * null msg or start throws instead of defaulting to empty.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeInt(code)
        writeString(msg)
        writeString(start)
        writeInt(more)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleMoreResponse> = object : Parcelable.Creator<SimpleMoreResponse> {
            override fun createFromParcel(source: Parcel) = SimpleMoreResponse(source)
            override fun newArray(size: Int): Array<SimpleMoreResponse?> = arrayOfNulls(size)
        }
    }
}
