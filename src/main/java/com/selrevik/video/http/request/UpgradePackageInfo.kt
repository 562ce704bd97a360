/*
 * Pairs an integer code with a name, parcelled as an int followed by a string.
 */
package com.selrevik.video.http.request

import android.os.Parcel
import android.os.Parcelable

data class UpgradePackageInfo(val code: Int, val name: String) : Parcelable {
    /**
     * Reads the int first, then the string, matching writeToParcel. Changing either order would
     * misalign every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpgradePackageInfo> {
        override fun createFromParcel(parcel: Parcel): UpgradePackageInfo = UpgradePackageInfo(parcel)
        override fun newArray(size: Int): Array<UpgradePackageInfo?> = arrayOfNulls(size)
    }
}
