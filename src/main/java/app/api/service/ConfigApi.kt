/*
 * Declares two suspending Retrofit GET calls: one fetches the user identity and the other the
 * global configuration response.
 */
package app.api.service

import com.selrevik.video.http.response.GlobalConfigResponse
import com.selrevik.video.http.response.IdentityResponse
import retrofit2.http.GET

interface ConfigApi {

    @GET("user/identity/init/ANDROID/1.0")
    suspend fun getIdentity(): IdentityResponse

    @GET("global/config/ANDROID/1.0")
    suspend fun getGlobalConfig(): GlobalConfigResponse

}
