/*
 * Logs in with email and password through UserRepo and puts the outcome into the given LiveData.
 * On success it sets the response itself, on a server rejection it sets its msg, and if the call
 * throws it sets the exception message.
 */
package com.selrevik.video.viewmodel.login

import androidx.lifecycle.MutableLiveData
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.util.thread.CoroutineScopes
import com.selrevik.video.http.response.login.LoginResponse
import com.selrevik.video.repo.UserRepo
import kotlinx.coroutines.withContext

suspend fun LoginViewModel.emailLoginInto(email:String,password:String,liveData: MutableLiveData<Result<LoginResponse>>){
    try {
        val response = withContext(CoroutineScopes.ioContext) { UserRepo.emailLogin(email,password) }
        if (response.isSucceed) {
            liveData.value = SuccessResult(response)
        } else {
            liveData.value = MessageErrorResult(0, response.msg)
        }
    } catch (ex: Exception) {
        // A null exception message falls back to a fixed text, so the error always carries a
        // string.
        liveData.value = ErrorResult(0, ex.message ?: "unkonwn error")
    }
}
