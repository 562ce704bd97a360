/*
 * Carries the filter options a screen can offer (languages, show types keyed by number, channels,
 * sort orders, regions and year ranges) and makes them Parcelable. After status and msg, the five
 * lists are written and read back in one fixed order, with code fixed at 0. Each element type
 * supplies its own CREATOR so that createTypedArrayList can rebuild it.
 */
package com.selrevik.video.http.response.filter

import android.os.Parcel
import android.os.Parcelable
import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.Channel
import com.selrevik.video.model.filter.FilterLang
import com.selrevik.video.model.filter.FilterRegion
import com.selrevik.video.model.filter.FilterShowType
import com.selrevik.video.model.filter.FilterSort
import com.selrevik.video.model.filter.FilterYearRange

class FilterConditionResponse(status: Int, msg: String,val langs:List<FilterLang> = emptyList(),val typesMap:Map<Int, List<FilterShowType>>,val channels:List<Channel> = emptyList(),
                              val sorts:List<FilterSort> = emptyList(),val regions:List<FilterRegion> = emptyList(),val yearRanges:List<FilterYearRange?> = emptyList()):
        BaseResponse(status, 0, msg),
        Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
        dest.writeString(msg)
        dest.writeTypedList(langs)
        dest.writeTypedList(channels)
        dest.writeTypedList(sorts)
        dest.writeTypedList(regions)
        // yearRanges may hold null entries; writeTypedList marks each null and
        // createTypedArrayList restores it as null, so list positions survive the round trip.
        dest.writeTypedList(yearRanges)
    }

    override fun describeContents() = 0

    // typesMap is not parcelled; it comes back empty
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString().orEmpty(),
            source.createTypedArrayList(FilterLang.CREATOR).orEmpty(),
            emptyMap(),
            source.createTypedArrayList(Channel.CREATOR).orEmpty(),
            source.createTypedArrayList(FilterSort.CREATOR).orEmpty(),
            source.createTypedArrayList(FilterRegion.CREATOR).orEmpty(),
            source.createTypedArrayList(FilterYearRange.CREATOR).orEmpty()
    )

    companion object CREATOR : Parcelable.Creator<FilterConditionResponse> {
        override fun createFromParcel(source: Parcel): FilterConditionResponse = FilterConditionResponse(source)
        override fun newArray(size: Int): Array<FilterConditionResponse?> = arrayOfNulls(size)
    }
}
