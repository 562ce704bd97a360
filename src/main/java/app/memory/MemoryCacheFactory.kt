/*
 * Supplies Fresco memory cache limits. The cache and its eviction queue are each capped at
 * MemoryLimits.cacheSize, counts and entry size are unbounded, and the limits are rechecked every
 * five minutes.
 */
package app.memory

import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.MemoryCacheParams
import java.util.concurrent.TimeUnit

object MemoryCacheFactory : Supplier<MemoryCacheParams> {
    override fun get(): MemoryCacheParams {
        return MemoryCacheParams(
            MemoryLimits.cacheSize,
            Int.MAX_VALUE,
            MemoryLimits.cacheSize,
            Int.MAX_VALUE,
            Int.MAX_VALUE,
            TimeUnit.MINUTES.toMillis(5)
        )
    }
}
