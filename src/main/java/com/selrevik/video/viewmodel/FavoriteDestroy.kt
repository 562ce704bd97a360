/*
 * Removes a show from favorites through the show API on the IO context and publishes the response
 * as a success or a message error.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.ShowServiceHolder
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.withContext

suspend fun favoriteDestroy(showIdCode: String, liveData: MutableLiveData<Result<*>>) {
    val result = withContext(CoroutineScopes.ioContext) {
        ShowServiceHolder.showApi.destroyFavorite(showIdCode)
    }
    // The whole response object, not just its data, is wrapped in SuccessResult.
    liveData.value = if (result.isSucceed) {
        SuccessResult(result)
    } else {
        MessageErrorResult(0, result.msg)
    }
}
