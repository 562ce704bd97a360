package com.selrevik.video.util

/**
 * Called by CoreComponentsInitTask at every start. Nothing in the app says what it sets up, so
 * init() has no work yet.
 */
object PackageManager {
    fun init() {
    }
}
