package app.api.service

import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.http.response.filter.FilterListResponse
import retrofit2.http.GET as d
import retrofit2.http.Query as p_2

interface FilterApi {

    @d("show/filter/condition/ANDROID/1.0")
    suspend fun getFilterCondition(): FilterConditionResponse

    /**
     * All seven values are always sent together; yearRange and start go as Strings, while the ids
     * and sortBy are Ints.
     */
    @d("/show/filter/ANDROID/1.0")
    suspend fun getFilterList(
        @p_2("channel_id") channelId: Int,
        @p_2("show_type_id") showTypeId: Int,
        @p_2("region_id") regionId: Int,
        @p_2("lang_id") langId: Int,
        @p_2("year_range") yearRange: String,
        @p_2("sort_by") sortBy: Int,
        @p_2("start") start: String
    ): FilterListResponse
}
