/*
 * Creates a fresh favorites paging source on each call, since Paging needs a new one after each
 * invalidation.
 */
package com.selrevik.video.repo

import app.service.holder.ShowServiceHolder

object VideoFavoritePagingSourceFactory : () -> VideoFavoritePagingSource {

    override fun invoke(): VideoFavoritePagingSource {
        return VideoFavoritePagingSource(ShowServiceHolder.showApi)
    }
}
