/*
 * Fetches play info for one play entry of a show on the IO context and publishes the response to
 * the LiveData.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.ShowServiceHolder
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.withContext

suspend fun getPlayInfo(
    showIdCode: String,
    playIdCode: String,
    liveData: MutableLiveData<Result<*>>
) {
    // Both ids go to getPlayInfo in this order; errors thrown by the call are not caught here.
    val details = withContext(CoroutineScopes.ioContext) {
        ShowServiceHolder.showApi.getPlayInfo(showIdCode, playIdCode)
    }
    liveData.value = if (details.isSucceed) {
        SuccessResult(details)
    } else {
        MessageErrorResult(0, details.msg)
    }
}
