/*
 * On each call, builds a new recommendation paging source for one channel, since Paging needs a
 * new source after every invalidation.
 */
package com.selrevik.video.repo.home

import androidx.paging.PagingSource
import com.selrevik.video.model.RecommendBlockItem
import app.service.holder.feed.HomeServiceHolder

class RecommendFactory(private val channelId: Int) : () -> PagingSource<String, RecommendBlockItem> {
    override fun invoke(): PagingSource<String, RecommendBlockItem> =
        RecommendPagingSource(HomeServiceHolder.homeApi, channelId)
}
