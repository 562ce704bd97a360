/*
 * Carries a response status and message along with a nullable url, a nullable rule and two int
 * counts, and flattens them into an Android Parcel. writeToParcel and the Parcel constructor must
 * walk the fields in the same order, and CREATOR links that constructor to the framework.
 */
package com.selrevik.video.http.response.home

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse

class AcceleratorResponse(
    status: Int,
    msg: String,
    val url: String?,
    val shareCount: Int,
    val completed: Int,
    val rule: String?
) :
    BaseResponse(status, 0, msg), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(msg)
        dest.writeString(url)
        dest.writeInt(shareCount)
        dest.writeInt(completed)
        dest.writeString(rule)
    }

    override fun describeContents() = 0

    /**
     * Reads the fields back in write order: status, msg, url, shareCount, completed, rule. A null
     * msg becomes an empty string, while url and rule stay null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcceleratorResponse> =
            object : Parcelable.Creator<AcceleratorResponse> {
                override fun createFromParcel(source: Parcel): AcceleratorResponse =
                    AcceleratorResponse(source)

                override fun newArray(size: Int): Array<AcceleratorResponse?> = arrayOfNulls(size)
            }
    }
}
