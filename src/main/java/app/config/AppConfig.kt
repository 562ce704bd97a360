package app.config

import android.app.Application
import android.content.Context
import app.util.CoreUtils

object AppConfig {
    private val lock = Object()
    private var cachedProcessName: String = UNRESOLVED_PROCESS_NAME
    /**
     * Must be assigned before any getter below is read; reading an unset lateinit property throws.
     */
    lateinit var config: Config

    val appName: String
        get() = config.appName

    val appContext: Context
        get() = config.app.applicationContext

    val isDebug: Boolean
        get() = config.debug

    // Resolved once; UNRESOLVED_PROCESS_NAME marks the value as not yet resolved
    val processName: String
        get() {
            if (cachedProcessName == UNRESOLVED_PROCESS_NAME) {
                synchronized(lock) {
                    if (cachedProcessName == UNRESOLVED_PROCESS_NAME) {
                        val name = CoreUtils.getProcessName(appContext)
                        // An empty name is replaced by FALLBACK_PROCESS_NAME, so the sentinel is never
                        // stored back and the lookup is not repeated.
                        cachedProcessName = if (CoreUtils.isEmpty(name)) FALLBACK_PROCESS_NAME else name!!
                    }
                }
            }
            return cachedProcessName
        }

    class Builder {
        lateinit var application: Application
        var appName: String = ""
        var debug: Boolean = false
        var versionCode: Int = 0
        var versionName: String = ""

        fun build() = Config(application, appName, debug, versionCode, versionName)
    }

    private const val UNRESOLVED_PROCESS_NAME = "example_null"
    private const val FALLBACK_PROCESS_NAME = "example_default"
}
