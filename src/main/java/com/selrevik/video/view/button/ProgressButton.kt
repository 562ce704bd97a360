/*
 * A view that draws centered text and, in PROGRESS state, a rounded bar over the left part of its
 * width, blending the bar onto the text with a transfer mode. With the default XOR, the bar and
 * the opaque text clear each other where they overlap, so the text shows as a cutout inside the
 * filled part. Every setter invalidates the view, and text and textSize also remeasure textBounds,
 * which onDraw uses for horizontal centering.
 */
package com.selrevik.video.view.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Xfermode
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.startup.AppHolder
import com.selrevik.video.R
import kotlin.math.max
import kotlin.math.roundToInt

class ProgressButton : View {

    /**
     * This is evaluated once, when the class is first used, so AppHolder.context must be ready by
     * then.
     */
    companion object {
        // 14sp, rounded to whole pixels
        private val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, AppHolder.context.resources.displayMetrics
        ).roundToInt().toFloat()
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var xfermode: Xfermode? = PorterDuffXfermode(PorterDuff.Mode.XOR)
        set(value) {
            field = value
            invalidate()
        }

    var text = ""
        set(value) {
            field = value
            updateTextBounds()
            invalidate()
        }

    var textSize = defaultTextSize
        set(value) {
            field = value
            updateTextBounds()
            invalidate()
        }

    var textColor = Color.BLUE
        set(value) {
            field = value
            invalidate()
        }

    private val textBounds = Rect()

    private fun updateTextBounds() {
        textPaint.textSize = textSize
        textPaint.getTextBounds(text, 0, text.length, textBounds)
    }

    var progressColor = Color.BLUE
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Progress is read as a percent: the clip width is width * progress / 100 in integer math, so
     * a width of 250 and progress 33 give 82 px.
     */
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var progressRadius = 0f
        set(value) {
            field = value
            invalidate()
        }

    var state = State.NORMAL
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The indexes are positions in the R.styleable.ProgressButton attribute array.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton)
        text = ta.getString(R.styleable.ProgressButton_android_text) ?: ""
        textSize = ta.getDimension(R.styleable.ProgressButton_android_textSize, defaultTextSize)
        textColor = ta.getColor(R.styleable.ProgressButton_android_textColor, Color.BLUE)
        progress = ta.getInt(R.styleable.ProgressButton_android_progress, 0)
        progressRadius = ta.getDimension(R.styleable.ProgressButton_progressRadius, 0f)
        progressColor = ta.getColor(R.styleable.ProgressButton_progressColor, Color.BLUE)
        ta.recycle()
        updateTextBounds()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.run {
            // The offscreen layer makes the transfer mode combine only with the text drawn here,
            // not with anything already on the canvas.
            val id = saveLayer(0f, 0f, width.toFloat(), height.toFloat(), textPaint)
            if (text.isNotBlank()) {
                textPaint.color = textColor
                // A width of 200 and a text width of 80 give x = 60; text wider than the view
                // starts at 0.
                val x = max(0f, (width - textBounds.width()) / 2f)
                // This centers the ascent-to-descent box vertically: height 100, ascent -30 and
                // descent 8 give y = 50 + 11 = 61.
                val y = (height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f)
                drawText(text, 0, text.length, x, y, textPaint)
            }
            if (state == State.PROGRESS) {
                save()
                clipRect(0, 0, width * progress / 100, height)
                textPaint.color = progressColor
                textPaint.xfermode = xfermode
                drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), progressRadius, progressRadius, textPaint)
                // textPaint is shared, so the mode is cleared before the next frame draws text
                // with it.
                textPaint.xfermode = null
                restore()
            }
            // Restoring to the layer's count composites the layer onto the canvas.
            restoreToCount(id)
        }
    }

    enum class State {
        NORMAL, PROGRESS
    }
}
