/*
 * Sizes caches from the VM heap ceiling, using a quarter of maxMemory.
 */
package app.memory

object MemoryLimits {
    val maxMemory: Int = Runtime.getRuntime().maxMemory().toInt()
    val cacheSize: Int = maxMemory / 4

    @Volatile
    var enabled: Boolean = false
}
