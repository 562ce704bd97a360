package com.selrevik.video.repo.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.service.holder.search.SearchServiceHolder
import com.selrevik.video.model.ShowItem
import kotlinx.coroutines.flow.Flow

object SearchRepo {
    /**
     * The results for one keyword, paged as the history and favourite lists are.
     */
    fun getSearchData(keyword: String): Flow<PagingData<ShowItem>> =
        Pager(
            PagingConfig(pageSize = 10, prefetchDistance = 5, enablePlaceholders = false, initialLoadSize = 20, maxSize = 320),
            pagingSourceFactory = { SearchPagingSource(SearchServiceHolder.searchApi, keyword) }
        ).flow
}
