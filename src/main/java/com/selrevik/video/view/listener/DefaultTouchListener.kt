/*
 * Turns raw touch events into callbacks for subclasses to override. Down and move each fire their
 * own callback and then onActive. Up and cancel both fire onRelease, and up also sorts the press
 * by how long it was held. Down, move, up and cancel are consumed; any other action, or a null
 * event, returns false.
 */
package com.selrevik.video.view.listener

import android.view.MotionEvent
import android.view.View

open class DefaultTouchListener : View.OnTouchListener {
    // 点击事件阈值 ms
    var tapTimeout = 200L

    // 长按事件阈值 ms
    var longPressTimeout = 500L

    // 记录按下事件时间
    var downTime: Long = 0

    /**
     * 点击屏幕后抬起时触发
     */
    open fun onTap() {}

    /**
     * 抬起时按下时长不小于长按阈值时触发
     */
    open fun onLongPress() {}

    /**
     * 手指离开屏幕时触发
     */
    open fun onRelease() {}

    /**
     * 手指按下屏幕时触发
     */
    open fun onPress() {}

    /**
     * 移动手指时触发
     */
    open fun onMove() {}

    /**
     * 手指按下或移动时触发
     */
    open fun onActive() {}

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Wall-clock time, read again at up to measure the press.
                downTime = System.currentTimeMillis()
                onPress()
                onActive()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                onMove()
                onActive()
                return true
            }
            MotionEvent.ACTION_UP -> {
                // One click per gesture, when the finger lifts
                v?.performClick()
                onRelease()
                val duration = System.currentTimeMillis() - downTime
                // With the defaults, 150 ms fires onTap, 300 ms fires neither, and 600 ms fires
                // onLongPress. Exactly 200 ms still counts as a tap.
                if (duration <= tapTimeout) {
                    onTap()
                } else if (duration >= longPressTimeout) {
                    onLongPress()
                }
                return true
            }
            // A cancelled gesture gets no click, tap or long press.
            MotionEvent.ACTION_CANCEL -> {
                onRelease()
                return true
            }
            else -> {
                return false
            }
        }
    }
}
