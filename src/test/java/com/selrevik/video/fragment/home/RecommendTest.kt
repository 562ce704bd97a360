/*
 * Robolectric tests for the home recommend page: channel tabs, the search entries, the banner,
 * opening a show's detail, paging each channel's feed, and the error, retry and pull-to-refresh
 * flow. The shared test server logs each request and fails any path placed in its failing set.
 * feedRequests reads that log to count requests for channel 1's feed at a given start offset,
 * which is how the tests see paging and refreshes happen.
 */
package com.selrevik.video.fragment.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiServiceTest
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.activity.find
import com.selrevik.video.activity.runUntil
import com.selrevik.video.activity.startApp
import com.selrevik.video.activity.visibleTexts
import com.stx.xhb.xbanner.XBanner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendTest {
    private val server = ApiServiceTest.server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // The failing set lives on the shared server, so it is cleared before every test;
        // otherwise the failure that the error test sets would carry over.
        server.failing.clear()
    }

    /**
     * The start value must be followed by a comma or closing brace, so "2" matches start=2 but not
     * start=20, and an empty start matches only a first-page request with no offset.
     */
    private fun feedRequests(start: String) =
        server.log.count { it.startsWith("index/mobile ") && "channel_id=1" in it && Regex("start=$start[,}]") in it }

    /**
     * Finds the visible TextView with exactly this text, then walks up its parents to the first
     * view that has a click listener, because list items and banner pages may handle clicks on a
     * container rather than on the text itself.
     */
    private fun clickText(root: View, text: String) {
        var view: View = find(root, TextView::class.java).first { it.isShown && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun channelsAsTabsEachWithItsPagedFeedAndATapOpensTheShow() {
        val root = startApp().window.decorView
        // Waits until the channel tabs and the first feed's items have loaded.
        runUntil { visibleTexts(root).containsAll(listOf("Movies", "Series", "Anime", "Hot movies", "Iron Harbor")) }
        root.findViewById<View>(R.id.searchInput).performClick()
        assertEquals("com.selrevik.video.activity.SearchActivity", shadowOf(app).nextStartedActivity.component!!.className)
        root.findViewById<View>(R.id.imageSearch).performClick()
        // The search icon passes channel id 1, the same channel that feedRequests filters on.
        assertEquals(1, shadowOf(app).nextStartedActivity.getIntExtra("channelId", 0))
        val banner = find(root, XBanner::class.java).first()
        assertEquals(2, banner.adapter!!.count)
        clickText(root, "Iron Harbor")
        val detail = shadowOf(app).nextStartedActivity
        assertEquals("com.selrevik.video.activity.detail.PlayerDetailActivity", detail.component!!.className)
        assertEquals("m1", detail.getStringExtra("show_id_code"))
        // The detail screen is built from the captured intent to check that it loads the show's
        // description.
        val shown = Robolectric.buildActivity(PlayerDetailActivity::class.java, detail).setup().get().window.decorView
        runUntil { "A dock worker takes on a smuggling ring." in visibleTexts(shown) }
        banner.getChildAt(1).performClick()
        assertEquals("m5", shadowOf(app).nextStartedActivity.getStringExtra("show_id_code"))
        val lists = find(root, RecyclerView::class.java).filter { it.id == R.id.recyclerView }
        // Each check scrolls every feed list to its last item to trigger the next page; it passes
        // once a start=2 request is logged and the "No more" footer is visible.
        runUntil { lists.forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }; feedRequests("2") > 0 && "No more" in visibleTexts(root) }
    }

    @Test
    fun errorStateRetriesAndPullRefreshes() {
        server.failing.add("index/mobile")
        val root = startApp().window.decorView
        // Every feed asked so far, Movies among them, shows its error before any is retried
        runUntil { feedRequests("") > 0 && find(root, View::class.java).count { it.id == R.id.message && it.isShown } == server.log.count { it.startsWith("index/mobile ") } }
        server.failing.clear()
        // Clicking a feed's error message retries that feed, now that requests succeed.
        find(root, View::class.java).filter { it.id == R.id.message && it.isShown }.forEach { it.performClick() }
        runUntil { "Hot movies" in visibleTexts(root) }
        val requests = feedRequests("")
        val refresh = find(root, SwipeRefreshLayout::class.java).first { it.isShown }
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called, the same call a pull gesture makes;
        // if the library renames that field, getDeclaredField throws NoSuchFieldException.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        // A refresh reloads from the first page, so the count of requests without an offset must
        // grow.
        runUntil { feedRequests("") > requests }
        assertTrue(find(root, RecyclerView::class.java).any { it.id == R.id.recyclerView && it.adapter!!.itemCount > 0 })
    }
}
