/*
 * Holds one set of filter choices and, each time it is invoked, builds a paging source for them
 * over the shared filter API.
 */
package com.selrevik.video.repo.filter

import androidx.paging.PagingSource
import com.selrevik.video.model.ShowItem

class FilterListFactory(
    private val channelId: Int,
    private val showTypeId: Int,
    private val regionId: Int,
    private val langId: Int,
    private val yearRange: String,
    private val sortId: Int,
) : () -> PagingSource<String, ShowItem> {
    /**
     * Returns a new source on every call, because Paging cannot reuse a source after it has been
     * invalidated.
     */
    override fun invoke(): PagingSource<String, ShowItem> =
        FilterListPagingSource(
            FilterRepo.api,
            channelId,
            showTypeId,
            regionId,
            langId,
            yearRange,
            sortId,
        )
}
