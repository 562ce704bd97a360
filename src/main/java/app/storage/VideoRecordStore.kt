package app.storage

import app.json.JsonListParser
import com.selrevik.video.model.VideoRecord

object VideoRecordStore {
    /**
     * Public, so callers read and write the video_record store directly.
     */
    val store = MmkvManager.getStore("video_record")

    // One record per key (the show with its source, resolution and language), as JSON
    fun getPlayInfoOfShow(key: String): VideoRecord? =
        JsonListParser.gson.fromJson(store.getString(key, null), VideoRecord::class.java)

    fun setPlayInfoOfShow(key: String, playIdCode: String, position: Long) {
        store.putString(key, JsonListParser.gson.toJson(VideoRecord(playIdCode, position)))
    }

    fun removePlayInfoOfShow(key: String) {
        store.remove(key)
    }
}
