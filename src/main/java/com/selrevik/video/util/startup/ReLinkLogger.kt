/*
 * Forwards ReLinker's library-loading messages to xlog at info level under the ReLinker tag.
 */
package com.selrevik.video.util.startup

import com.tencent.mars.xlog.Log
import com.getkeepsafe.relinker.ReLinker

object ReLinkLogger : ReLinker.Logger {
    private val LOG_TAG = "ReLinker"

    override fun log(message: String?) {
        Log.i(LOG_TAG, message)
    }
}
