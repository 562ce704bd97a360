/*
 * Declares suspending Retrofit GET calls for the user's record list, record creation, email
 * verification codes, email login, registration and logout. All calls except the two record calls
 * return LoginResponse, and every argument is sent as a query parameter.
 */
package app.api.service

import com.selrevik.video.http.response.VideoHistoryResponse
import com.selrevik.video.http.response.login.LoginResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface UserApi {

    @GET("user/record/list/ANDROID/1.0")
    suspend fun getRecordList(@Query("start") start: String): VideoHistoryResponse

    /**
     * Returns Unit, so a thrown exception is the only sign that the request failed.
     */
    @GET("user/record/create/ANDROID/1.0")
    suspend fun createRecord(@Query("show_id_code") showIdCode: String)

    @GET("user/email/vcode/ANDROID/1.0")
    suspend fun sendEmailVcode(
        @Query("email") email: String,
        @Query("type") type: String,
    ): LoginResponse

    @GET("user/logout/ANDROID/1.0")
    suspend fun logout(): LoginResponse

    @GET("user/email/login/ANDROID/1.0")
    suspend fun loginWithEmail(
        @Query("email") email: String,
        @Query("password") password: String,
    ): LoginResponse

    @GET("user/email/register/ANDROID/1.0")
    suspend fun registerWithEmail(
        @Query("email") email: String,
        @Query("password") password: String,
        @Query("vcode") vcode: String,
    ): LoginResponse
}
