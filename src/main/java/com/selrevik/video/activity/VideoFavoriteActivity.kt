/*
 * Shows the user's favorite videos in a two-column paged grid, and opens the player detail screen
 * when an item is tapped. The first call of loadData wires up the layout manager, spacing, footer,
 * load-state listener, click handler and pull-to-refresh. Every call, including each refresh,
 * cancels the previous collection job. It then starts a new one that pushes each PagingData from
 * the view model into the adapter. Load states switch the bound page between loading, content and
 * error.
 */
package com.selrevik.video.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PageListBinding2
import app.ui.paging.GridSpacingDecoration
import app.ui.paging.show.ShowAdapter
import app.util.thread.CoroutineScopes
import app.core.video.viewmodel.VideoFavoriteViewModel
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFavoriteActivity : FSBaseActivity() {

    private val binding by lazy { setContentViewBinding<PageListBinding2>(R.layout.page_list_base) }

    private val viewModel by viewModels<VideoFavoriteViewModel>()

    private val adapter = ShowAdapter()

    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.page = Page.EMPTY
        binding.backButton.setOnClickListener { finish() }

        loadData()
    }

    private fun loadData() {
        val layoutManager: GridLayoutManager
        // A null layout manager marks the first call. Later refresh calls skip this block, so
        // listeners and decorations are not added twice.
        if (binding.contentList.layoutManager == null) {
            layoutManager = GridLayoutManager(this, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The position equal to itemCount is the footer added by withLoadStateFooter,
                    // so it spans both columns. For example, with 6 items, position 6 gets span 2.
                    return if (position == adapter.itemCount) layoutManager.spanCount else 1
                }
            }
            binding.contentList.layoutManager = layoutManager
            binding.contentList.addItemDecoration(GridSpacingDecoration(2, 40, true))
            binding.contentList.adapter = adapter.withLoadStateFooter(CommonFooterAdapter {})

            adapter.addLoadStateListener { loadState ->
                when (loadState.refresh) {
                    is LoadState.NotLoading -> {
                        binding.page = Page.CONTENT
                        // The list jumps to the top only after a pull-to-refresh. The check has to
                        // run before isRefreshing is cleared on the next line.
                        if (binding.refreshLayout.isRefreshing) binding.contentList.scrollToPosition(0)
                        binding.refreshLayout.isRefreshing = false
                    }
                    is LoadState.Loading -> {
                        binding.page = Page.LOADING
                    }
                    is LoadState.Error -> {
                        binding.page = Page.ERROR
                    }
                }
            }

            adapter.onItemClick = {
                PlayerDetailActivity.launch(it.showIdCode)
            }

            binding.refreshLayout.setOnRefreshListener {
                loadData()
            }
        }

        // Cancelling first keeps a single collector submitting data, so an old stream cannot
        // overwrite a newer one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(CoroutineScopes.exceptionHandler) {
            withContext(CoroutineScopes.ioContext) {
                // collectLatest cancels an unfinished submitData when the view model emits a newer
                // PagingData.
                viewModel.getVideoFavorite().collectLatest {
                    adapter.submitData(it)
                }
            }
        }
    }
}
