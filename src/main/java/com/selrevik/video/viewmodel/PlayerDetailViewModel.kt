/*
 * Each public method either starts a request and returns at once or, for the two favourite calls,
 * suspends in the caller's coroutine. Every method that returns LiveData creates a new holder for
 * each call, so an observer sees only its own request's result. Launched work is canceled when the
 * view model is cleared. Exceptions go to the shared handler instead of crashing the app.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.Result
import app.util.thread.CoroutineScopes
import com.selrevik.video.http.response.PlayDetailResponse
import com.selrevik.video.http.response.PlayInfoResponse
import com.selrevik.video.http.response.PlayListResponse
import kotlinx.coroutines.launch

/**
 * The detail screen's requests: each runs one of the package's suspend functions in viewModelScope
 * and hands back the LiveData it posts to.
 */
class PlayerDetailViewModel : ViewModel() {

    /**
     * Fire-and-forget: nothing reports whether the history entry was made.
     */
    fun createVideoHistory(showIdCode: String) {
        viewModelScope.launch(CoroutineScopes.exceptionHandler) {
            // The package-qualified name is needed: an unqualified call would resolve to this
            // member method and call itself forever.
            com.selrevik.video.viewmodel.createVideoHistory(showIdCode)
        }
    }

    fun playCountIncr(showIdCode: String) {
        viewModelScope.launch(CoroutineScopes.exceptionHandler) {
            com.selrevik.video.viewmodel.playCountIncr(showIdCode)
        }
    }

    fun favoriteCheck(showIdCode: String): LiveData<Result<*>> {
        val liveData = MutableLiveData<Result<*>>()
        viewModelScope.launch(CoroutineScopes.exceptionHandler) {
            com.selrevik.video.viewmodel.favoriteCheck(showIdCode, liveData)
        }
        return liveData
    }

    /**
     * These two run in the caller's coroutine and post to the caller's LiveData, so the caller
     * chooses both the scope and the holder.
     */
    suspend fun favoriteCreate(showIdCode: String, liveData: MutableLiveData<Result<*>>) =
        com.selrevik.video.viewmodel.favoriteCreate(showIdCode, liveData)

    suspend fun favoriteDestroy(showIdCode: String, liveData: MutableLiveData<Result<*>>) =
        com.selrevik.video.viewmodel.favoriteDestroy(showIdCode, liveData)

    @Suppress("UNCHECKED_CAST")
    fun getPlayDetail(showIdCode: String): LiveData<Result<PlayDetailResponse>> {
        // The holder is typed Result<*> to match the shared function. The cast on return is
        // unchecked, so observers depend on that function posting only PlayDetailResponse results.
        val liveData = MutableLiveData<Result<*>>()
        viewModelScope.launch(CoroutineScopes.exceptionHandler) {
            com.selrevik.video.viewmodel.getPlayDetail(showIdCode, liveData)
        }
        return liveData as LiveData<Result<PlayDetailResponse>>
    }

    @Suppress("UNCHECKED_CAST")
    fun getPlayList(showIdCode: String, langId: Int, sourceId: Int, resolution: String): LiveData<Result<PlayListResponse>> {
        // Same pattern as getPlayDetail: the returned holder's type rests on the shared function
        // posting PlayListResponse results.
        val liveData = MutableLiveData<Result<*>>()
        viewModelScope.launch(CoroutineScopes.exceptionHandler) {
            com.selrevik.video.viewmodel.getPlayList(showIdCode, langId, sourceId, resolution, liveData)
        }
        return liveData as LiveData<Result<PlayListResponse>>
    }

    @Suppress("UNCHECKED_CAST")
    fun getPlayInfo(showIdCode: String, playIdCode: String): LiveData<Result<PlayInfoResponse>> {
        // Same pattern again, for PlayInfoResponse results.
        val liveData = MutableLiveData<Result<*>>()
        viewModelScope.launch(CoroutineScopes.exceptionHandler) {
            com.selrevik.video.viewmodel.getPlayInfo(showIdCode, playIdCode, liveData)
        }
        return liveData as LiveData<Result<PlayInfoResponse>>
    }
}
