package app.api.service

import com.selrevik.video.http.response.VersionResponse
import retrofit2.http.GET as d

interface VersionApi {

    /**
     * Takes no arguments; platform and version are fixed in the path.
     */
    @d("version/update/check/ANDROID/1.0")
    suspend fun checkUpdate(): VersionResponse
}
