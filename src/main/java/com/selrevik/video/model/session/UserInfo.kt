/*
 * Holds one user's session details and lets Android pass them between components through a Parcel.
 * writeToParcel writes the six fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.selrevik.video.model.session

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(val key: String?, val userId: Int, val nick: String, val username: String, val avatar: String, val trackId: String?) :
    Parcelable {
    /**
     * Null strings read from the parcel become empty strings, so a key or trackId written as null
     * comes back as an empty string.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readInt(),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeInt(userId)
        writeString(nick)
        writeString(username)
        writeString(avatar)
        writeString(trackId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(source: Parcel): UserInfo = UserInfo(source)
            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
