/*
 * Gives a pager one RecommendListFragment per Channel and titles each page with that channel's
 * name, so the page count always equals the list size.
 */
package app.home.recommend

import com.selrevik.video.fragment.home.RecommendListFragment
import com.selrevik.video.model.Channel

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ChannelPagerAdapter(
    fragmentManager: FragmentManager,
    val channels: List<Channel>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getCount() = channels.size

    /**
     * Each call builds a new fragment for the channel at that index.
     */
    override fun getItem(position: Int) = RecommendListFragment(channels[position])

    override fun getPageTitle(position: Int): CharSequence? = channels[position].channelName
}
