package app.api.service

import com.selrevik.video.http.response.PlayDetailResponse
import com.selrevik.video.http.response.PlayInfoResponse
import com.selrevik.video.http.response.PlayListResponse
import com.selrevik.video.http.response.SimpleResponse
import com.selrevik.video.http.response.VideoFavoriteResponse
import com.selrevik.video.http.response.home.ShowFavoriteCheck
import retrofit2.http.GET as d
import retrofit2.http.Query as p_2

/**
 * Shows and plays are addressed by string codes (show_id_code, play_id_code), not numeric ids.
 */
interface ShowApi {

    @d("show/favorite/list/ANDROID/1.0")
    suspend fun getFavoriteList(@p_2("start") startIndex: String): VideoFavoriteResponse

    @d("show/favorite/destroy/ANDROID/1.0")
    suspend fun destroyFavorite(@p_2("show_id_code") showIdCode: String): SimpleResponse

    @d("show/play/info/ANDROID/1.0")
    suspend fun getPlayInfo(
        @p_2("show_id_code") showIdCode: String,
        @p_2("play_id_code") playIdCode: String,
    ): PlayInfoResponse

    @d("show/favorite/create/ANDROID/1.0")
    suspend fun createFavorite(@p_2("show_id_code") showIdCode: String): SimpleResponse

    /**
     * Language and source are Int ids, while resolution is passed as a String.
     */
    @d("show/play/list/ANDROID/1.0")
    suspend fun getPlayList(
        @p_2("show_id_code") showIdCode: String,
        @p_2("lang_id") langId: Int,
        @p_2("source_id") sourceId: Int,
        @p_2("resolution") resolution: String,
    ): PlayListResponse

    @d("show/detail/ANDROID/1.0")
    suspend fun getDetail(@p_2("show_id_code") showIdCode: String): PlayDetailResponse

    /**
     * Declares no result, so callers get nothing back from this call.
     */
    @d("show/play/count/incr/ANDROID/1.0")
    suspend fun incrementPlayCount(@p_2("show_id_code") showIdCode: String)

    /**
     * Takes only the show code; create and destroy take the same single code.
     */
    @d("show/favorite/check/ANDROID/1.0")
    suspend fun checkFavorite(@p_2("show_id_code") showIdCode: String): ShowFavoriteCheck

}
