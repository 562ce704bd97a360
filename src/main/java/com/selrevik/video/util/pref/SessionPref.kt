package com.selrevik.video.util.pref

import app.storage.SessionStore
import app.util.thread.CoroutineScopes
import com.selrevik.video.model.session.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object SessionPref {
    val userInfo: UserInfo?
        get() = SessionStore.userInfo

    fun isLoggedIn() = SessionStore.isLoggedIn

    // The session is cleared after the server has logged out, which posts "UserLogout".
    fun loginOut() {
        CoroutineScope(CoroutineScopes.ioContext).launch { loginOutSession() }
    }
}
