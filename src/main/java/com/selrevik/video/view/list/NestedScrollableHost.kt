/*
 * Lets a scrollable first child keep a drag that runs along the axis of the nearest enclosing
 * ViewPager2, and passes the drag to the pager when the child cannot scroll further that way. Each
 * intercepted event finds the pager and checks whether the child can scroll either way along the
 * pager's orientation. On a down event it stores the touch point and blocks interception by
 * parents. Once a move passes the touch slop, it releases the parents if the drag is perpendicular
 * to the pager or the child cannot scroll in the drag's direction. It always returns the
 * FrameLayout result, so it only toggles parent interception and never takes the gesture itself.
 */
package com.selrevik.video.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain on each access and stops at the first ViewPager2, or returns null
     * when there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { viewPager ->
            val orientation = viewPager.orientation
            // A child that cannot scroll either way changes nothing, so the pager handles the
            // gesture as usual.
            if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = e.x
                        downY = e.y
                        // Blocked at down so the pager cannot claim the gesture before its
                        // direction is known.
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = e.x - downX
                        val dy = e.y - downY
                        val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                        // Movement along the pager's axis counts only half
                        val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                        // Example with a horizontal pager, dx 30 and dy 20: scaledDx is 15 and
                        // scaledDy is 20. With a slop of 16, only scaledDy passes the check.
                        val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f
                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            // True for a mostly vertical drag on a horizontal pager, or a mostly
                            // horizontal drag on a vertical pager. The 15/20 example lands here
                            // and lets the parents intercept.
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                // Gesture is perpendicular, allow all parents to intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Passes the signed delta along the pager's axis, so the child's
                                // ability to scroll that way decides who owns the drag.
                                if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // Dragging the finger toward positive x or y scrolls content toward its start, so the sign
        // flips. dx +30 gives direction -1, and a delta of 0 gives 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // The RecyclerView and ViewPager2 orientation constants share values, so the pager's
            // orientation can be used here. With no child the result is false.
            RecyclerView.HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            RecyclerView.VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    init {
        // Movement under this many pixels is not treated as a drag.
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    }
}
