package app.startup

import android.content.IntentFilter
import android.util.Log
import com.facebook.LoggingBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util2.NetworkState
import app.util2.NetworkStateListener
import app.config.AppConfig
import app.util.CommonUtils
import com.alibaba.android.alpha.Task
import com.facebook.FacebookSdk

/**
 * 其他组件初始化
 */
object OtherComponentsInitTask : Task("OtherComponentsInitTask") {
    override fun run() {
        //禁止打印日志
        LiveEventBus.config()
            .enableLogger(false)

        //注册网络状态监听，只注册一次
        val monitor = NetworkState.connectivityMonitor
        // monitor.receiverRegistered becomes true only after registerReceiver succeeds. A SecurityException
        // leaves it false, so a later call tries again.
        if (!monitor.receiverRegistered) {
            monitor.networkConnected = CommonUtils.isNetworkConnected()
            monitor.wifiConnected = CommonUtils.isWifiConnected()
            try {
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                monitor.appContext.registerReceiver(monitor.receiver, filter)
                monitor.receiverRegistered = true
            } catch (ex: SecurityException) {
                Log.w("ConnectivityMonitor", "Failed to register", ex)
            }
        }
        // State is refreshed and the listener added on every call, whatever the guard above
        // decided.
        NetworkState.networkConnected = CommonUtils.isNetworkConnected()
        NetworkState.wifiConnected = CommonUtils.isWifiConnected()
        NetworkState.connectivityMonitor.listeners.add(NetworkStateListener)

        //调试模式下打印access token日志
        if (AppConfig.isDebug) {
            // With GRAPH_API_DEBUG_INFO enabled, the SDK enables GRAPH_API_DEBUG_WARNING as well.
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
            FacebookSdk.setIsDebugEnabled(true)
        }

        //facebook初始化
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
            // The SDK refuses to start without a client token beside the app id.
            FacebookSdk.setClientToken("YOUR_FACEBOOK_CLIENT_TOKEN")
            FacebookSdk.sdkInitialize(AppConfig.appContext)
        }
    }
}
