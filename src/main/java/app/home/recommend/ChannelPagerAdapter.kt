package app.home.recommend

import com.selrevik.video.model.Channel

import g.l.d.o_2
import g.l.d.s

class ChannelPagerAdapter(
    fragment: o_2,
    val channels: List<Channel>
) : s(fragment) {

    /**
     * One page per channel, and each page's title is that channel's channelName.
     */
    override fun getCount() = channels.size

    override fun getPageTitle(position: Int): CharSequence? = channels[position].channelName
}
