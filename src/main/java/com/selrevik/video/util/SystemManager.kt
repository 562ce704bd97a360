package com.selrevik.video.util

import app.service.holder.ConfigServiceHolder
import app.storage.MmkvManager
import com.selrevik.video.model.GlobalConfig

/**
 * The device identity (oid) the server gave, kept in the "system" store, and the server's global
 * config, fetched once.
 */
object SystemManager {
    private val store by lazy { MmkvManager.getStore("system") }
    private var config: GlobalConfig? = null

    fun getInstance() = this

    /** Empty until the server has given an identity. */
    val oid: String
        get() = getIdentity().orEmpty()

    fun getIdentity(): String? = store.getString("oid", null)

    fun setIdentity(oid: String) {
        store.putString("oid", oid)
    }

    /**
     * A failed request gives null and is tried again on the next call.
     */
    suspend fun getConfig(): GlobalConfig? {
        if (config == null) {
            config = try {
                val response = ConfigServiceHolder.configApi.getGlobalConfig()
                if (response.isSucceed) response.configs else null
            } catch (e: Exception) {
                null
            }
        }
        return config
    }
}
