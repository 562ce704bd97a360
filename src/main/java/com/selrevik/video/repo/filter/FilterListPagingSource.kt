/*
 * Loads filtered show lists page by page. Each load sends the fixed filter values and a start key
 * to the API, and the start value in the response becomes the key of the next page. Paging runs
 * forward only.
 */
package com.selrevik.video.repo.filter

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.service.FilterApi
import com.selrevik.video.http.exception.ErrorResponseException
import com.selrevik.video.http.exception.FailureResponseException
import com.selrevik.video.model.ShowItem

class FilterListPagingSource(
    private val api: FilterApi,
    private val channelId: Int,
    private val showTypeId: Int,
    private val regionId: Int,
    private val langId: Int,
    private val yearRange: String,
    private val sortId: Int,
) : PagingSource<String, ShowItem>() {

    /**
     * Lets two loads in a row use the same key, which Paging otherwise reports as an error.
     */
    override val keyReuseSupported: Boolean
        get() = true

    // A refresh starts again from the first page
    override fun getRefreshKey(state: PagingState<String, ShowItem>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ShowItem> {
        // The first load has no key, so it sends an empty start value.
        val start = params.key.orEmpty()
        try {
            val response =
                api.getFilterList(
                    channelId,
                    showTypeId,
                    regionId,
                    langId,
                    yearRange,
                    sortId,
                    start
                )
            return if (response.isSucceed) {
                LoadResult.Page(
                    data = response.list,
                    prevKey = null,
                    nextKey = if (response.hasMore) response.start else null
                )
            } else {
                Log.e(TAG, "load failed: ${response.code}, ${response.msg}, ${response.list}")
                LoadResult.Error(FailureResponseException(0, response.msg))
            }
        } catch (e: Throwable) {
            Log.e(TAG, "load error: $e, ${e.message}")
            return LoadResult.Error(ErrorResponseException(e))
        }
    }
}

private const val TAG = "FilterListPagingSource"
