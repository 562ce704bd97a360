/*
 * A view that paints a blurred rounded rectangle in shadowColor as a shadow. Colour and radii come
 * from the layout attributes in the constructor and can be changed later through the properties.
 * The blur radius and type are kept in a prebuilt BlurMaskFilter, which onDraw puts on the paint.
 * The rectangle is inset by padding plus blurRadius so the blur stays inside the view, and a
 * software layer is used because mask filters are not drawn with hardware acceleration.
 */
package com.selrevik.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.BlurMaskFilter.Blur
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.util.AttributeSet
import android.view.View
import com.selrevik.video.R

@SuppressLint("ResourceType")
class ShadowView : View {

    private val paint = Paint(ANTI_ALIAS_FLAG)

    /**
     * 阴影颜色
     */
    var shadowColor: Int = Color.GRAY
        set(value) {
            // Equal values are ignored, so a redraw happens only on a real change.
            if (field != value) {
                field = value
                invalidate()
            }
        }


    /**
     * 圆角半径
     */
    var rectRadius: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }


    /**
     * 阴影半径
     */
    var blurRadius: Float = 4f
        set(value) {
            if (field != value) {
                field = value
                // Rebuilds the filter with the current type; no invalidate is called here, so the
                // new blur shows at the next draw.
                blurMaskFilter = BlurMaskFilter(value, blurType)
            }
        }

    var blurType: Blur = Blur.NORMAL
        set(value) {
            if (field != value) {
                field = value
                blurMaskFilter = BlurMaskFilter(blurRadius, value)
            }
        }

    private var blurMaskFilter: BlurMaskFilter = BlurMaskFilter(blurRadius, blurType)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // The indices follow the attribute order of R.styleable.ShadowView.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowView)
        shadowColor = typeArray.getColor(R.styleable.ShadowView_shadowColor, Color.GRAY)

        rectRadius = typeArray.getDimension(R.styleable.ShadowView_shadowRectRadius, 0f)

        blurRadius = typeArray.getDimension(R.styleable.ShadowView_shadowBlurRadius, 4f)

        val blurTypeValue = typeArray.getInt(R.styleable.ShadowView_shadowBlurType, 0)
        // 0 and any unknown value fall back to NORMAL.
        blurType = when (blurTypeValue) {
            1 -> Blur.SOLID
            2 -> Blur.OUTER
            3 -> Blur.INNER
            else -> Blur.NORMAL
        }

        typeArray.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = shadowColor
        paint.maskFilter = blurMaskFilter


        // E.g. width 200, padding 10 and blurRadius 4 give left = 14 and right = 200 - 10 - 4 =
        // 186, leaving room for the blur on each side.
        val left = paddingLeft.toFloat() + blurRadius
        val top = paddingTop.toFloat() + blurRadius
        val right = width.toFloat() - paddingRight - blurRadius
        val bottom = height.toFloat() - paddingBottom - blurRadius

        canvas?.drawRoundRect(
            left, top, right, bottom, rectRadius,rectRadius,paint
        )
    }
}
