/*
 * Sets up the home screen: a pager of two fragments, tabs tied to it by TabLayoutMediator, and a
 * version check whose result goes to an observer. handleVersion shows the update popup, centred
 * over the window, only when the server's version code is higher than the configured one.
 */
package com.selrevik.video.activity

import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.AppConfig
import app.databinding.TabPagerBinding
import app.ui.listener.HomeTabConfigurator
import app.ui.listener.VersionObserver
import com.google.android.material.tabs.TabLayoutMediator
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.R
import com.selrevik.video.fragment.home.ProfileFragment
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.http.response.VersionResponse
import com.selrevik.video.view.popup.VersionUpdatePopup
import com.selrevik.video.viewmodel.home.HomeViewModel

/**
 * The home screen: the Recommend and Profile tabs, and the version check.
 */
class HomeActivity : FSBaseActivity() {

    companion object {
        val TAB_TITLES = intArrayOf(R.string.tab_recommend, R.string.tab_profile)
        val TAB_ICONS = intArrayOf(R.drawable.icon_tab_recommend, R.drawable.icon_tab_profile)

        fun handleVersion(activity: HomeActivity, response: VersionResponse) {
            // A response without an entity shows nothing.
            val info = response.entity ?: return
            // Strictly greater: a server code of 12 against a local 12 shows nothing, while 13
            // shows the popup.
            if (info.versionCode > AppConfig.config.versionCode) {
                VersionUpdatePopup(activity, info).showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
            }
        }
    }

    private val viewModel by viewModels<HomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = setContentViewBinding<TabPagerBinding>(R.layout.tab_pager)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows TAB_TITLES, and every position past 0 gets ProfileFragment,
            // so the titles, the icons and the pages must stay in step.
            override fun getItemCount() = TAB_TITLES.size

            override fun createFragment(position: Int): Fragment = if (position == 0) RecommendFragment() else ProfileFragment()
        }
        // attach links the tabs to the pages, and the configurator receives each tab with its
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, HomeTabConfigurator(this)).attach()
        // The activity is the lifecycle owner, so delivery stops once it is destroyed.
        viewModel.versionLiveData.observe(this, VersionObserver(this))
        viewModel.checkUpdate()
    }
}
