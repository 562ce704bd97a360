/*
 * Wraps a status, a message and a list of Channel entries as a Parcelable response. writeTypedList
 * stores the list, and Channel's companion CREATOR rebuilds it, so both sides must keep the same
 * field order.
 */
package com.selrevik.video.http.response.home

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.Channel

class ChannelListResponse(
    status: Int,
    msg: String,
    val list: List<Channel> = emptyList()
) : BaseResponse(status, 0, msg), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(msg)
        parcel.writeTypedList(list)
    }

    /**
     * msg is asserted non-null, which holds for parcels written by writeToParcel because msg is a
     * non-null String. A null typed list falls back to an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(Channel) ?: emptyList()
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: ChannelListCreator = ChannelListCreator()
    }

    class ChannelListCreator : Parcelable.Creator<ChannelListResponse> {
        override fun createFromParcel(parcel: Parcel): ChannelListResponse {
            return ChannelListResponse(parcel)
        }

        override fun newArray(size: Int): Array<ChannelListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
