/*
 * A frame that shows the page state through a data-bound loading_player layout, plus an optional
 * placeholder child for the empty state. The binding is inflated into this view during
 * construction, so the layout's own views come before any children declared in XML, which
 * onFinishInflate relies on when it picks the placeholder.
 */
package com.selrevik.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.LoadingPlayerBinding
import com.selrevik.video.R

class PageLoadingView : FrameLayout {

    private val binding: LoadingPlayerBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.loading_player,
        this,
        true
    )

    var placeholderView: View? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        //默认的placeholderView
        if (childCount > 3) {
            // The fourth child becomes the placeholder; with three or fewer children it stays null
            // unless assigned.
            placeholderView = getChildAt(3)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Shows the loading, error or no view for the page; the placeholder shows for EMPTY.
     */
    fun setPage(page: Page?) {
        binding.page = page
        // A null page, or any page but EMPTY, hides the placeholder.
        placeholderView?.visibility = if (page == Page.EMPTY) View.VISIBLE else View.GONE
    }

    fun setOnRetryListener(listener: () -> Unit) {
        // Replaces any earlier retry listener on the message view.
        binding.message.setOnClickListener(
            RetryClickListener(listener)
        )
    }

    private class RetryClickListener(private val listener: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            listener()
        }
    }
}
