/*
 * Starts MMKV lazily in StoragePaths.mmkvDir and hands out one cached KeyValueStore per name.
 * getStore runs initOnce first, so MMKV is ready before any instance opens.
 */
package app.storage

import app.config.StoragePaths
import com.renvizo.framework.util.SoLoader
import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

object MmkvManager {
    private val lock = Any()
    private val stores = ConcurrentHashMap<String, KeyValueStore>()

    @Volatile
    private var initialized = false

    fun getStore(name: String, mode: Int = 0): KeyValueStore {
        initOnce()
        // The mode applies only on a name's first request, and later calls reuse the cached store
        // whatever mode they pass.
        return stores.getOrPut(name) {
            MmkvStore(MMKV.mmkvWithID(name, mode))
        }
    }

    fun initOnce() {
        if (initialized) {
            return
        }
        synchronized(lock) {
            if (initialized) {
                return
            }
            MMKV.initialize(StoragePaths.mmkvDir, SoLibraryLoader())
            initialized = true
        }
    }

    private class SoLibraryLoader : MMKV.LibLoader {
        override fun loadLibrary(libName: String) {
            SoLoader.loader(libName)
        }
    }
}
