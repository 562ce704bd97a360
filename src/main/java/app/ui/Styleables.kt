package app.ui

import com.selrevik.video.R

/** Attribute arrays of the app's custom views; each view reads them by index. */
object Styleables {
    @JvmField
    val ShadowView: IntArray = R.styleable.ShadowView

    @JvmField
    val ProgressButton: IntArray = R.styleable.ProgressButton

    @JvmField
    val IconEditText: IntArray = R.styleable.IconEditText
}
