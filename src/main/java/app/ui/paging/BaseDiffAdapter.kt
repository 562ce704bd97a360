package app.ui.paging

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter as x

/**
 * 差量更新
 */
abstract class BaseDiffAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    x<T, VH>(diffCallback) {

}
