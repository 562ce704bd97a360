/*
 * Shows a paged list of recommended items for one channel, with loading, error and content page
 * states and pull-to-refresh. createBinding inflates the layout and keeps the binding, and
 * initViews then uses it to wire the paging adapter, its footer and listeners, and start the first
 * request. requestResources collects the view model's paging flow for the current channel id into
 * the adapter. The adapter's refresh state then picks the page shown. The channel is written to
 * the saved state bundle and read back when the view is recreated.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.PageLoadingBinding
import app.home.recommend.RecommendAdapter
import app.util.thread.CoroutineScopes
import com.selrevik.video.viewmodel.home.RecommendViewModel
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.model.Channel
import com.selrevik.video.view.Page
import com.selrevik.video.view.adapter.CommonFooterAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecommendListFragment(channel: Channel = Channel(-1, "")) : FSBaseFragment() {

    var channel: Channel = channel
    private lateinit var binding: PageLoadingBinding
    private val viewModel: RecommendViewModel by viewModels()
    private val adapter = RecommendAdapter()
    private var requestJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        savedInstanceState?.let {
            // The key matches the one written in onSaveInstanceState; the non-null assertion
            // throws if a saved bundle lacks it.
            channel = it.getParcelable<Channel>("channel")!!
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("channel", channel)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        // layout resource of this fragment
        return DataBindingUtil.inflate<PageLoadingBinding>(inflater, R.layout.page_loading, container, false).apply {
            // The binding is lateinit, so createBinding must run before initViews or any request
            // touches views.
            binding = this
        }
    }

    override fun initViews() {
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.adapter = adapter.withLoadStateFooter(CommonFooterAdapter { adapter.retry() })
        binding.recyclerView.setHasFixedSize(true)
        adapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.page = Page.CONTENT
                    // isRefreshing is only true for a pull-to-refresh, so only that case jumps
                    // back to the top before the flag is cleared.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.recyclerView.scrollToPosition(0)
                    }
                    binding.refreshLayout.isRefreshing = false
                }

                is LoadState.Error -> {
                    // Only a failed refresh replaces the whole page. Errors while appending are
                    // shown by the footer, whose retry calls adapter.retry.
                    binding.page = Page.ERROR
                }

                else -> {}
            }
        }
        binding.loadingView.setOnRetryListener {
            requestResources()
        }
        binding.refreshLayout.setOnRefreshListener {
            requestResources()
        }
        requestResources()

        binding.page = Page.LOADING
        adapter.showClickListener = {
            PlayerDetailActivity.launch(
                it.showIdCode,
            )
        }
    }

    override fun loadData() {

    }

    private fun requestResources() {
        // Cancelling the earlier job keeps a single collection feeding the adapter when retry or
        // refresh fire repeatedly.
        requestJob?.cancel()
        requestJob = lifecycleScope.launch(CoroutineScopes.exceptionHandler) {
            withContext(CoroutineScopes.ioContext) {
                viewModel.getRecommendResources(channel.channelId)
                    .collectLatest {
                        adapter.submitData(it)
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
