package app.startup

import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import app.config.AppConfig
import app.memory.MemoryLimits
import app.memory.MemoryCacheFactory
import app.storage.MmkvManager
import com.selrevik.video.util.PackageManager
import com.alibaba.android.alpha.Task
import com.facebook.imagepipeline.core.ImagePipelineConfig

object CoreComponentsInitTask : Task("CoreComponentsInitTask") {
    override fun run() {
        MmkvManager.initOnce()

        //Fresco初始化，只执行一次
        if (!MemoryLimits.enabled) {
            val builder = ImagePipelineConfig.newBuilder(AppConfig.appContext)
            builder.setBitmapMemoryCacheParamsSupplier(MemoryCacheFactory)
            val diskCacheBuilder = DiskCacheConfig.newBuilder(AppConfig.appContext)
            // 41943040 is 40 × 1024 × 1024, so this is 40 MiB.
            diskCacheBuilder.setMaxCacheSize(41943040L)
            builder.setMainDiskCacheConfig(diskCacheBuilder.build())
            builder.setDownsampleEnabled(true)
            val config = builder.build()
            // Fresco itself only warns on a second initialization, and falls back to the system
            // library loader when its native code loader can't be set up.
            Fresco.initialize(AppConfig.appContext, config)
            // This is set only after every step above, so an exception earlier leaves it false and
            // a later run retries.
            MemoryLimits.enabled = true
        }

        // This runs on every call, outside the once-only guard.
        PackageManager.init()
    }
}
