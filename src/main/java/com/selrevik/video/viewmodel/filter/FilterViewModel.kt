/*
 * Serves the filter screen. The filter options come as a LiveData filled by one launched request.
 * The filtered show list comes as a paged flow.
 */
package com.selrevik.video.viewmodel.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.network2.Result
import com.selrevik.video.http.BaseResponse
import com.selrevik.video.model.ShowItem
import com.selrevik.video.repo.filter.FilterListFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FilterViewModel : ViewModel() {

    fun getFilterCondition(): LiveData<Result<BaseResponse>> {
        val data = MutableLiveData<Result<BaseResponse>>()
        viewModelScope.launch {
            // The LiveData is new for each call and receives whatever loadFilterCondition posts to
            // it.
            loadFilterCondition(data)
        }
        return data
    }

    /**
     * Each call builds a new Pager whose sources use one fixed set of filters. Changing any filter
     * means calling again and collecting the new flow.
     */
    fun getFilterList(channelId: Int, showTypeId: Int, regionId: Int, langId: Int, yearRange: String, sortId: Int): Flow<PagingData<ShowItem>> {
        return Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = FilterListFactory(channelId, showTypeId, regionId, langId, yearRange, sortId)
        ).flow
    }
}
