/*
 * Declares one suspending Retrofit GET call that checks for an app update.
 */
package app.api.service

import com.selrevik.video.http.response.VersionResponse
import retrofit2.http.GET

interface VersionApi {

    @GET("version/update/check/ANDROID/1.0")
    suspend fun checkUpdate(): VersionResponse
}
