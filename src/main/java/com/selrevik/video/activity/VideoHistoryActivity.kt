/*
 * Shows the user's video history as a paged two-column grid, with pull-to-refresh, a load-state
 * footer and a back button that finishes the screen. onCreate shows the empty page and then calls
 * loadData. The first call to loadData wires the grid, adapter, footer and listeners. Every call,
 * including each refresh, cancels the previous paging job and starts a new Pager collection. The
 * adapter's refresh load state switches binding.page between loading, content and error.
 */
package com.selrevik.video.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PageListBaseBinding
import app.ui.paging.GridSpacingDecoration
import app.ui.paging.show.ShowAdapter
import app.util.thread.CoroutineScopes
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.repo.UserRepo
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class VideoHistoryActivity : FSBaseActivity() {
    private val binding: PageListBaseBinding by lazy {
        setContentViewBinding(R.layout.page_list_base)
    }

    private val adapter = ShowAdapter()

    private var loadJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.page = Page.EMPTY

        binding.backButton.setOnClickListener {
            finish()
        }
        loadData()
    }


    private fun loadData() {
        // A null layout manager marks the first call, so a refresh reuses this setup instead of
        // adding a second decoration and duplicate listeners.
        if (binding.contentList.layoutManager == null) {
            val layoutManager = GridLayoutManager(this, 2)
            // The footer row after the last item spans the full width
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The footer from withLoadStateFooter sits at position adapter.itemCount, so
                    // with 20 items, position 20 spans both columns and every item takes one.
                    return if (position == adapter.itemCount) layoutManager.spanCount else 1
                }
            }
            binding.contentList.layoutManager = layoutManager
            binding.contentList.addItemDecoration(GridSpacingDecoration(2, 40, true))

            binding.contentList.adapter =
                adapter.withLoadStateFooter(CommonFooterAdapter { })

            adapter.addLoadStateListener {
                when (it.refresh) {
                    is LoadState.NotLoading -> {
                        binding.page = Page.CONTENT
                        // isRefreshing is true only during a pull-to-refresh, so only a user
                        // refresh scrolls the list back to the top.
                        if (binding.refreshLayout.isRefreshing) {
                            binding.contentList.scrollToPosition(0)
                        }
                        binding.refreshLayout.isRefreshing = false
                    }

                    is LoadState.Loading -> {
                        binding.page =
                            Page.LOADING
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

        // Cancelling first means only one Pager collection submits data to the adapter at a time.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch(CoroutineScopes.exceptionHandler) {
            withContext(CoroutineScopes.ioContext) {
                // The first load fetches 20 items, and later loads fetch 10 each. A new page is
                // requested once the user is within 5 items of the end, and at most 320 items stay
                // in memory.
                Pager(
                    PagingConfig(
                        pageSize = 10,
                        prefetchDistance = 5,
                        enablePlaceholders = false,
                        initialLoadSize = 20,
                        maxSize = 320,
                    ),
                    pagingSourceFactory = UserRepo.getVideoHistory()
                ).flow.collectLatest {
                    // collectLatest drops an unfinished submitData when newer PagingData arrives.
                    adapter.submitData(it)
                }
            }
        }

    }


}
