/*
 * Declares suspending Retrofit GET calls for the channel list and for the recommendations of one
 * channel, which take a channel id and a string start value.
 */
package app.api.service

import com.selrevik.video.http.response.home.ChannelListResponse
import com.selrevik.video.http.response.home.RecommendResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {

    @GET("index/mobile/ANDROID/1.0")
    suspend fun getRecommend(
        @Query("channel_id") channel: Int,
        @Query("start") start: String
    ): RecommendResponse

    @GET("show/channel/list/ANDROID/1.0")
    suspend fun getChannelList(): ChannelListResponse

}
