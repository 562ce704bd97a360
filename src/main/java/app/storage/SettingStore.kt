/*
 * Persists the language setting as an int and returns 0 when none is saved.
 */
package app.storage

object SettingStore {
    private val store = MmkvManager.getStore("setting")

    fun getLanguage(): Int {
        return store.getInt("language", 0)
    }

    fun setLanguage(language: Int) {
        store.putInt("language", language)
    }
}
