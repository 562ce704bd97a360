/*
 * Declares suspending Retrofit GET calls for the available filter conditions and for the show list
 * that matches a chosen channel, type, region, language, year range, sort and start value.
 */
package app.api.service

import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.http.response.filter.FilterListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FilterApi {

    @GET("show/filter/condition/ANDROID/1.0")
    suspend fun getFilterCondition(): FilterConditionResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL path.
     */
    @GET("/show/filter/ANDROID/1.0")
    suspend fun getFilterList(
        @Query("channel_id") channelId: Int,
        @Query("show_type_id") showTypeId: Int,
        @Query("region_id") regionId: Int,
        @Query("lang_id") langId: Int,
        @Query("year_range") yearRange: String,
        @Query("sort_by") sortBy: Int,
        @Query("start") start: String
    ): FilterListResponse
}
