/*
 * Gives typed string and int access to a named store, where callers supply the defaults for
 * missing keys.
 */
package app.storage

interface KeyValueStore {
    fun getString(key: String, defaultValue: String?): String?
    fun getInt(key: String, defaultValue: Int): Int
    fun putString(key: String, value: String)
    fun putInt(key: String, value: Int)
    fun remove(key: String)
}
