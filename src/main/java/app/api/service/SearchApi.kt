package app.api.service

import com.selrevik.video.http.response.SearchResponse
import retrofit2.http.GET as d
import retrofit2.http.Query as p_2

interface SearchApi {

    /**
     * keyword is passed as given, together with the same String start value the list endpoints
     * use.
     */
    @d("show/search/ANDROID/1.0")
    suspend fun search(
        @p_2("keyword") keyword: String,
        @p_2("start") start: String
    ): SearchResponse
}
