/*
 * Calls the real API services against a local stub backend under Robolectric and checks the
 * answers against the stub's data file. The backend starts once, lazily, and publishes its URL in
 * a system property before the first request. setUp runs before each test, so the application and
 * config are set and the session is empty. Tests that need a user log in with the demo account
 * themselves.
 */
package app.api

import android.app.Application
import app.api.service.ConfigApi
import app.config.AppConfig
import app.network2.ApiClient
import app.service.holder.ConfigServiceHolder
import app.service.holder.ShowServiceHolder
import app.service.holder.VersionServiceHolder
import app.service.holder.feed.HomeServiceHolder
import app.startup.AppHolder
import app.storage.SessionStore
import backend.BackendServer
import com.selrevik.video.repo.UserRepo
import com.selrevik.video.util.SystemManager
import com.selrevik.video.util.config.ConfigManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {
    companion object {
        // One server per JVM, since ApiClient reads the base URL once
        val server by lazy {
            // Port 0 lets the system choose a free port, so the URL is known only after start and
            // is published right after it.
            BackendServer(0, Path.of("stubs/backend/data.json")).apply { start(); System.setProperty("video.api.url", url()) }
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppHolder.initApplication(app)
        // The application and config are set before the server is touched, so every service built
        // afterwards sees them.
        ConfigManager.init(AppConfig.Builder().apply { application = app; appName = "video"; versionCode = 8; versionName = "1.5" }.build())
        server
        // Each test starts logged out; only tests that call login() have a user.
        SessionStore.setUserInfo(null)
    }

    /**
     * entity!! fails the test at once if the demo login returns no user.
     */
    private fun login() = runBlocking { SessionStore.setUserInfo(UserRepo.emailLogin("demo@video.example", "demo123").entity!!) }

    @Test
    fun config() = runBlocking {
        val identity = ConfigServiceHolder.configApi.getIdentity()
        // The stub's identity is a 32-character string.
        assertTrue(identity.isSucceed && identity.oid.length == 32)
        SystemManager.setIdentity(identity.oid)
        // getConfig fetches once and caches, so this reads the stub's config after the identity
        // has been stored.
        assertEquals(1, SystemManager.getConfig()!!.activityCnAcceleratorEnabled)
    }

    @Test
    fun home() = runBlocking {
        assertEquals(3, HomeServiceHolder.homeApi.getChannelList().list.size)
        val first = HomeServiceHolder.homeApi.getRecommend(1, "")
        // The first recommend page has two banners, two blocks, cursor "2" and more = 1. Passing
        // that cursor back gives the last page.
        assertEquals(listOf(2, 2, "2", 1), listOf(first.banners.size, first.list.size, first.start, first.more))
        assertEquals(3, first.list[0].rows[0].cells.size)
        val last = HomeServiceHolder.homeApi.getRecommend(1, first.start)
        assertEquals(listOf(0, 1, 0, "Classic"), listOf(last.banners.size, last.list.size, last.more, last.list[0].title!!.title))
    }

    @Test
    fun show() = runBlocking {
        val api = ShowServiceHolder.showApi
        val detail = api.getDetail("m1").entity!!
        assertEquals(listOf("Line A", "Line B"), detail.playSources.map { it.sourceName })
        val play = api.getPlayList("m1", 2, 2, "1080P").list.single()
        // The URL tail echoes the show code and the arguments passed to getPlayList.
        assertTrue(api.getPlayInfo("m1", play.playIdCode).entity!!.playUrl.endsWith("/m1/2/2/1080P/1.m3u8"))
        api.incrementPlayCount("m1")
        // The stub keeps state between calls, so the hot count rises by exactly one after the
        // increment.
        assertEquals(detail.hot + 1, api.getDetail("m1").entity!!.hot)
        // The favourite calls below need a logged-in session.
        login()
        assertTrue(api.createFavorite("m2").isSucceed)
        assertEquals(1, api.checkFavorite("m2").favorite)
        // An empty cursor asks for the first favourites page, whose first entry is the show just
        // added.
        assertEquals("m2", api.getFavoriteList("").list[0].showIdCode)
        api.destroyFavorite("m2")
        // favorite is 1 while the show is a favourite and 0 after destroy.
        assertEquals(0, api.checkFavorite("m2").favorite)
    }

    @Test
    fun version() = runBlocking {
        // The stub offers version code 9.
        assertEquals(9, VersionServiceHolder.versionApi.checkUpdate().entity!!.versionCode)
    }

    @Test
    fun badSign() = runBlocking {
        // Changes a signed parameter after SigningInterceptor has signed the request
        val client = ApiClient.okHttpClient.newBuilder().addInterceptor { chain ->
            val url = chain.request().url().newBuilder().setQueryParameter("platform", "3").build()
            // The request is rebuilt with the changed URL. The stub still answers normally, but
            // with a "Bad sign" message instead of data.
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        val api = ApiClient.retrofit.newBuilder().client(client).build().create(ConfigApi::class.java)
        assertEquals("Bad sign", api.getIdentity().msg)
    }

    @Test
    fun anAnswerThatIsNotEncipheredReachesTheCallerAsItCame() = runBlocking {
        // Marks the identity path as down, so the stub answers it with a 502 body.
        server.down.add("user/identity/init")
        // Retrofit raises HttpException for the non-2xx status; the cast fails the test if some
        // other error arrives.
        val error = runCatching { ConfigServiceHolder.configApi.getIdentity() }.exceptionOrNull() as HttpException
        // Cleared before the assertion, so a failed check does not leave the path down for later
        // tests.
        server.down.clear()
        // The raw error body is compared exactly as the stub sent it.
        assertEquals("502 Bad Gateway", error.response()!!.errorBody()!!.string())
    }
}
