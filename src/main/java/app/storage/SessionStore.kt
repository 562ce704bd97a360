/*
 * Keeps the current user as JSON in the session store and broadcasts changes on LiveEventBus.
 * Saving a user posts it as a login event, while clearing with null deletes the record and posts 0
 * as a logout event.
 */
package app.storage

import app.json.JsonListParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selrevik.video.model.session.UserInfo

object SessionStore {
    private val store = MmkvManager.getStore("session")

    val userInfo: UserInfo?
        get() {
            val json = store.getString(PREF_KEY_USER_INFO, "")
            return json?.let { JsonListParser.gson.fromJson(it, UserInfo::class.java) }
        }

    /**
     * No stored user, or a user whose key is null or empty, counts as logged out.
     */
    val isLoggedIn: Boolean
        get() = (userInfo?.key ?: "").isNotEmpty()

    fun setUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            store.remove(PREF_KEY_USER_INFO)
            LiveEventBus.get<Int>(EVENT_USER_LOGOUT).post(0)
        } else {
            val json = JsonListParser.gson.toJson(userInfo)
            store.putString(PREF_KEY_USER_INFO, json)
            LiveEventBus.get<UserInfo>(EVENT_USER_LOGIN).post(userInfo)
        }
    }

    private const val PREF_KEY_USER_INFO = "userInfo"
    const val EVENT_USER_LOGIN = "UserLogin"
    const val EVENT_USER_LOGOUT = "UserLogout"
}
