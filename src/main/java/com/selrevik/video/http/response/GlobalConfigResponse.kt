/*
 * Response carrying an optional GlobalConfig alongside status and message. It is parcelled as
 * status, message, then the nested config. The base code is always 0 here and is never written, so
 * it also comes back as 0 after a round trip.
 */
package com.selrevik.video.http.response

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.GlobalConfig

class GlobalConfigResponse(status: Int, msg: String, val configs: GlobalConfig?) : BaseResponse(status, 0, msg),
    Parcelable {
    /**
     * A null message is read back as an empty string. The config is loaded with GlobalConfig's
     * class loader and may be null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readParcelable<GlobalConfig>(GlobalConfig::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(status)
        writeString(msg)
        writeParcelable(configs, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalConfigResponse> = object : Parcelable.Creator<GlobalConfigResponse> {
            override fun createFromParcel(source: Parcel): GlobalConfigResponse = GlobalConfigResponse(source)
            override fun newArray(size: Int): Array<GlobalConfigResponse?> = arrayOfNulls(size)
        }
    }
}
