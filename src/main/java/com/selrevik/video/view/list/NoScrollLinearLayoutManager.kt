/*
 * Linear layout manager that reports both scroll axes as unscrollable, so its RecyclerView ignores
 * drags. It has only the four-argument constructor, which RecyclerView uses when a layout XML
 * names the manager.
 */
package com.selrevik.video.view.list

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

// 禁用RecyclerView的滚动功能
class NoScrollLinearLayoutManager(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
