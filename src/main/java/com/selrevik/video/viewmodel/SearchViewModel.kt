/*
 * Each getSearchHistory call loads SearchHistory on the IO context, reads history after the load
 * returns, and assigns the list to historyLiveData back on viewModelScope's main dispatcher.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storage.SearchHistory
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : ViewModel() {
    @JvmField
    val historyLiveData = MutableLiveData<List<String?>?>()

    fun getSearchHistory() {
        viewModelScope.launch {
            historyLiveData.value = withContext(CoroutineScopes.ioContext) {
                SearchHistory.loadHistory()
                SearchHistory.history
            }
        }
    }
}
