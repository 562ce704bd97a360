/*
 * Declares suspending Retrofit GET calls for show details, play lists, play info, play counting
 * and favorites. Most calls are keyed by a show id code sent as a query parameter, and the
 * favorite list is queried by a start value. Retrofit suspends the caller until the body is
 * converted and throws on a network failure or a non-2xx status.
 */
package app.api.service

import com.selrevik.video.http.response.PlayDetailResponse
import com.selrevik.video.http.response.PlayInfoResponse
import com.selrevik.video.http.response.PlayListResponse
import com.selrevik.video.http.response.SimpleResponse
import com.selrevik.video.http.response.VideoFavoriteResponse
import com.selrevik.video.http.response.home.ShowFavoriteCheck
import retrofit2.http.GET
import retrofit2.http.Query

interface ShowApi {

    @GET("show/favorite/list/ANDROID/1.0")
    suspend fun getFavoriteList(@Query("start") startIndex: String): VideoFavoriteResponse

    @GET("show/favorite/destroy/ANDROID/1.0")
    suspend fun destroyFavorite(@Query("show_id_code") showIdCode: String): SimpleResponse

    /**
     * Identifies one playable item by pairing the show id code with a play id code.
     */
    @GET("show/play/info/ANDROID/1.0")
    suspend fun getPlayInfo(
        @Query("show_id_code") showIdCode: String,
        @Query("play_id_code") playIdCode: String,
    ): PlayInfoResponse

    @GET("show/favorite/create/ANDROID/1.0")
    suspend fun createFavorite(@Query("show_id_code") showIdCode: String): SimpleResponse

    /**
     * langId and sourceId are sent as integers and resolution as a string, all as query
     * parameters.
     */
    @GET("show/play/list/ANDROID/1.0")
    suspend fun getPlayList(
        @Query("show_id_code") showIdCode: String,
        @Query("lang_id") langId: Int,
        @Query("source_id") sourceId: Int,
        @Query("resolution") resolution: String,
    ): PlayListResponse

    @GET("show/detail/ANDROID/1.0")
    suspend fun getDetail(@Query("show_id_code") showIdCode: String): PlayDetailResponse

    /**
     * Returns Unit, so Retrofit discards the response body, but failures still reach the caller as
     * thrown exceptions.
     */
    @GET("show/play/count/incr/ANDROID/1.0")
    suspend fun incrementPlayCount(@Query("show_id_code") showIdCode: String)

    @GET("show/favorite/check/ANDROID/1.0")
    suspend fun checkFavorite(@Query("show_id_code") showIdCode: String): ShowFavoriteCheck

}
