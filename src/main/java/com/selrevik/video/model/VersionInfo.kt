package com.selrevik.video.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The newest version the server offers: its code and name, what changed, whether the update is
 * forced (1), and where to download it.
 */
data class VersionInfo(
    val versionCode: Int,
    val versionName: String,
    val content: String,
    val forceUpdate: Int,
    val links: List<DownloadLink>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(DownloadLink) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(versionCode)
        parcel.writeString(versionName)
        parcel.writeString(content)
        parcel.writeInt(forceUpdate)
        parcel.writeTypedList(links)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VersionInfo> {
        override fun createFromParcel(parcel: Parcel): VersionInfo = VersionInfo(parcel)
        override fun newArray(size: Int): Array<VersionInfo?> = arrayOfNulls(size)
    }
}
