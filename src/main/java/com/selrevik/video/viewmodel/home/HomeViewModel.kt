/*
 * Runs the update check in viewModelScope and posts its result to versionLiveData, a single holder
 * that every check writes to.
 */
package com.selrevik.video.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.Result
import com.selrevik.video.http.BaseResponse
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    val versionLiveData = MutableLiveData<Result<BaseResponse>>()

    fun checkUpdate() {
        viewModelScope.launch { loadUpdateCheck(versionLiveData) }
    }
}
