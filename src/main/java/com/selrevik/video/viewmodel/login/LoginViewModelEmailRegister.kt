/*
 * Registers an email account with a password and a verification code through UserRepo. It writes
 * the LoginResponse into liveData as a success, or as an error that carries the server's msg.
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

suspend fun LoginViewModel.emailRegisterInto(email:String,password:String,vcode:String,liveData: MutableLiveData<Result<LoginResponse>>){
    try {
        val response = withContext(CoroutineScopes.ioContext) { UserRepo.emailRegister(email,password,vcode) }
        if (response.isSucceed) {
            liveData.value = SuccessResult(response)
        } else {
            // A response that arrives but is not isSucceed still ends as an error, with code 0
            // like the exception path below.
            liveData.value = MessageErrorResult(0, response.msg)
        }
    } catch (ex: Exception) {
        liveData.value = ErrorResult(0, ex.message ?: "unkonwn error")
    }
}
