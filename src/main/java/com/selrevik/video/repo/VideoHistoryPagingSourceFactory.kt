/*
 * Builds a new history paging source on each call from UserRepo's shared api.
 */
package com.selrevik.video.repo

object VideoHistoryPagingSourceFactory : () -> VideoHistoryPagingSource {

    override fun invoke(): VideoHistoryPagingSource {
        return VideoHistoryPagingSource(UserRepo.api)
    }
}
