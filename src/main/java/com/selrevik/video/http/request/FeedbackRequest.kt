/*
 * Holds feedback text and contact details for sending. Gson serializes the contact field under the
 * name contactDetails. For Parcels it writes and reads both strings in the same order.
 */
package com.selrevik.video.http.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    val content: String,
    @SerializedName("contactDetails") val contact: String,
) : Parcelable {
    /**
     * Reads content and then contact, matching writeToParcel. A null string in the parcel throws
     * because of the !! checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeString(contact)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FeedbackRequest> {
        override fun createFromParcel(parcel: Parcel): FeedbackRequest = FeedbackRequest(parcel)
        override fun newArray(size: Int): Array<FeedbackRequest?> = arrayOfNulls(size)
    }
}
