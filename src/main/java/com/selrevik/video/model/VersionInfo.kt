package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The newest version the server offers: its code and name, the release notes and the package links.
 */
data class VersionInfo(
    val versionCode: Int,
    val versionName: String = "",
    val content: String = "",
    val links: List<DownloadLink> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(content)
        parcel.writeTypedList(links)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VersionInfo> {
        override fun createFromParcel(parcel: Parcel) = VersionInfo(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(DownloadLink) ?: emptyList()
        )

        override fun newArray(size: Int): Array<VersionInfo?> = arrayOfNulls(size)
    }
}
