/*
 * Pages the favorite videos as ShowItem, ten per page, from VideoFavoritePagingSourceFactory; each
 * getVideoFavorite call builds a new Pager and so a separate flow.
 */
package app.core.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrevik.video.model.ShowItem
import com.selrevik.video.repo.VideoFavoritePagingSourceFactory
import kotlinx.coroutines.flow.Flow

class VideoFavoriteViewModel : ViewModel() {

    fun getVideoFavorite(): Flow<PagingData<ShowItem>> {
        return Pager(PagingConfig(pageSize = 10), pagingSourceFactory = VideoFavoritePagingSourceFactory).flow
    }
}
