/*
 * Loads search results for one keyword from the search API, one page at a time, keyed by the
 * server's cursor string. Each successful response becomes a page whose next key is the returned
 * cursor while the server reports more. A failed response or any thrown error becomes an error
 * result instead of a page.
 */
package com.selrevik.video.repo.search

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.service.SearchApi
import com.selrevik.video.http.exception.ErrorResponseException
import com.selrevik.video.http.exception.FailureResponseException
import com.selrevik.video.model.ShowItem

class SearchPagingSource(private val api: SearchApi, private val keyword: String) : PagingSource<String, ShowItem>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ShowItem> {
        return try {
            // Keys are server cursors, and the first page is requested with an empty key.
            val response = api.search(keyword, params.key.orEmpty())
            if (response.isSucceed) {
                // Loading only goes forward: prevKey is always null.
                LoadResult.Page(
                    data = response.list,
                    prevKey = null,
                    nextKey = if (response.hasMore) response.start else null
                )
            } else {
                Log.e(TAG, "load failed: ${response.code}, ${response.msg}, ${response.list}")
                // The server's code is only logged; the exception carries 0 and the server's
                // message.
                LoadResult.Error(FailureResponseException(0, response.msg))
            }
        } catch (e: Throwable) {
            Log.e(TAG, "load error: $e, ${e.message}")
            LoadResult.Error(ErrorResponseException(e))
        }
    }

    // A refresh starts again from the first page
    override fun getRefreshKey(state: PagingState<String, ShowItem>): String? = null
}

private const val TAG = "SearchPagingSource"
