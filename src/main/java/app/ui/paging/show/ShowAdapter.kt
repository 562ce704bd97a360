package app.ui.paging.show

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util2.DiffItemCallback
import app.databinding.ItemCardBinding
import com.selrevik.video.model.ShowItem
import app.ui.paging.BasePagingAdapter
import g.k.g_2

/**
 * 展示列表
 */
class ShowAdapter : BasePagingAdapter<ShowItem, RecyclerView.a0>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffItemCallback<ShowItem>() {
            // Only showIdCode is compared, so a changed title or cover alone does not count as a
            // content change.
            override fun areContentsTheSame(oldItem: ShowItem, newItem: ShowItem) =
                oldItem.showIdCode == newItem.showIdCode
        }
    }

    var onItemClick: ((ShowItem) -> Unit)? = null

    override fun l(holder: RecyclerView.a0, position: Int) {
        // A null item skips binding, so the holder keeps what it showed before.
        val item = v(position)
        item?.let {
            // A binding of any other type is skipped silently.
            val b = g_2.d<ViewDataBinding>(holder.a_4) as? ItemCardBinding ?: return@let
            b.setVisible(true)
            // The size suffix is appended to the stored URL, so "x" becomes "x_500x700.jpg".
            b.ivCover.setImageURI(it.showImg+"_500x700.jpg")
            b.tvTitle.setText(it.showTitle)
            b.root.setOnClickListener(ShowClickListener(this, it))
        }
    }

    override fun m(parent: ViewGroup, viewType: Int): RecyclerView.a0 {
        val b = g_2.e<ViewDataBinding>(LayoutInflater.from(parent.context), 2131427400, parent, false)
        return  ShowViewHolder(b.root)
    }

    class ShowViewHolder(itemView: View) : RecyclerView.a0(itemView)

}
