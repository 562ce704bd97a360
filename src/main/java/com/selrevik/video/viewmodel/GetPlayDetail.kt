/*
 * Loads a show's detail on the IO context and turns both failed responses and thrown errors into
 * results in the LiveData.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.ShowServiceHolder
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.withContext

suspend fun getPlayDetail(showIdCode: String, liveData: MutableLiveData<Result<*>>) {
    try {
        val details = withContext(CoroutineScopes.ioContext) {
            ShowServiceHolder.showApi.getDetail(showIdCode)
        }
        // A request that was answered but failed yields a MessageErrorResult carrying the server's
        // msg.
        liveData.value = if (details.isSucceed) {
            SuccessResult(details)
        } else {
            MessageErrorResult(0, details.msg)
        }
    } catch (e: Throwable) {
        // Any Throwable from the call becomes an ErrorResult holding the exception message, or a
        // fixed fallback text when that message is null.
        liveData.value = ErrorResult<Any>(0, e.message?: "unkonwn error")
    }
}
