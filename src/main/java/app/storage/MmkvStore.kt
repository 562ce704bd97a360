/*
 * Adapts one MMKV instance to KeyValueStore by forwarding each call to the matching decode, encode
 * or remove method. Defaults pass straight through, so a missing key yields the caller's default.
 */
package app.storage

import com.tencent.mmkv.MMKV

class MmkvStore(private val mmkv: MMKV) : KeyValueStore {
    override fun getString(key: String, defaultValue: String?): String? =
        mmkv.decodeString(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int): Int =
        mmkv.decodeInt(key, defaultValue)

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }
}
