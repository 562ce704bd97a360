/*
 * Adds a show to favorites through the show API on the IO context and reports the response to the
 * given LiveData.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.ShowServiceHolder
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.withContext

suspend fun favoriteCreate(showIdCode: String, liveData: MutableLiveData<Result<*>>) {
    val result = withContext(CoroutineScopes.ioContext) {
        ShowServiceHolder.showApi.createFavorite(showIdCode)
    }
    // This runs after withContext resumes on the caller's context, which must be the main thread
    // because LiveData requires it when value is set.
    liveData.value = if (result.isSucceed) {
        SuccessResult(result)
    } else {
        MessageErrorResult(0, result.msg)
    }
}
