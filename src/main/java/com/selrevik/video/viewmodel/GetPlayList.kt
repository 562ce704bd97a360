/*
 * Fetches the play address list for a show with the given language id, source id and resolution,
 * and reports it through the LiveData.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.service.holder.ShowServiceHolder
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.withContext

/**
 * 获取播放地址列表
 */
suspend fun getPlayList(
    showIdCode: String,
    langId: Int,
    sourceId: Int,
    resolution: String,
    liveData: MutableLiveData<Result<*>>
) {
    // The arguments pass through unchanged; if getPlayList throws, nothing is assigned, so the
    // LiveData keeps its previous value.
    val infos = withContext(CoroutineScopes.ioContext) {
        ShowServiceHolder.showApi.getPlayList(showIdCode, langId, sourceId, resolution)
    }

    liveData.value = if (infos.isSucceed) {
        SuccessResult(infos)
    } else {
        MessageErrorResult(0, infos.msg)
    }
}
