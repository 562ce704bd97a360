package app.api.service

import com.selrevik.video.http.response.VideoHistoryResponse
import com.selrevik.video.http.response.login.LoginResponse
import retrofit2.http.GET as d
import retrofit2.http.Query as p_2

interface UserApi {

    @d("user/record/list/ANDROID/1.0")
    suspend fun getRecordList(@p_2("start") start: String): VideoHistoryResponse

    /**
     * Like the play-count call, this returns nothing to the caller.
     */
    @d("user/record/create/ANDROID/1.0")
    suspend fun createRecord(@p_2("show_id_code") showIdCode: String)

    /**
     * type is a free String, so the accepted values are not checked here.
     */
    @d("user/email/vcode/ANDROID/1.0")
    suspend fun sendEmailVcode(
        @p_2("email") email: String,
        @p_2("type") type: String,
    ): LoginResponse

    @d("user/logout/ANDROID/1.0")
    suspend fun logout(): LoginResponse

    /**
     * Login, register, vcode and logout all share LoginResponse.
     */
    @d("user/email/login/ANDROID/1.0")
    suspend fun loginWithEmail(
        @p_2("email") email: String,
        @p_2("password") password: String,
    ): LoginResponse

    @d("user/email/register/ANDROID/1.0")
    suspend fun registerWithEmail(
        @p_2("email") email: String,
        @p_2("password") password: String,
        @p_2("vcode") vcode: String,
    ): LoginResponse
}
