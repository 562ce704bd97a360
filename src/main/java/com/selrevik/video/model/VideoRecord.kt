package com.selrevik.video.model

/**
 * Where a show was left: the episode and the position in it (ms).
 */
data class VideoRecord(val playIdCore: String?, val position: Long)
