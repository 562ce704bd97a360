/*
 * Draws a horizontal time bar and turns touches on it into seek events. Each of the duration,
 * position and buffered-position setters redraws the view. onDraw maps times to x between the
 * paddings, and onTouchEvent maps x back to a time. A drag keeps its own scrub time, drawn in
 * place of the playing position until the finger lifts or the gesture is canceled. Listeners get a
 * start call on down, progress calls on moves, and one stop call at the end.
 */
package com.selrevik.video.module.video.timebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Shows the played and buffered parts of the duration, with a scrubber at the position. A drag
 * on it reports the chosen position to [seekBarListeners].
 */
class DefaultTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), SeekBar {

    val seekBarListeners = LinkedHashSet<SeekBar.SeekListener>()

    var duration = 0L
        set(value) {
            field = value
            invalidate()
        }
    var position = 0L
        set(value) {
            field = value
            invalidate()
        }
    var bufferedPosition = 0L
        set(value) {
            field = value
            invalidate()
        }

    /** While dragging, the bar shows the dragged position instead of the playing one. */
    private var scrubPosition = -1L
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val barHeight = height / 6f
        // Clamps the time to 0..duration and maps it linearly onto the bar. With duration 1000 and
        // a bar from 10 to 110, time 250 gives x 35. A zero or negative duration puts every time
        // at the left edge, so there is no division by zero.
        fun xOf(time: Long) = if (duration <= 0) left else left + (right - left) * time.coerceIn(0, duration) / duration
        fun bar(end: Float, color: Int) {
            paint.color = color
            canvas.drawRect(left, centerY - barHeight / 2, end, centerY + barHeight / 2, paint)
        }
        // Bars are painted back to front: the full-width track, then the buffered part, then the
        // played part, so each later bar covers the start of the earlier ones.
        bar(right, 0x33FFFFFF)
        bar(xOf(bufferedPosition), 0xCCBBBBBB.toInt())
        val played = xOf(if (scrubPosition >= 0) scrubPosition else position)
        bar(played, Color.WHITE)
        // The knob has no colour of its own: paint still holds white from the played bar.
        canvas.drawCircle(played, centerY, barHeight * 1.5f, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false for a disabled bar or an unknown duration leaves the touch to other
        // views.
        if (!isEnabled || duration <= 0) return false
        val width = (width - paddingLeft - paddingRight).coerceAtLeast(1)
        // Touch x becomes a fraction of the bar, clamped to 0..1. With duration 60000, x 60,
        // padding 10 and a 200 px bar, the fraction is 0.25 and the time is 15000.
        val time = (duration * ((event.x - paddingLeft) / width).coerceIn(0f, 1f)).toLong()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops scrolling parents from taking the drag away.
                parent?.requestDisallowInterceptTouchEvent(true)
                scrubPosition = time
                seekBarListeners.forEach { it.onSeekStart(this, time) }
            }
            // Moves count only after a down has set scrubPosition, so stray moves are ignored.
            MotionEvent.ACTION_MOVE -> if (scrubPosition >= 0) {
                scrubPosition = time
                seekBarListeners.forEach { it.onSeekProgress(this, time) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrubPosition >= 0) {
                val canceled = event.action == MotionEvent.ACTION_CANCEL
                // A canceled drag reports the last scrub time rather than where the cancel landed,
                // and it leaves position unchanged.
                val stop = if (canceled) scrubPosition else time
                scrubPosition = -1
                if (!canceled) position = stop
                seekBarListeners.forEach { it.onSeekStop(this, stop, canceled) }
            }
        }
        invalidate()
        return true
    }
}
