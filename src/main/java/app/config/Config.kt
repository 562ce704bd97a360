package app.config

import android.app.Application

/**
 * The app's fixed settings, built once at startup by AppConfig.Builder.
 */
class Config(
    val app: Application,
    val appName: String,
    val debug: Boolean,
    val versionCode: Int,
    val versionName: String,
)
