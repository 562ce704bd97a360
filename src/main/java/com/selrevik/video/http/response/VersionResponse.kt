/*
 * Wraps a version-check reply (status, code, message and an optional VersionInfo) and makes it
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and the Parcel constructor,
 * reached through CREATOR, must handle the fields in the same order: status, code, msg, entity.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable
import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.VersionInfo

class VersionResponse(status: Int, code: Int, msg: String, val entity: VersionInfo?) :
    BaseResponse(status, code, msg), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeInt(code)
        dest.writeString(msg)
        dest.writeParcelable(entity, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VersionResponse> = object : Parcelable.Creator<VersionResponse> {
            override fun createFromParcel(source: Parcel): VersionResponse = VersionResponse(source)
            override fun newArray(size: Int): Array<VersionResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * A null message comes back as an empty string, and entity reads back as null when null was
     * written.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt(), source.readString().orEmpty(), source.readParcelable<VersionInfo>(VersionInfo::class.java.classLoader))
}
