/*
 * Response holding an oid string with status and message. It is parcelled as one int and then two
 * strings. The base code is fixed at 0 and is not written.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse

class IdentityResponse(status: Int, msg: String, val oid: String) : BaseResponse(status, 0, msg), Parcelable {
    /**
     * Both strings fall back to empty when the parcel holds null, so oid is never null after
     * reading.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeString(msg)
        writeString(oid)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityResponse> = object : Parcelable.Creator<IdentityResponse> {
            override fun createFromParcel(source: Parcel): IdentityResponse = IdentityResponse(source)
            override fun newArray(size: Int): Array<IdentityResponse?> = arrayOfNulls(size)
        }
    }
}
