/*
 * Backs the recommend page. The channel list goes into channelLiveData, which every load call
 * shares. Each channel's blocks come as a paged flow.
 */
package com.selrevik.video.viewmodel.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.network2.Result
import com.selrevik.video.http.response.home.ChannelListResponse
import com.selrevik.video.model.RecommendBlockItem
import com.selrevik.video.repo.home.RecommendFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RecommendViewModel : ViewModel() {
    val channelLiveData = MutableLiveData<Result<ChannelListResponse>>()

    fun getChannelList() {
        viewModelScope.launch { getChannelListInto(channelLiveData) }
    }

    /**
     * A new Pager for each call, with sources made by RecommendFactory for that channel. Collect
     * the returned flow; calling again starts the list over.
     */
    fun getRecommendResources(channelId: Int): Flow<PagingData<RecommendBlockItem>> =
        Pager(PagingConfig(pageSize = 10), pagingSourceFactory = RecommendFactory(channelId)).flow
}
