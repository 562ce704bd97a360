/*
 * Pairs a response status and message with an int favorite value and round-trips them through a
 * Parcel. The class does not list Parcelable itself, so the overridden methods come from
 * BaseResponse. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.selrevik.video.http.response.home

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse

class ShowFavoriteCheck(
    status: Int,
    msg: String,
    var favorite: Int,
) : BaseResponse(status, 0, msg) {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status)
        parcel.writeString(msg)
        parcel.writeInt(favorite)
    }

    /**
     * Reads status, msg and favorite in write order, and replaces a null msg with an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()?:"",
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: ShowFavoriteCheckCreator = ShowFavoriteCheckCreator()
    }

    class ShowFavoriteCheckCreator : Parcelable.Creator<ShowFavoriteCheck> {
        override fun createFromParcel(parcel: Parcel): ShowFavoriteCheck {
            return ShowFavoriteCheck(parcel)
        }

        override fun newArray(size: Int): Array<ShowFavoriteCheck?> {
            return arrayOfNulls(size)
        }
    }
}
