package app.ui.listener.player

import com.selrevik.video.module.video.IjkVideoView

/**
 * Shared stateless IjkVideoView.CoverCallback that ignores every visibility change.
 */
object NoOpVideoListener : IjkVideoView.CoverCallback {
    override fun onVisibilityChanged(visible: Boolean) {
    }
}
