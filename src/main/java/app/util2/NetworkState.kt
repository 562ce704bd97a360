/*
 * Holds a connectivity monitor built from the app context on first access, together with the last
 * reported connection and Wi-Fi flags, which both start false.
 */
package app.util2

import app.network.ConnectivityMonitor
import app.config.AppConfig

object NetworkState {
    val connectivityMonitor = ConnectivityMonitor(AppConfig.appContext)
    var networkConnected = false
    var wifiConnected = false
}
