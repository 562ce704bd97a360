/*
 * Increments a show's play count on the IO context; the response is discarded and nothing is
 * published.
 */
package com.selrevik.video.viewmodel

import app.service.holder.ShowServiceHolder
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.withContext

suspend fun playCountIncr(showIdCode: String) {
    withContext(CoroutineScopes.ioContext) {
        ShowServiceHolder.showApi.incrementPlayCount(showIdCode)
    }
}
