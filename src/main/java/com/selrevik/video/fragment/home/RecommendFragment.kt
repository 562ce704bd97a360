/*
 * Shows the channels as a pager of feed pages with a tab indicator above it. A load sets the page
 * state to LOADING and asks the view model for channels. The observer then builds the pager
 * adapter and indicator from a successful result and shows the content; any other result shows the
 * error page, whose retry runs the same load again. The search icon opens the filter screen for
 * the channel on screen, but only after the channels have loaded.
 */
package com.selrevik.video.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.databinding.PageHeaderBinding
import app.filter.ui.SearchClickListener
import app.home.recommend.ChannelPagerAdapter
import app.network2.SuccessResult
import app.recommend.tabs.RecommendNavigator
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.R
import com.selrevik.video.activity.filter.FilterActivity
import com.selrevik.video.view.Page
import com.selrevik.video.viewmodel.home.RecommendViewModel
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The Recommend tab: the channels as tabs over one feed page per channel.
 */
class RecommendFragment : FSBaseFragment() {

    lateinit var binding: PageHeaderBinding
    private val viewModel: RecommendViewModel by viewModels()

    /**
     * Stores the inflated binding in the field that initViews and the observer read, so this must
     * run before initViews.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding =
        DataBindingUtil.inflate<PageHeaderBinding>(inflater, R.layout.page_header, container, false).also { binding = it }

    override fun initViews() {
        binding.searchInput.setOnClickListener(SearchClickListener)
        binding.root.findViewById<View>(R.id.imageSearch).setOnClickListener {
            // Until channels load, the pager has no ChannelPagerAdapter, so the click does
            // nothing.
            val adapter = binding.viewPager.adapter as? ChannelPagerAdapter ?: return@setOnClickListener
            // currentItem indexes the same channel list the adapter was built from.
            startActivity(Intent(requireContext(), FilterActivity::class.java)
                .putExtra("channelId", adapter.channels[binding.viewPager.currentItem].channelId))
        }
        binding.loadingView.setOnRetryListener { loadChannels() }
        // Observed with the view's lifecycle, so delivery stops when the fragment's view is
        // destroyed.
        viewModel.channelLiveData.observe(viewLifecycleOwner) { result ->
            if (result is SuccessResult) {
                val channels = result.data.list
                binding.viewPager.adapter = ChannelPagerAdapter(childFragmentManager, channels)
                binding.indicator.navigator = CommonNavigator(requireContext()).apply {
                    // The navigator gets a copy of the list, while the pager adapter keeps the
                    // original.
                    adapter = RecommendNavigator(this@RecommendFragment, ArrayList(channels))
                }
                // Ties the indicator's selection to page scrolls, once both the adapter and the
                // navigator are set.
                ViewPagerHelper.bind(binding.indicator, binding.viewPager)
                binding.setPage(Page.CONTENT)
            } else {
                binding.setPage(Page.ERROR)
            }
        }
        // The first load starts after the click handlers and the observer are in place.
        loadChannels()
    }

    private fun loadChannels() {
        binding.setPage(Page.LOADING)
        viewModel.getChannelList()
    }
}
