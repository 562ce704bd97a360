/*
 * Asks the show API about a show's favorite state on the IO context and posts the outcome to the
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

suspend fun favoriteCheck(showIdCode: String, liveData: MutableLiveData<Result<*>>) {
    val result = withContext(CoroutineScopes.ioContext) {
        ShowServiceHolder.showApi.checkFavorite(showIdCode)
    }
    // A failure keeps only the response msg; exceptions thrown by the call are not caught and
    // reach the caller.
    liveData.value = if (result.isSucceed) {
        SuccessResult(result)
    } else {
        MessageErrorResult(0, result.msg)
    }
}
