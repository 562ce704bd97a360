/*
 * Drives a compact video overlay for topic list items. Its layout is inflated into the view
 * itself. The play button toggles playback and reports the tap, and the volume icon flips mute.
 * Player state hooks from BaseVideoController swap the play/pause icon and the loading spinner,
 * and progress updates show time remaining. play() either starts the player, prepares it with a
 * prepared listener, or reports an error, depending on the player's state.
 */
package com.selrevik.video.module.video.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.selrevik.video.R
import app.video.core.databinding.TopicItemControlBinding
import com.selrevik.video.module.video.FSMediaPlayer
import com.selrevik.video.util.CoreUtils
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * 显示视频播放时间
 */
class TopicItemVideoController(
    context: Context?,
    attrs: AttributeSet?
) : BaseVideoController(context, attrs) {
    /**
     * Attached to this view on inflation. As a property initializer it runs before the init block,
     * which depends on it.
     */
    private val binding: TopicItemControlBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.topic_item_control,
            this,
            true
        )

    var onPlayButtonClickListener: (() -> Unit)? = null
    var onContainerClickListener: (() -> Unit)? = null
    /**
     * Called by play() when the player is neither prepared nor idle.
     */
    var startPlayErrorListener: (() -> Unit)? = null

    override fun onVolumeChanged(volume: Float) {
        // 不需要 处理
    }

    init {
        binding.controlsVisible = true

        binding.ivPlay.setOnClickListener {
            togglePlayPause()
            onPlayButtonClickListener?.invoke()
        }

        binding.ivVolume.setOnClickListener {
            mediaPlayer.setMuted(!mediaPlayer.muted)
        }
    }

    override fun showBuffering() {
        binding.ivPlay.setImageResource(R.drawable.ic_player_controller_play)
    }

    override fun showPlaying() {
        binding.ivPlay.setImageResource(R.drawable.ic_player_controller_pause)
    }

    override fun showPaused() {
    }

    override fun resetAutoHideTimer() {
        super.resetAutoHideTimer()
        binding.controlsVisible = true
    }

    override fun play() {
        if (mediaPlayer.isPrepared) {
            mediaPlayer.start()
        } else if (mediaPlayer.state == FSMediaPlayer.State.IDLE) {
            // The listener is registered before prepare() so that the prepared callback has
            // somewhere to go when it fires.
            mediaPlayer.preparedListeners.add(IMediaPlayer.OnPreparedListener(this::onPrepared))
            mediaPlayer.prepare()
        } else {
            startPlayErrorListener?.invoke()
        }
    }

    override fun onLockChanged(locked: Boolean) {
        binding.ivVolume.setImageResource(if (locked) R.drawable.ic_lock_controller else R.drawable.ic_open_controller)
    }

    override fun onProgressUpdate() {
        val duration = mediaPlayer.duration
        // Counts down: with a duration of 60000 and a currentPosition of 15000, the label shows
        // 45000 formatted.
        val position = duration - mediaPlayer.currentPosition
        binding.tvPosition.text = CoreUtils.formatTime(position)
    }

    override fun hideControls() {
        controlsVisible = false
        // Clears both the inherited flag and the bound flag so that they stay in agreement.
        binding.controlsVisible = false
    }

    fun setInitDuration(duration: Long) {
        // Shows the full length before playback, in the same countdown format that
        // onProgressUpdate uses.
        binding.tvPosition.text = CoreUtils.formatTime(duration)
    }

    override fun hideLoading() {
        binding.pbLoading.visibility = View.GONE
    }

    override fun showLoading() {
        binding.pbLoading.visibility = View.VISIBLE
    }

    override fun onTouchEnded(touchTime: Long, touchType: TouchType) {
        super.onTouchEnded(touchTime, touchType)
        // 只点击事件判断
        if (touchTime < 200) {
            if (mediaPlayer.isPlaying) {
                onContainerClickListener?.invoke()
            }
        }

    }
}
