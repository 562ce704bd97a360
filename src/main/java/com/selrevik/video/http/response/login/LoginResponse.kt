/*
 * Carries a login result's status and message together with an optional UserInfo entity, and makes
 * the whole response Parcelable. The entity is written as a nested Parcelable and restored with
 * UserInfo's class loader so that its concrete class can be found.
 */
package com.selrevik.video.http.response.login

import android.os.Parcel
import android.os.Parcelable

import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.session.UserInfo

class LoginResponse(
    status: Int,
    msg: String,
    val entity: UserInfo?
) :
    BaseResponse(status, 0, msg), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(msg)
        dest.writeParcelable(entity, 0)
    }

    override fun describeContents() = 0

    /**
     * A null entity written by writeParcelable comes back as null here, and a null msg becomes an
     * empty string.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString() ?: "",
        source.readParcelable(UserInfo::class.java.classLoader)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> =
            object : Parcelable.Creator<LoginResponse> {
                override fun createFromParcel(source: Parcel): LoginResponse =
                    LoginResponse(source)

                override fun newArray(size: Int): Array<LoginResponse?> = arrayOfNulls(size)
            }
    }
}
