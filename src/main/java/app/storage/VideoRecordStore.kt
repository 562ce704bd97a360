package app.storage

object VideoRecordStore {
    /**
     * Public, so callers read and write the video_record store directly.
     */
    val store = MmkvManager.getStore("video_record")
}
