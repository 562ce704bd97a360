/*
 * Fetches filter conditions off the calling thread and publishes the outcome into the caller's
 * LiveData as a success, a server-reported error or an exception error.
 */
package com.selrevik.video.viewmodel.filter

import androidx.lifecycle.MutableLiveData
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.util.thread.CoroutineScopes
import com.selrevik.video.http.BaseResponse
import com.selrevik.video.repo.filter.FilterRepo
import kotlinx.coroutines.withContext

suspend fun FilterViewModel.loadFilterCondition(data: MutableLiveData<Result<BaseResponse>>) {
    try {
        val response = withContext(CoroutineScopes.ioContext) {
            FilterRepo.getFilterCondition()
        }
        // A response whose isSucceed is false becomes a MessageErrorResult carrying the server's
        // msg, with code 0.
        data.value = if (response.isSucceed) SuccessResult(response) else MessageErrorResult<BaseResponse>(0, response.msg)
    } catch (e: Exception) {
        data.value = ErrorResult<BaseResponse>(0, e.message?:"unkonwn error")
    }
}
