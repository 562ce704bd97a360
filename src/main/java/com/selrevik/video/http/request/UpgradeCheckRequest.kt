/*
 * Wraps a list of package code and name pairs for an upgrade check. It moves through Parcels as a
 * typed list, and UpgradePackageInfo's creator rebuilds each element.
 */
package com.selrevik.video.http.request

import android.os.Parcel
import android.os.Parcelable

import java.util.Collections

data class UpgradeCheckRequest(
    val packages: List<UpgradePackageInfo> = Collections.emptyList()
) : Parcelable {
    /**
     * Passes UpgradePackageInfo's companion CREATOR to rebuild the elements. If the parcel yields
     * a null list, the !! check throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(UpgradePackageInfo)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(packages)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UpgradeCheckRequest> {
        override fun createFromParcel(parcel: Parcel): UpgradeCheckRequest = UpgradeCheckRequest(parcel)
        override fun newArray(size: Int): Array<UpgradeCheckRequest?> = arrayOfNulls(size)
    }
}
