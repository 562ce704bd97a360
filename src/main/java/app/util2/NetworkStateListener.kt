/*
 * Records connectivity changes in NetworkState and posts each change on the "network-changed" bus
 * as a Pair of the connected and Wi-Fi flags.
 */
package app.util2

import app.network.NetworkListener
import com.jeremyliao.liveeventbus.LiveEventBus

object NetworkStateListener : NetworkListener {
    override fun onConnectivityChanged(
        networkConnected: Boolean,
        wifiConnected: Boolean
    ) {
        // An identical repeated report posts nothing; because both flags start false, a first
        // (false, false) report is dropped as well.
        if (NetworkState.networkConnected == networkConnected && NetworkState.wifiConnected == wifiConnected) {
            return
        }
        NetworkState.networkConnected = networkConnected
        NetworkState.wifiConnected = wifiConnected
        LiveEventBus.get("network-changed", Pair::class.java)
            .post(Pair(networkConnected, wifiConnected))
    }
}
