/*
 * Checks for an app update through the version API off the calling thread and reports the result
 * into the given LiveData.
 */
package com.selrevik.video.viewmodel.home

import androidx.lifecycle.MutableLiveData
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.VersionServiceHolder
import app.util.thread.CoroutineScopes
import com.selrevik.video.http.BaseResponse
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.loadUpdateCheck(data: MutableLiveData<Result<BaseResponse>>) {
    try {
        val response = withContext(CoroutineScopes.ioContext) {
            VersionServiceHolder.versionApi.checkUpdate()
        }
        data.value = if (response.isSucceed) SuccessResult(response) else MessageErrorResult<BaseResponse>(0, response.msg)
    } catch (e: Exception) {
        // Any exception from the call becomes an ErrorResult here, and a null message falls back
        // to a fixed text.
        data.value = ErrorResult<BaseResponse>(0, e.message?:"unkonwn error")
    }
}
