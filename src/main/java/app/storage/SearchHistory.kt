/*
 * Holds recent searches in memory, filled once from the search-history store's JSON list.
 * loadHistory uses double-checked locking on the volatile loaded flag, so concurrent callers parse
 * the stored list only once.
 */
package app.storage

import app.json.JsonListParser
import java.util.LinkedList

object SearchHistory {
    private val lock = Object()
    val storage = MmkvManager.getStore("search-history")

    val history = LinkedList<String>()

    @Volatile
    var loaded = false
        private set

    fun loadHistory() {
        if (loaded) {
            return
        }
        synchronized(lock) {
            if (loaded) {
                return
            }
            val data = JsonListParser.fromJsonList(storage.getString("resource-search-history", null), String::class.java)
            history.clear()
            history.addAll(data)
            loaded = true
        }
    }
}
