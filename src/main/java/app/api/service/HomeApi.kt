package app.api.service

import com.selrevik.video.http.response.home.ChannelListResponse
import com.selrevik.video.http.response.home.RecommendResponse
import retrofit2.http.GET as d
import retrofit2.http.Query as p_2

interface HomeApi {

    /**
     * start is a String, the same as the start value taken by the other list endpoints.
     */
    @d("index/mobile/ANDROID/1.0")
    suspend fun getRecommend(
        @p_2("channel_id") channel: Int,
        @p_2("start") start: String
    ): RecommendResponse

    @d("show/channel/list/ANDROID/1.0")
    suspend fun getChannelList(): ChannelListResponse

}
