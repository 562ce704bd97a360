/*
 * Runs the search screen, which has a four-column grid of past keywords and a two-column paged
 * grid of results. onCreate wires the input controls, then calls loadHistory and
 * loadSearchContent. loadSearchContent sets up the results list on its first call only. After
 * that, for a new keyword of at least two characters, it moves the keyword to the front of the
 * stored history, redraws the history grid and starts a paging collection. lastKeyword and
 * searchJob carry state between calls, so a repeated keyword is skipped and an older search is
 * cancelled.
 */
package com.selrevik.video.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.FragmentPageBinding
import app.storage.SearchHistory
import app.json.JsonListParser
import app.ui.listener.SearchEditorActionListener
import app.ui.listener.SearchTextWatcher
import app.ui.paging.GridSpacingDecoration
import app.ui.paging.adapter.SearchHistoryAdapter
import app.ui.paging.show.ShowAdapter
import app.util.thread.CoroutineScopes
import com.selrevik.video.FSApplication
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.repo.search.SearchRepo
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import com.selrevik.video.viewmodel.SearchViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class SearchActivity : FSBaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, which happens at the
     * first binding use in onCreate.
     */
    private val binding by lazy {
        setContentViewBinding<FragmentPageBinding>(R.layout.fragment_page)
    }
    private val viewModel: SearchViewModel by viewModels()

    private val historyAdapter = SearchHistoryAdapter()
    private val searchAdapter = ShowAdapter()

    private var lastKeyword: String? = null
    private var searchJob: Job? = null

    companion object {
        fun launch() {
            val intent = Intent()
            intent.setClass(FSApplication.getApp(), SearchActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            FSApplication.getApp().startActivity(intent)
        }

        fun getBindingOf(activity: SearchActivity) = activity.binding
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.page = Page.EMPTY
        binding.hasMore = true
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.searchLayout!!.headerText.setOnClickListener {
            loadSearchContent()
        }
        binding.searchLayout!!.searchInput.setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )
        binding.searchLayout!!.clearButton.setOnClickListener {
            binding.searchLayout!!.searchInput.text = null
        }
        binding.searchLayout!!.searchInput.addTextChangedListener(SearchTextWatcher(this))

        loadHistory()
        // This first call runs the one-time list setup even when the input is empty, because setup
        // comes before the keyword checks.
        loadSearchContent()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadHistory() {
        // loadHistory runs again after each new search, and this null check keeps the layout
        // manager, adapter and click handler from being reassigned.
        if (binding.recommendList.layoutManager == null) {
            binding.recommendList.layoutManager = GridLayoutManager(this, 4)
            binding.recommendList.adapter = historyAdapter

            historyAdapter.onItemClick = {
                binding.searchLayout!!.searchInput.setText(it)
                loadSearchContent()
            }
        }

        viewModel.getSearchHistory()

        // Every emission replaces the adapter's data and redraws the whole grid.
        viewModel.historyLiveData.observe(this) { history ->
            historyAdapter.setData(history)
            historyAdapter.notifyDataSetChanged()
        }
    }

    internal fun loadSearchContent() {
        if (binding.contentList.layoutManager == null) {
            val manager = GridLayoutManager(this, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Position itemCount is the load-state footer that withLoadStateFooter
                    // appends, so it spans the full row. With 6 results, position 6 is the footer
                    // and takes both columns.
                    return if (position == searchAdapter.itemCount) {
                        manager.spanCount
                    } else {
                        1
                    }
                }
            }

            binding.contentList.layoutManager = manager
            binding.contentList.addItemDecoration(
                GridSpacingDecoration(2, 40, true)
            )
            binding.contentList.adapter = searchAdapter.withLoadStateFooter(CommonFooterAdapter {
            })

            searchAdapter.addLoadStateListener { loadState ->
                when (loadState.refresh) {
                    is LoadState.NotLoading -> {
                        binding.page = Page.CONTENT
                        if (binding.refreshLayout.isRefreshing) {
                            binding.contentList.scrollToPosition(0)
                        }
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

            searchAdapter.onItemClick = {
                PlayerDetailActivity.launch(it.showIdCode)
            }

            binding.refreshLayout.setOnRefreshListener {
                loadSearchContent()
            }
        }

        val keyword = binding.searchLayout!!.searchInput.text.toString()
        // A keyword such as "a" returns here without touching history, the job or the refresh
        // spinner.
        if (keyword.length < 2) {
            return
        }
        if (lastKeyword == keyword) {
            binding.refreshLayout.isRefreshing = false
            return
        }

        // Most recent keyword goes first; the list keeps at most 12 entries
        SearchHistory.loadHistory()
        val historyList = SearchHistory.history
        // An existing keyword moves to the front, so [b, c] with keyword c becomes [c, b]. A new
        // keyword is inserted at index 0, and if that makes 13 entries, index 12 (the oldest) is
        // dropped.
        if (historyList.contains(keyword)) {
            historyList.remove(keyword)
            historyList.add(0, keyword)
        } else {
            historyList.add(0, keyword)
            if (historyList.size > 12) {
                historyList.removeAt(12)
            }
        }
        // The list is saved as JSON before loadHistory reloads it, so the history grid shows the
        // new order.
        SearchHistory.storage.putString("resource-search-history", JsonListParser.toJson(historyList))
        loadHistory()

        binding.hasMore = false
        lastKeyword = keyword
        // Cancelling the previous job stops an older keyword's flow from submitting pages after
        // the new search starts.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(CoroutineScopes.exceptionHandler) {
            withContext(CoroutineScopes.ioContext) {
                // collectLatest cancels a pending submitData when a newer PagingData arrives, so
                // the adapter always follows the latest emission.
                SearchRepo.getSearchData(keyword).collectLatest {
                    searchAdapter.submitData(it)
                }
            }
        }
    }

}
