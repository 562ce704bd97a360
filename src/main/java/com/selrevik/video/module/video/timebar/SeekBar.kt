package com.selrevik.video.module.video.timebar

/**
 * A time bar that the user drags to pick a playback position.
 */
interface SeekBar {
    interface SeekListener {
        fun onSeekStart(bar: SeekBar, position: Long)

        fun onSeekProgress(bar: SeekBar, position: Long)

        /** canceled is true when the drag was taken away before it ended. */
        fun onSeekStop(bar: SeekBar, position: Long, canceled: Boolean)
    }
}
