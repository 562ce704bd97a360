/*
 * The Ref holders are shared with whoever built this listener, so state, the running animator and
 * the playing flag persist between scroll callbacks. Comparing stateRef against shownState or
 * hiddenState keeps each transition from running again while already in that state.
 */
package app.ui.listener.player

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.view.FSTopBar
import kotlin.jvm.internal.Ref

/**
 * 监听页面滚动位移，根据滚动阈值显示或隐藏顶部栏，并在切换过程中同步暂停或恢复播放器。
 */
class ScrollTopBarListener(
    val activity: PlayerDetailActivity,
    val showThreshold: Int,
    val stateRef: Ref.IntRef,
    val shownState: Int,
    val animatorRef: Ref.ObjectRef<Animator?>,
    val topBar: FSTopBar,
    val wasPlaying: Ref.BooleanRef,
    val hiddenState: Int,
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
            val currentScrollY = activity.binding.svContent.scrollY
            // With a showThreshold of 200, a scrollY of 250 shows the bar, 150 hides it, and
            // exactly 200 matches neither branch and keeps the current state.
            if (currentScrollY > showThreshold && stateRef.element != shownState) {
                stateRef.element = shownState
                // Cancelling the previous fade first stops two animators from fighting over alpha.
                // Starting from the current alpha keeps a reversed fade smooth.
                animatorRef.element?.cancel()
                animatorRef.element = ObjectAnimator.ofFloat(topBar, "alpha", topBar.alpha, 1f).apply {
                    duration = 300
                    start()
                }
                // Records the play state before pausing so the hide branch can restore it.
                wasPlaying.element = activity.videoView.isPlaying
                activity.videoView.pause()
                return
            }
            if (activity.binding.svContent.scrollY < showThreshold && stateRef.element != hiddenState) {
                stateRef.element = hiddenState
                animatorRef.element?.cancel()
                animatorRef.element = ObjectAnimator.ofFloat(topBar, "alpha", topBar.alpha, 0f).apply {
                    duration = 300
                    start()
                }
                // Resumes only if the video was playing when the bar appeared, so a video the user
                // had paused stays paused.
                if (wasPlaying.element) {
                    activity.videoView.start()
                }
            }
    }
}
