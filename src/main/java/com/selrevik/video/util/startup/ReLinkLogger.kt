package com.selrevik.video.util.startup

import com.tencent.mars.xlog.Log
import i.e.a.d

object ReLinkLogger : d {
    private val LOG_TAG = "ReLinker"

    /**
     * A null message is passed to Log.i unchanged, under the ReLinker tag.
     */
    override fun a(message: String?) {
        Log.i(LOG_TAG, message)
    }
}
