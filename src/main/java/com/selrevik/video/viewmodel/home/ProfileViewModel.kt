/*
 * Starts profile-screen requests in viewModelScope. The accelerator state is posted to the
 * LiveData the caller passes in. The global config has a field of its own.
 */
package com.selrevik.video.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.Result
import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.GlobalConfig
import kotlinx.coroutines.launch

class ProfileViewModel : ViewModel() {
    val globalConfigLiveData = MutableLiveData<GlobalConfig?>()

    fun getGlobalConfig() {
        viewModelScope.launch { loadGlobalConfig() }
    }

    fun getAcceleratorState(data: MutableLiveData<Result<BaseResponse>>) {
        viewModelScope.launch { loadAcceleratorState(data) }
    }
}
