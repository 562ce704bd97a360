package app.ui.paging

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import g.t.d.r

/**
 * 分页更新
 */
abstract class BasePagingAdapter<T : Any, VH : RecyclerView.a0>(diffCallback: r.e<T>) :
    PagingDataAdapter<T, VH>(diffCallback) {

}
