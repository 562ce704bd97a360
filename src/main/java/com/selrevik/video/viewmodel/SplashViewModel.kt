package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.thread.CoroutineScopes
import com.selrevik.video.http.response.IdentityResponse
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.ConfigServiceHolder
import com.selrevik.video.util.SystemManager
import app.util.CommonUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : ViewModel() {
    @JvmField
    val identityLiveData = MutableLiveData<String?>()

    fun getIdentity() {
        viewModelScope.launch {
            // A request that fails (offline, say) or an answer that cannot be read posts null, as a
            // failed response does.
            val response = try {
                withContext(CoroutineScopes.ioContext) { ConfigServiceHolder.configApi.getIdentity() }
            } catch (e: Exception) {
                identityLiveData.value = null
                return@launch
            }
            val result: Result<IdentityResponse> = if (response.isSucceed) {
                SuccessResult(response)
            } else {
                // A failed response keeps the server message, with code 0.
                MessageErrorResult(0, response.msg)
            }
            // The identity is stored only when the request succeeded and the oid passes CommonUtils.isNotEmpty;
            // every other case posts null so observers still get a value.
            if (result is SuccessResult && CommonUtils.isNotEmpty(result.data.oid)) {
                SystemManager.setIdentity(result.data.oid)
                // SystemManager is updated before observers see the value.
                identityLiveData.value = result.data.oid
            } else {
                identityLiveData.value = null
            }
        }
    }
}
