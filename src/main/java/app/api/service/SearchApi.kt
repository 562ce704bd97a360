/*
 * Declares one suspending Retrofit GET search call that sends a keyword and a string start value
 * as query parameters.
 */
package app.api.service

import com.selrevik.video.http.response.SearchResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("show/search/ANDROID/1.0")
    suspend fun search(
        @Query("keyword") keyword: String,
        @Query("start") start: String
    ): SearchResponse
}
