/*
 * Logs the user out through UserRepo, then clears the stored session user info.
 */
package com.selrevik.video.util.pref

import app.storage.SessionStore
import com.selrevik.video.repo.UserRepo

suspend fun loginOutSession() {
    UserRepo.loginOut()
    SessionStore.setUserInfo(null)
}
