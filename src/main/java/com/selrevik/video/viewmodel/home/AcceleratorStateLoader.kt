/*
 * Requests accelerator state on the IO context and posts a SuccessResult, MessageErrorResult or
 * ErrorResult into the supplied LiveData.
 */
package com.selrevik.video.viewmodel.home

import androidx.lifecycle.MutableLiveData
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.feed.AcceleratorServiceHolder
import app.util.thread.CoroutineScopes
import com.selrevik.video.http.BaseResponse
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.loadAcceleratorState(data: MutableLiveData<Result<BaseResponse>>) {
    try {
        val response = withContext(CoroutineScopes.ioContext) {
            AcceleratorServiceHolder.acceleratorApi.getAccelerator()
        }
        // This runs after withContext resumes on the caller's context, which matters because
        // LiveData.value must be set on the main thread.
        data.value = if (response.isSucceed) SuccessResult(response) else MessageErrorResult<BaseResponse>(0, response.msg)
    } catch (e: Exception) {
        data.value = ErrorResult<BaseResponse>(0, e.message?:"unkonwn error")
    }
}
