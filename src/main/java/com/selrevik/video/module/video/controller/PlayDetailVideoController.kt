/*
 * Draws a data-bound playback overlay inside itself and keeps it in step with the player by
 * overriding BaseVideoController's callbacks for buffering, progress, buffer level, loading,
 * retry, touch and lock changes. Four buttons share PlayDetailClickListener, which picks its
 * action from a fixed index. Horizontal swipes build up pendingSeek and preview it in a small
 * panel that onTouchEnded hides again. beginTime and the play position together decide in
 * onProgressUpdate when the shadow view is hidden.
 */
package com.selrevik.video.module.video.controller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PlayerOverlayBinding
import app.network.ScreenUtils.dpToPxDefault
import com.selrevik.video.R
import com.selrevik.video.module.video.timebar.SeekBar
import com.selrevik.video.util.CoreUtils.formatTime

open class PlayDetailVideoController @JvmOverloads constructor(
    context: Context
) : BaseVideoController(context) {

    private val binding: PlayerOverlayBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.player_overlay, this, true)


    init {
        binding.isFullscreen = true
        binding.nextButton.setOnClickListener(PlayDetailClickListener(0, this))
        binding.playButton.setOnClickListener(PlayDetailClickListener(1, this))
        binding.fullTimeBar.seekBarListeners.add(PlayDetailTimeBarListener())
        binding.prevButton.setOnClickListener(PlayDetailClickListener(2, this))
        binding.fullscreenButton.setOnClickListener(PlayDetailClickListener(3, this))
    }

    var fullScreenListener: ((Boolean) -> Unit)? = null
    var rotateScreenListener: (() -> Unit)? = null

    override fun showBuffering() {
        binding.nextButton.setImageResource(R.drawable.ic_pause)
        // beginTime starts at 0 and nothing in this class resets it, so only the first buffering
        // call records a time.
        if (beginTime.toInt() == 0) {
            beginTime = System.currentTimeMillis()
        }
    }

    override fun showPaused() {
        onDetach()
    }

    override fun showPlaying() {
        binding.nextButton.setImageResource(R.drawable.ic_play)
    }

    override fun resetAutoHideTimer() {
        super.resetAutoHideTimer()
        binding.isFullscreen = true
    }

    override fun onSwipeAdjust(delta: Float, forward: Boolean) {
        //更新触摸控制数值
        binding.controls.container.visibility = View.VISIBLE
        mediaPlayer.run {
            // delta is a fraction of the duration: with delta 0.25 and a 200000 ms duration the
            // subtitle shows 50000 ms, while the title always shows the total duration.
            val seekPosition = (delta * duration).toLong()
            binding.controls.titleText.text = formatTime(duration)
            binding.controls.subtitleText.text = formatTime(seekPosition)

        }
    }

    override fun hideControls() {
        controlsVisible = false
        binding.isFullscreen = false
    }

    var beginTime = 0L //首次开始播放的时间

    override fun onBufferUpdate(progress: Float) {
        mediaPlayer.run {
            val bufferedPosition = (progress * duration).toLong()
            binding.timeBar.bufferedPosition = bufferedPosition
            binding.fullTimeBar.bufferedPosition = bufferedPosition
        }
    }

    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    override fun onProgressUpdate() {
        mediaPlayer.run {
            // Positions are in milliseconds and are divided by 1000 with truncation, so the shadow
            // can only hide from 31000 ms on (30999 gives 30). While beginTime is still 0 the
            // elapsed-time test always passes.
            val progress = currentPosition
            binding.timeBar.position = progress
            binding.fullTimeBar.position = progress
            binding.currentTime.text = formatTime(progress)
            //播放超过30秒且距首次开始播放超过30秒后隐藏阴影
            binding.viewShadow.visibility =
                if (progress / 1000 > 30 && System.currentTimeMillis() - beginTime > 30000) View.GONE else View.VISIBLE
        }
    }

    override fun onTouchMove(dx: Float, dy: Float, touchType: TouchType) {

        when (touchType) {
            TouchType.HORIZONTAL -> {
                // -100 marks that no drag offset has been built up yet, so the first horizontal
                // move starts from the current play position.
                if (pendingSeek == -100L) {
                    pendingSeek = mediaPlayer.currentPosition
                }
                // The drag distance is scaled by the view width: on a 1000 px wide view with a
                // 200000 ms duration, a dx of 50 adds 10000 ms; the sum is then clamped to
                // 0..duration.
                pendingSeek += (dx / width * mediaPlayer.duration).toLong()

                pendingSeek = pendingSeek.coerceAtLeast(0).coerceAtMost(mediaPlayer.duration)

                // The clamped position is handed on as a fraction of the duration, e.g. 60000 of
                // 200000 becomes 0.3.
                onSwipeAdjust(pendingSeek * 1.0f / mediaPlayer.duration, dx >= 0)
            }
            TouchType.LEFT_VERTICAL -> {

            }
            TouchType.RIGHT_VERTICAL -> {

            }
            else -> {

            }
        }
    }

    override fun onTouchEnded(touchDuration: Long, touchType: TouchType) {
        super.onTouchEnded(touchDuration, touchType)
        binding.controls.container.visibility = View.GONE
        // Only a horizontal drag shows the loading indicator; within this class only onRetry hides
        // it again.
        if (touchType == TouchType.HORIZONTAL) {
            showLoading()
        }
    }

    override fun onRetry() {
        resetAutoHideTimer()
        hideLoading()
        mediaPlayer.run {
            val d = duration
            binding.duration.text = formatTime(d)
            binding.fullTimeBar.duration = d
            binding.timeBar.duration = d
            binding.nextButton.setImageResource(R.drawable.ic_play)
        }
    }

    override fun onSeekPreview(position: Long) {
        binding.timeBar.position = position
        binding.fullTimeBar.position = position
        binding.timeBar.bufferedPosition = position
        binding.fullTimeBar.bufferedPosition = position
        binding.currentTime.text = formatTime(position)
    }

    //暂停时调用，默认无操作
    open fun onDetach() { }

    open fun updateFullScreen(isFullScreen: Boolean) {
        updateLastActivity()
        fullScreenListener?.invoke(isFullScreen)

        // The binding's isPlaying flag follows the fullscreen state, and the shadow switches
        // between 170 x 50 dp in fullscreen and 90 x 40 dp otherwise.
        binding.isPlaying = isFullScreen
        if (isFullScreen){
            binding.viewShadow.layoutParams.width = dpToPxDefault(170)
            binding.viewShadow.layoutParams.height = dpToPxDefault(50)
        } else {
            binding.viewShadow.layoutParams.width = dpToPxDefault(90)
            binding.viewShadow.layoutParams.height = dpToPxDefault(40)
        }
    }

    override fun onLockChanged(isLocked: Boolean) {
        if (isLocked) binding.fullscreenButton.setImageResource(R.drawable.ic_orientation_portrait)
        else binding.fullscreenButton.setImageResource(R.drawable.ic_orientation_landscape)
    }

    class PlayDetailClickListener(private val index: Int, private val target: Any) :
        OnClickListener {
        override fun onClick(v: View) {
            // Index 0 toggles play/pause, 1 calls updateFullScreen(true), 2 invokes
            // rotateScreenListener if set, and 3 flips the player's mute state; any other index
            // throws NullPointerException. init gives these indexes to nextButton, playButton,
            // prevButton and fullscreenButton.
            when (index) {
                0 -> {
                    (target as PlayDetailVideoController).togglePlayPause()
                }
                1 -> {
                    (target as PlayDetailVideoController).updateFullScreen(true)
                }
                2 -> {
                    (target as PlayDetailVideoController).rotateScreenListener?.invoke()
                }
                3 -> {
                    (target as PlayDetailVideoController).mediaPlayer.setMuted(
                        !(target as PlayDetailVideoController).mediaPlayer.muted)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Registered on fullTimeBar only; during a drag it refreshes the last-activity time and shows
     * the dragged position in the current-time label.
     */
    inner class PlayDetailTimeBarListener : SeekBarListener(){
        override fun onSeekProgress(seekBar: SeekBar, position: Long) {
            updateLastActivity()
            binding.currentTime.text = formatTime(position)
        }
    }

}
