/*
 * Copies the config returned by SystemManager.getConfig into globalConfigLiveData.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.util.SystemManager

suspend fun ProfileViewModel.loadGlobalConfig() {
    globalConfigLiveData.value = SystemManager.getConfig()
}
