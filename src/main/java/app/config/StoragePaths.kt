/*
 * Computes every storage directory once, on first use, nesting each one under rootDir.
 */
package app.config

import java.io.File

object StoragePaths {
    val rootDir: String = run {
        // With no external cache directory, or one that has no parent, the root falls back to the
        // internal files directory.
        val external = AppConfig.appContext.externalCacheDir ?: return@run AppConfig.appContext.filesDir.absolutePath
        external.parent ?: AppConfig.appContext.filesDir.absolutePath
    }

    val cacheDir: String = "$rootDir${File.separator}cache"
    val downloadDir: String = "$rootDir${File.separator}download"

    val internalDir: String = "$rootDir${File.separator}internel"
    val xlogDir: String = "$internalDir${File.separator}xlog"
    val mmkvDir: String = "$internalDir${File.separator}mmkv"
}
