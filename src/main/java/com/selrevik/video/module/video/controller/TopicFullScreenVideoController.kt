/*
 * Draws a data-bound control overlay inside itself and mirrors player state into a play button,
 * two time bars, time labels and a loading indicator by overriding BaseVideoController's
 * callbacks. Clicks on the play and lock buttons go through TopicClickListener, which picks its
 * action by a fixed index. The binding's isLoading flag is set true by resetAutoHideTimer and
 * false by hideControls. Callers can react to play-button clicks and rotation requests through two
 * optional lambdas.
 */
package com.selrevik.video.module.video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.PlayerControlBinding
import com.selrevik.video.R
import com.selrevik.video.util.CoreUtils.formatTime

/**
 * 全屏模式下播放控制器
 */
class TopicFullScreenVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : BaseVideoController(context, attrs) {

    private val binding: PlayerControlBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.player_control, this, true)

    init {
        binding.isLoading = true
        binding.playButton.setOnClickListener(TopicClickListener(0, this))
        binding.fullTimeBar.seekBarListeners.add(SeekBarListener())
        binding.lockButton.setOnClickListener(TopicClickListener(1, this))
    }

    var rotateScreenListener: (() -> Unit)? = null
    var onPlayButtonClickListener: (() -> Unit)? = null

    override fun showBuffering() {
        binding.playButton.setImageResource(R.drawable.ic_pause)
    }

    override fun showPlaying() {
        binding.playButton.setImageResource(R.drawable.ic_play)
    }

    override fun resetAutoHideTimer() {
        super.resetAutoHideTimer()
        binding.isLoading = true
    }

    override fun hideControls() {
        controlsVisible = false
        binding.isLoading = false
    }

    /**
     * progress is a fraction of the duration: 0.5 of a 120000 ms duration puts 60000 ms on both
     * time bars.
     */
    override fun onBufferUpdate(progress: Float) {
        mediaPlayer.run {
            val bufferedPosition = (progress * duration).toLong()
            binding.timeBar.bufferedPosition = bufferedPosition
            binding.fullTimeBar.bufferedPosition = bufferedPosition
        }
    }

    /**
     * Writes the given value into the current-time label, not the duration label.
     */
    fun setInitDuration(initDuration: Long){
        binding.currentTime.text = formatTime(initDuration)
    }

    override fun showLoading() {
        binding.progress.visibility = VISIBLE
    }

    override fun hideLoading() {
        binding.progress.visibility = GONE
    }

    /**
     * Nothing changes on pause; the play button icon is switched only by showBuffering,
     * showPlaying and onRetry.
     */
    override fun showPaused() {
    }

    override fun onProgressUpdate() {
        mediaPlayer.run {
            val progress = currentPosition
            binding.timeBar.position = progress
            binding.fullTimeBar.position = progress
            binding.currentTime.text = formatTime(progress)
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
            binding.playButton.setImageResource(R.drawable.ic_play)
        }
    }

    class TopicClickListener(private val index: Int, private val target: Any) :
        OnClickListener {
        override fun onClick(v: View) {
            // Index 0 toggles play/pause and then invokes onPlayButtonClickListener if set, 1
            // invokes rotateScreenListener if set, and any other index throws
            // NullPointerException.
            when (index) {
                0 -> {
                    (target as TopicFullScreenVideoController).togglePlayPause()
                    (target as TopicFullScreenVideoController).onPlayButtonClickListener?.invoke()
                }
                1 -> {
                    (target as TopicFullScreenVideoController).rotateScreenListener?.invoke()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
