package com.selrevik.video.repo.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.service.holder.search.SearchServiceHolder
import com.selrevik.video.model.ShowItem
import kotlinx.coroutines.flow.Flow

object SearchRepo {

    /**
     * Pages of the shows found for the keyword; each refresh builds a new source for it.
     */
    fun getSearchData(keyword: String): Flow<PagingData<ShowItem>> {
        return Pager(PagingConfig(pageSize = 10)) {
            SearchPagingSource(SearchServiceHolder.searchApi, keyword)
        }.flow
    }
}
