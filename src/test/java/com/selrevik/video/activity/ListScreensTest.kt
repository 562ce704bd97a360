/*
 * Drives the search, filter, watch history and favourites screens against the test server, opening
 * each one from the home header or with an explicit intent. Results are read from the paged
 * adapter's snapshot, not from drawn rows. shows finds the ShowAdapter inside a ConcatAdapter and
 * maps its items to show ids, giving an empty list while there is no adapter. fromHome and
 * openedDetail take the next started intent from the application shadow, so successive calls
 * consume intents in start order. setUp clears server failures and the in-memory search history
 * before each test.
 */
package com.selrevik.video.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiServiceTest
import app.json.JsonListParser
import app.service.holder.ShowServiceHolder
import app.storage.SearchHistory
import app.storage.SessionStore
import app.ui.paging.show.ShowAdapter
import com.selrevik.video.R
import com.selrevik.video.repo.UserRepo
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.activity.filter.FilterActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Search, filter, watch history and favourites, each started as its callers start it, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ListScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The default intent targets the type itself with no extras; callers pass the intent a
     * previous screen started, to open it as that screen asked.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private fun shows(list: RecyclerView) =
        ((list.adapter as? ConcatAdapter)?.adapters?.first { it is ShowAdapter } as ShowAdapter?)?.snapshot()?.items?.map { it.showIdCode }.orEmpty()

    /**
     * Takes the next started intent off the queue, so each call sees a later one.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** Starts the app and taps a view of the home page's header; returns the screen it asks for. */
    private fun fromHome(viewId: Int): Intent {
        val home = startApp()
        runUntil { "Movies" in visibleTexts(home.window.decorView) }
        home.findViewById<View>(viewId).performClick()
        // The tapped header view starts the next screen, and its intent is returned so start can
        // rebuild it.
        return nextStarted()
    }

    private fun openedDetail(): String? = nextStarted().run {
        // Fails unless the detail screen was the one started; returns the show id it was asked to
        // open.
        assertEquals(PlayerDetailActivity::class.java.name, component!!.className)
        getStringExtra("show_id_code")
    }

    @Before
    fun setUp() {
        ApiServiceTest.server.failing.clear()
        // Loads the stored history and then empties the in-memory list, so each test starts with
        // no keywords.
        SearchHistory.loadHistory()
        SearchHistory.history.clear()
    }

    private fun search(activity: Activity, keyword: String) {
        val input = activity.findViewById<EditText>(R.id.searchInput)
        input.setText(keyword)
        // Sends the search action as the keyboard would, which is what triggers the screen's
        // search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchPagesKeepsHistoryAndOpensDetail() {
        val first = start(SearchActivity::class.java, fromHome(R.id.searchInput))
        search(first, "an")
        // pageSize 4 on the server: the second page comes as the grid shows the first
        runUntil { shows(first.findViewById(R.id.content_list)) == listOf("m1", "m3", "m5", "s2", "a1", "a2") }
        // Only the load-state footer after the last show spans the row
        val spans = (first.findViewById<RecyclerView>(R.id.content_list).layoutManager as GridLayoutManager).spanSizeLookup
        // Positions 0 and 5 are the first and sixth shows and take one span each; position 6 is
        // the footer and takes two.
        assertEquals(listOf(1, 1, 2), listOf(0, 5, 6).map { spans.getSpanSize(it) })
        first.findViewById<View>(R.id.back_button).performClick()
        assertTrue(first.isFinishing)

        // A fresh search screen must show the saved keyword as a single history row.
        val again = start(SearchActivity::class.java)
        val history = again.findViewById<RecyclerView>(R.id.recommend_list)
        runUntil { history.childCount == 1 }
        // Tapping the history row fills the input and runs that search again.
        history.getChildAt(0).performClick()
        assertEquals("an", again.findViewById<EditText>(R.id.searchInput).text.toString())
        val results = again.findViewById<RecyclerView>(R.id.content_list)
        runUntil { shows(results).size == 6 && results.childCount > 0 }
        results.getChildAt(0).performClick()
        assertEquals("m1", openedDetail())
    }

    @Test
    fun shortRepeatedKeywordsAndHistoryLimit() {
        val activity = start(SearchActivity::class.java)
        val results = activity.findViewById<RecyclerView>(R.id.content_list)
        // A one-letter keyword: after idling, neither history nor results change, and the history
        // panel's parent stays shown.
        search(activity, "a")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(emptyList(), emptyList<String>()), listOf(SearchHistory.history, shows(results)))
        assertTrue((activity.findViewById<View>(R.id.recommend_list).parent as View).isShown)

        search(activity, "harbor")
        runUntil { shows(results) == listOf("m1", "m5") }
        // Counts only refreshes that start after the first results are in, so a repeated keyword
        // can be checked for not reloading.
        var reloads = 0
        ((results.adapter as ConcatAdapter).adapters[0] as ShowAdapter).addLoadStateListener {
            if (it.refresh is LoadState.Loading) reloads++
        }
        search(activity, "harbor")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The same keyword again: no new refresh, and the history holds it once.
        assertEquals(listOf(0, listOf("harbor")), listOf(reloads, SearchHistory.history))

        // At most 12, newest first; a keyword searched again moves to the front
        ('a'..'m').forEach { search(activity, "k$it") }
        // Thirteen keywords, ka to km, push ka out and leave 12. Searching kd again then moves it
        // to the front, giving kd followed by km down to kb without kd, which is 1 + 11 = 12
        // entries.
        search(activity, "kd")
        val expected = listOf("kd") + ('m' downTo 'b').map { "k$it" }.minus("kd")
        assertEquals(expected, SearchHistory.history)
        // The same list must also be persisted as JSON under that key.
        assertEquals(expected, JsonListParser.fromJsonList(
            SearchHistory.storage.getString("resource-search-history", null), String::class.java))
    }

    private fun openFilter(channelId: Int) =
        start(FilterActivity::class.java, Intent(app, FilterActivity::class.java).putExtra("channelId", channelId))

    /**
     * The option buttons of one filter group, in layout order; the !! fails if itemViews lacks
     * that group.
     */
    private fun row(activity: FilterActivity, group: Int) =
        activity.filterView.itemViews[group]!!.findViewById<RadioGroup>(R.id.optionGroup).children.map { it as RadioButton }.toList()

    private fun choose(activity: FilterActivity, group: Int, label: String) = row(activity, group).first { it.text == label }.performClick()

    private fun labels(activity: FilterActivity, group: Int) = row(activity, group).map { it.text.toString() }

    /**
     * single fails unless exactly one option in the group is checked.
     */
    private fun checked(activity: FilterActivity, group: Int) = row(activity, group).single { it.isChecked }.text.toString()

    @Test
    fun filterConditionsReloadTheGrid() {
        val activity = start(FilterActivity::class.java, fromHome(R.id.imageSearch))
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The grid's order before any condition is chosen.
        runUntil { shows(grid) == listOf("m1", "m5", "m3", "m2", "m4") }
        // Group indexes run 0 channel, 1 sort, 2 language, 3 region, 4 type, 5 year; the "all"
        // labels come from string resources.
        assertEquals(listOf("Movies", "Series", "Anime"), labels(activity, 0))
        assertEquals(listOf("Hot", "Latest", "Top rated"), labels(activity, 1))
        assertEquals(listOf(app.getString(R.string.lang_all), "English", "Chinese", "Japanese"), labels(activity, 2))
        assertEquals(listOf(app.getString(R.string.region_all), "USA", "China", "Japan"), labels(activity, 3))
        assertEquals(listOf(app.getString(R.string.type_all), "Action", "Comedy"), labels(activity, 4))
        assertEquals(listOf(app.getString(R.string.year_all), "2020-2024", "2010-2019", "Earlier"), labels(activity, 5))

        // Each choice narrows the grid further: USA keeps three shows, and 2010-2019 then keeps
        // one.
        choose(activity, 3, "USA")
        runUntil { shows(grid) == listOf("m1", "m5", "m2") }
        choose(activity, 5, "2010-2019")
        runUntil { shows(grid) == listOf("m2") }
        choose(activity, 0, "Series")
        // Switching channel replaces the type options with that channel's own.
        assertEquals(listOf(app.getString(R.string.type_all), "Drama", "Crime"), labels(activity, 4))
        // Also waits for a view holder at adapter position 1, the row clicked below.
        runUntil { shows(grid) == listOf("s1") && grid.findViewHolderForAdapterPosition(1) != null }

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("s1", openedDetail())
        // The right image opens search, and the left image closes the filter screen.
        activity.findViewById<View>(R.id.rightImage).performClick()
        assertEquals(SearchActivity::class.java.name, nextStarted().component!!.className)
        activity.findViewById<View>(R.id.leftImage).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun filterChannelAndYearValues() {
        val anime = openFilter(3)
        runUntil { shows(anime.findViewById(R.id.recyclerView)) == listOf("a1", "a2") }
        assertEquals(listOf("Anime", app.getString(R.string.type_all) + ",Adventure"),
            listOf(checked(anime, 0), labels(anime, 4).joinToString(",")))

        // An id that is none of the channels picks the first
        val unknown = openFilter(7)
        // The fallback channel shows the same five shows as the first channel.
        runUntil { shows(unknown.findViewById(R.id.recyclerView)).size == 5 }
        assertEquals("Movies", checked(unknown, 0))
        choose(unknown, 5, "Earlier")
        runUntil { shows(unknown.findViewById(R.id.recyclerView)) == listOf("m3") }
    }

    @Test
    fun historyAndFavouritesOfTheUser() {
        // Registers a new user with the code the server logged, stores its session, then creates
        // two history records and one favourite through the APIs.
        runBlocking {
            val email = "lists@video.example"
            UserRepo.emailRegisterVCode(email)
            // The code is the last six characters of the server's log line for that address.
            val code = ApiServiceTest.server.log.last { it.startsWith("e-mail code for $email") }.takeLast(6)
            SessionStore.setUserInfo(UserRepo.emailRegister(email, "secret1", code).entity)
            UserRepo.api.createRecord("m3")
            UserRepo.api.createRecord("m1")
            ShowServiceHolder.showApi.createFavorite("m5")
        }
        val history = start(VideoHistoryActivity::class.java).findViewById<RecyclerView>(R.id.content_list)
        // Records come most recent first: m1 was created after m3.
        runUntil { shows(history) == listOf("m1", "m3") && history.childCount > 0 }
        history.getChildAt(0).performClick()
        assertEquals("m1", openedDetail())

        val favorites = start(VideoFavoriteActivity::class.java).findViewById<RecyclerView>(R.id.content_list)
        runUntil { shows(favorites) == listOf("m5") }
        // Removed on the server while the screen still shows it, so only a refresh can show the
        // change.
        runBlocking { ShowServiceHolder.showApi.destroyFavorite("m5") }
        // A pull on the list
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(favorites.parent) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        runUntil { shows(favorites).isEmpty() }
    }
}
