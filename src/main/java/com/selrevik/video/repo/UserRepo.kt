/*
 * Wraps a Retrofit-built UserApi in a singleton and forwards each email login, registration,
 * verification-code and logout call unchanged. Its api is also shared with
 * VideoHistoryPagingSourceFactory.
 */
package com.selrevik.video.repo

import app.network2.ApiClient
import app.api.service.UserApi
import com.selrevik.video.http.response.login.LoginResponse

object UserRepo {
    val api = ApiClient.retrofit.create(UserApi::class.java)

    suspend fun emailLogin(email: String, password: String): LoginResponse {
        return api.loginWithEmail(email, password)
    }

    suspend fun emailRegister(
        email: String,
        password: String,
        verificationCode: String
    ): LoginResponse {
        return api.registerWithEmail(email, password, verificationCode)
    }

    suspend fun emailRegisterVCode(
        email: String
    ): LoginResponse {
        // The fixed purpose "register" is sent along with the email.
        return api.sendEmailVcode(email, "register")
    }

    /**
     * Returns the factory object itself, not a paging source.
     */
    fun getVideoHistory() = VideoHistoryPagingSourceFactory

    suspend fun loginOut(): LoginResponse {
        return api.logout()
    }
}
