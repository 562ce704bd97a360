/*
 * A top bar layout that draws its background on a full-size child view kept at index 0, so
 * background and alpha changes fade only that backdrop and leave the buttons as they are. While
 * the super constructor runs, setBackground, setBackgroundResource and setAlpha only store their
 * values, because bgView has not been created yet. Each constructor then builds the backdrop from
 * those values and sets initilized, after which the same calls go straight to bgView. Measuring
 * and constraint handling both add the status bar height, so the bar's content sits below the
 * status bar.
 */
package com.selrevik.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.constraintlayout.solver.widgets.ConstraintWidget
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.startup.AppHolder
import com.selrevik.video.R
import com.selrevik.common.util.StatusBarUtil

@Keep
class FSTopBar : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // The backdrop fills the bar and has no parent constraints, so
        // applyConstraintsFromLayoutParams never changes its margins.
        bgView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        bgView.background = bgDrawable
        // If setAlpha was not called during the super constructor, bgAlpha is null and the
        // backdrop starts fully opaque.
        bgView.alpha = bgAlpha ?: 1F
        // Index 0 draws the backdrop beneath every child added later, and
        // setButtonBackgroundResource relies on it being at that index.
        addView(bgView, 0)
        // From here on, background and alpha calls are forwarded to bgView instead of being
        // stored.
        initilized = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bgView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        bgView.background = bgDrawable
        bgView.alpha = bgAlpha ?: 1F
        addView(bgView, 0)
        initilized = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        bgView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        bgView.background = bgDrawable
        bgView.alpha = bgAlpha ?: 1F
        addView(bgView, 0)
        initilized = true
    }

    private val bgView = View(context)

    private val statusbarHeight = StatusBarUtil.getStatusBarHeight(context)

    override fun applyConstraintsFromLayoutParams(
        isRtl: Boolean,
        child: View?,
        childWidget: ConstraintWidget?,
        layout: LayoutParams?,
        sparseArray: SparseArray<ConstraintWidget>?
    ) {
        // children anchored to the parent without a top margin are pushed below the status bar
        if (layout != null
            && layout.topToTop == LayoutParams.PARENT_ID
            && layout.bottomToBottom == LayoutParams.PARENT_ID
            && layout.topMargin == 0
        ) {
            // The margin is written into the child's own LayoutParams, so later passes see a
            // non-zero margin and do not add it again. For example, with a 72 px status bar a
            // centred icon gets topMargin 72 and is centred in the area beneath it.
            layout.topMargin = statusbarHeight
        }


        super.applyConstraintsFromLayoutParams(isRtl, child, childWidget, layout, sparseArray)
    }

    // Null defaults are not written after the super constructor, so values that it set from the
    // layout's attributes stay
    private var bgDrawable: Drawable? = null
    private var bgAlpha: Float? = null
    private var initilized = false

    override fun setBackgroundResource(@DrawableRes resource: Int) {
        if (initilized) {
            bgView.setBackgroundResource(resource)
        } else {
            // The drawable is loaded now and handed to bgView in the constructor body.
            this.bgDrawable = ContextCompat.getDrawable(context, resource)
        }
    }

    override fun setBackground(background: Drawable?) {
        if (initilized) {
            bgView.background = background
        } else {
            this.bgDrawable = background
        }
    }

    @Keep
    override fun setAlpha(alpha: Float) {
        if (initilized) {
            bgView.alpha = alpha
        } else {
            this.bgAlpha = alpha
        }
    }

    @Keep
    override fun getAlpha(): Float {
        // Once initialized, reading and writing alpha act on the same backdrop view; before that
        // the layout's own alpha is returned.
        return if (initilized) {
            bgView.alpha
        } else {
            super.getAlpha()
        }
    }

    @SuppressLint("ResourceType")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(heightMeasureSpec)
        // An AT_MOST height is replaced by the status bar plus toolbar_height, e.g. 63 + 144 = 207
        // px. The mode stays AT_MOST, so the result is still a limit, and EXACTLY and UNSPECIFIED
        // specs pass through unchanged.
        val size = if (mode == MeasureSpec.AT_MOST) {
            if (isInEditMode) {
                // In the layout editor a fixed 200 px is used instead of the status bar height and
                // app resources.
                200
            } else {
                statusbarHeight + AppHolder.contextGetter().resources.getDimensionPixelSize(R.dimen.toolbar_height)
            }
        } else {
            MeasureSpec.getSize(heightMeasureSpec)
        }

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, mode))
    }

    /**
     * Round backgrounds behind the bar's buttons (every child but bgView) while the bar is clear
     * over the video (true), none once the bar is opaque (false).
     */
    fun setButtonBackgroundResource(overVideo: Boolean) {
        // Starting at 1 lets the backdrop at index 0 keep its drawable; resource 0 removes a
        // button's background.
        for (i in 1 until childCount) {
            getChildAt(i).setBackgroundResource(if (overVideo) R.drawable.top_bar_button_bg else 0)
        }
    }
}
