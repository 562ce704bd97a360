package app.api.service

import com.selrevik.video.http.response.GlobalConfigResponse
import com.selrevik.video.http.response.IdentityResponse
import retrofit2.http.GET as d

interface ConfigApi {

    /**
     * Neither endpoint here takes any parameters.
     */
    @d("user/identity/init/ANDROID/1.0")
    suspend fun getIdentity(): IdentityResponse

    @d("global/config/ANDROID/1.0")
    suspend fun getGlobalConfig(): GlobalConfigResponse

}
