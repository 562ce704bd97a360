/*
 * Passes the show id to UserRepo's createRecord on the caller's own coroutine context, with no
 * switch to the IO context.
 */
package com.selrevik.video.viewmodel

import com.selrevik.video.repo.UserRepo

suspend fun createVideoHistory(showIdCode: String) {
    UserRepo.api.createRecord(showIdCode)
}
