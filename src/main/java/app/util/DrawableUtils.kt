package app.util

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    /**
     * The drawable, ready for tinting; mutated first so its tint does not reach other drawables
     * loaded from the same resource.
     */
    fun wrapDrawable(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable.mutate())
}
