/*
 * Fetches the channel list and puts the outcome into a LiveData that the caller passes in. The
 * outcome is one of three kinds: a success, the server's message, or the message of a thrown
 * exception.
 */
package com.selrevik.video.viewmodel.home

import androidx.lifecycle.MutableLiveData
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.feed.HomeServiceHolder
import app.util.thread.CoroutineScopes
import com.selrevik.video.http.response.home.ChannelListResponse
import kotlinx.coroutines.withContext

suspend fun RecommendViewModel.getChannelListInto(liveData: MutableLiveData<Result<ChannelListResponse>>) {
    try {
        // Only the request runs in ioContext. The writes below run after withContext returns to
        // the caller's context, and LiveData's setValue needs the main thread.
        val response =
            withContext(CoroutineScopes.ioContext) { HomeServiceHolder.homeApi.getChannelList() }
        if (response.isSucceed) {
            liveData.value = SuccessResult(response)
        } else {
            liveData.value = MessageErrorResult(
                0, response.msg
            )
        }
    } catch (ex: Exception) {
        liveData.value = ErrorResult(0, ex.message ?: "unkonwn error")
    }
}
