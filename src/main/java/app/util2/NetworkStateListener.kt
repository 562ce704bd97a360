package app.util2

import app.network.NetworkListener
import com.jeremyliao.liveeventbus.LiveEventBus

object NetworkStateListener : NetworkListener {
    override fun onConnectivityChanged(
        networkConnected: Boolean,
        networkValidated: Boolean
    ) {
        // An unchanged state is dropped, so subscribers get an event only when either flag flips.
        if (NetworkState.networkConnected == networkConnected && NetworkState.networkValidated == networkValidated) {
            return
        }
        NetworkState.networkConnected = networkConnected
        NetworkState.networkValidated = networkValidated
        // Flags are written before posting, so listeners reading NetworkState see the new values.
        LiveEventBus.get("network-changed", Pair::class.java)
            .post(Pair(networkConnected, networkValidated))
    }
}
