/*
 * Loads a channel's recommendation feed page by page and flattens each response into one list of
 * block items. Keys work as in the filter source: the first load sends an empty start value, and
 * each later load sends the start value the server returned.
 */
package com.selrevik.video.repo.home

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.service.HomeApi
import com.selrevik.video.http.exception.ErrorResponseException
import com.selrevik.video.http.exception.FailureResponseException
import com.selrevik.video.model.RecommendBlockItem

class RecommendPagingSource(
    private val api: HomeApi,
    private val channelId: Int,
) : PagingSource<String, RecommendBlockItem>() {

    /**
     * Allows consecutive loads with the same key without Paging raising an error.
     */
    override val keyReuseSupported: Boolean
        get() = true

    // A refresh starts again from the first page
    override fun getRefreshKey(state: PagingState<String, RecommendBlockItem>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, RecommendBlockItem> {
        val start = params.key.orEmpty()
        return try {
            val response = api.getRecommend(channelId, start)
            if (response.isSucceed) {
                // The order matters: the banner block comes first, then each section's title
                // followed by its rows. For example, a page with banners and sections of 3 and 2
                // rows gives 1 + 4 + 3 = 8 items.
                val items = mutableListOf<RecommendBlockItem>()
                // This is checked on every page, so any later page that carries banners also gets
                // its own banner block.
                if (response.banners.isNotEmpty()) {
                    items.add(RecommendBlockItem(response.banners))
                }
                response.list.forEach {
                    items.add(RecommendBlockItem(it.title))
                    items.addAll(it.rows)
                }
                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = if (response.hasMore) response.start else null
                )
            } else {
                Log.e(TAG, "load failed: ${response.code}, ${response.msg}, ${response.list}")
                LoadResult.Error(FailureResponseException(0, response.msg))
            }
        } catch (e: Throwable) {
            Log.e(TAG, "load error: $e, ${e.message}")
            LoadResult.Error(ErrorResponseException(e))
        }
    }
}

private const val TAG = "RecommendPagingSource"
