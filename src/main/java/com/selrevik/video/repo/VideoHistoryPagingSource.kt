/*
 * Pages through the user's watch records from UserApi, moving only forward with a server cursor
 * string as the key. Each success yields a page that continues from the returned start until
 * hasMore is false. Unsuccessful responses and thrown errors are both logged and returned as
 * LoadResult.Error, so the Pager sees a failure rather than a crash.
 */
package com.selrevik.video.repo

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.service.UserApi
import com.selrevik.video.http.exception.ErrorResponseException
import com.selrevik.video.http.exception.FailureResponseException
import com.selrevik.video.http.response.VideoHistoryResponse
import com.selrevik.video.model.ShowItem

class VideoHistoryPagingSource(private val api: UserApi) : PagingSource<String, ShowItem>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ShowItem> {
        return try {
            // The first load arrives with a null key and is requested as an empty cursor.
            val start = params.key ?: ""
            val response: VideoHistoryResponse = api.getRecordList(start)
            if (response.isSucceed) {
                LoadResult.Page(
                    data = response.list,
                    prevKey = null,
                    nextKey = if (response.hasMore) {
                        // This server-issued cursor may repeat, which keyReuseSupported below
                        // tolerates.
                        response.start
                    } else {
                        null
                    }
                )
            } else {
                Log.e(
                    "VideoHistoryPS",
                    "load failed: ${response.code}, ${response.msg}, ${response.list}"
                )
                LoadResult.Error(
                    FailureResponseException(
                        0,
                        response.msg
                    )
                )
            }
        } catch (e: Throwable) {
            Log.e("VideoHistoryPS", "load error: $e, ${e.message}")
            LoadResult.Error(ErrorResponseException(e))
        }
    }

    /**
     * Lets Paging accept two successive loads with an identical key instead of throwing.
     */
    override val keyReuseSupported: Boolean get() {
        return true
    }

    // A refresh starts again from the first page
    override fun getRefreshKey(state: PagingState<String, ShowItem>): String? = null
}
