/*
 * Runs email login, registration and verification-code requests in viewModelScope. Each call
 * returns a new LiveData that only that request posts to, so a screen observes the one it got
 * back. The request is dropped if the view model is cleared first.
 */
package com.selrevik.video.viewmodel.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.Result
import com.selrevik.video.http.response.login.LoginResponse
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    fun emailLogin(email: String, password: String): LiveData<Result<LoginResponse>> {
        val liveData = MutableLiveData<Result<LoginResponse>>()
        viewModelScope.launch { emailLoginInto(email, password, liveData) }
        return liveData
    }

    fun emailRegister(email: String, password: String, vcode: String): LiveData<Result<LoginResponse>> {
        val liveData = MutableLiveData<Result<LoginResponse>>()
        viewModelScope.launch { emailRegisterInto(email, password, vcode, liveData) }
        return liveData
    }

    fun emailVCode(email: String): LiveData<Result<LoginResponse>> {
        val liveData = MutableLiveData<Result<LoginResponse>>()
        viewModelScope.launch { emailVCodeInto(email, liveData) }
        return liveData
    }
}
