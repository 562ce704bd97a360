/*
 * A tab cell that inflates an icon-and-title layout into itself and restyles both children when
 * its selection changes. setSelected picks the text color and icon drawable from the selected or
 * unselected pair, and the spacing and size setters write straight into the children's layout
 * params.
 */
package com.selrevik.video.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevik.video.R

class FSTabItem : ConstraintLayout {

    private val titleView: TextView
    val iconView: ImageView

    var text: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }
    /**
     * Icons and colors are read only in setSelected, so changes made later show up only after the
     * next setSelected call.
     */
    var unselectedIcon: Drawable? = null
    var selectedIcon: Drawable? = null

    /**
     * spaceTop is the icon's top margin, while spaceBetween and spaceBottom are the title's top
     * and bottom margins; the casts need margin-aware params from the inflated layout.
     */
    var spaceTop: Int = 0
        set(value) {
            field = value
            (iconView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = spaceTop
        }
    var spaceBetween: Int = 0
        set(value) {
            field = value
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = spaceBetween
        }
    var spaceBottom: Int = 0
        set(value) {
            field = value
            (titleView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = spaceBottom
        }

    var unselectedTextColor: Int = Color.BLACK
    var selectedTextColor: Int = Color.BLACK

    constructor(context: Context) : super(context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.fs_tab_item_layout, this, true)
        titleView = rootView.findViewById(R.id.tab_title)
        iconView = rootView.findViewById(R.id.tab_icon)
    }

    /**
     * The size is taken in raw pixels, so 42 gives 42 px at any screen density.
     */
    fun setTextSize(size: Int) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }

    fun setIconPadding(size: Int) {
        iconView.setPadding(size, size, size, size)
    }

    fun setIconSize(size: Int) {
        iconView.layoutParams.width = size
        iconView.layoutParams.height = size
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        titleView.setTextColor(if (selected) selectedTextColor else unselectedTextColor)
        iconView.setImageDrawable(if (selected) selectedIcon else unselectedIcon)
    }
}
