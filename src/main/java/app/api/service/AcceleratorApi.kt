/*
 * Declares one suspending Retrofit GET call that fetches the accelerator response.
 */
package app.api.service

import com.selrevik.video.http.response.home.AcceleratorResponse
import retrofit2.http.GET

interface AcceleratorApi {

    @GET("activity/cn-accelerator/get/ANDROID/1.0")
    suspend fun getAccelerator(): AcceleratorResponse
}
