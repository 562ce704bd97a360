/*
 * Checks, under Robolectric with the real application class, that startup has already run its
 * tasks, and that connectivity changes reach the shared network state. The first test only reads
 * what startup left behind: the log file, a key-value store, the image pipeline, the memory
 * limits, the network monitor and the SDK. The second test delivers connectivity broadcasts to the
 * monitor's registered receiver by hand and records what it posts under the "network-changed" bus
 * key. Both tests depend on startup having registered that receiver before the test body runs.
 */
package app.startup

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.config.StoragePaths
import app.memory.MemoryLimits
import app.storage.MmkvManager
import app.util2.NetworkState
import com.facebook.FacebookSdk
import com.facebook.drawee.backends.pipeline.Fresco
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrevik.video.FSApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * Robolectric creates the application from the manifest, so startup has run on it before each
     * test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun applicationRunsTheStartupTasks() {
        assertTrue(app is FSApplication)
        assertEquals(app, AppConfig.config.app)
        // Basic: xlog file
        val log = File(StoragePaths.xlogDir).listFiles()!!.single().readText()
        assertTrue(log, log.contains("------Video init------") && log.contains("device core number"))
        // Core: stores and image pipeline
        MmkvManager.getStore("startup-test").putInt("key", 2)
        assertEquals(2, MmkvManager.getStore("startup-test").getInt("key", 0))
        assertTrue(MemoryLimits.enabled && Fresco.hasBeenInitialized())
        assertNotNull(Fresco.getImagePipeline())
        // Other: network monitor and state, Facebook SDK
        assertTrue(NetworkState.connectivityMonitor.receiverRegistered)
        assertTrue(NetworkState.networkConnected)
        assertTrue(FacebookSdk.isInitialized())
    }

    @Test
    fun networkChangesReachStateAndEventBusOnce() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val posted = ArrayList<Pair<*, *>>()
        val observer = Observer<Pair<*, *>> { posted.add(it) }
        LiveEventBus.get("network-changed", Pair::class.java).observeForever(observer)
        // One simulated change: set the active network, hand the broadcast to the receiver, then
        // idle the main looper so bus posts reach the observer.
        fun change(info: NetworkInfo?) {
            connectivity.setActiveNetworkInfo(info)
            NetworkState.connectivityMonitor.receiver.onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Starts from a disconnected state and drops whatever that posted, so the first Wi-Fi
        // change below is a real transition.
        change(null)
        posted.clear()
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        change(wifi)
        // The same Wi-Fi info a second time must post nothing, which is why the expected list
        // holds a single pair.
        change(wifi)
        assertEquals(listOf(Pair(true, true)), posted)
        assertTrue(NetworkState.networkConnected && NetworkState.wifiConnected)
        change(null)
        assertEquals(listOf(Pair(true, true), Pair(false, false)), posted)
        assertTrue(!NetworkState.networkConnected && !NetworkState.wifiConnected)
        // observeForever has no lifecycle owner, so the observer must be removed by hand.
        LiveEventBus.get("network-changed", Pair::class.java).removeObserver(observer)
    }
}
