package app.startup

import android.content.IntentFilter
import android.util.Log
import com.facebook.LoggingBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import app.util2.NetworkState
import app.util2.NetworkStateListener
import app.config.AppConfig
import i.b.a.a.k_2
import i.d.e

/**
 * 其他组件初始化
 */
object OtherComponentsInitTask : k_2("OtherComponentsInitTask") {
    override fun h() {
        //禁止打印日志
        LiveEventBus.config()
            .enableLogger(false)

        //注册网络状态监听，只注册一次
        val monitor = NetworkState.monitor
        // monitor.e becomes true only after registerReceiver succeeds. A SecurityException leaves
        // it false, so a later call tries again.
        if (!monitor.e) {
            monitor.c = i.f.a.c.d.l.s.a.y0()
            monitor.d = i.f.a.c.d.l.s.a.D0()
            try {
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                filter.addAction("android.net.wifi.WIFI_STATE_CHANGED")
                monitor.a_4.registerReceiver(monitor.f, filter)
                monitor.e = true
            } catch (ex: SecurityException) {
                Log.w("ConnectivityMonitor", "Failed to register", ex)
            }
        }
        // State is refreshed and the listener added on every call, whatever the guard above
        // decided.
        NetworkState.currentState = i.f.a.c.d.l.s.a.y0()
        NetworkState.currentType = i.f.a.c.d.l.s.a.D0()
        NetworkState.monitor.b.add(NetworkStateListener)

        //调试模式下打印access token日志
        if (AppConfig.isDebug) {
            val behavior = LoggingBehavior.INCLUDE_ACCESS_TOKENS
            // The set is changed under its own lock, so the add and the check-then-add happen
            // together.
            synchronized(e.a_4) {
                e.a_4.add(behavior)
                // With GRAPH_API_DEBUG_INFO enabled, GRAPH_API_DEBUG_WARNING is enabled as well.
                if (e.a_4.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO)
                    && !e.a_4.contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
                ) {
                    e.a_4.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING)
                }
            }
            e.i_3 = true
        }

        //facebook初始化
        if (!e.o()) {
            e.c = "YOUR_FACEBOOK_APP_ID"
            e.r(AppConfig.appContext)
        }
    }
}
