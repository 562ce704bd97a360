package app.ui.paging

import androidx.recyclerview.widget.RecyclerView
import g.t.d.r
import g.t.d.x

/**
 * 差量更新
 */
abstract class BaseDiffAdapter<T : Any, VH : RecyclerView.a0>(diffCallback: r.e<T>) :
    x<T, VH>(diffCallback) {

}
