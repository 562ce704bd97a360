/*
 * Shows paged ShowItem cards with a cover and title, routes card clicks to onItemClick through
 * ShowClickListener, and treats equal showIdCode as unchanged content when diffing.
 */
package app.ui.paging.show

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util2.DiffItemCallback
import app.databinding.ItemCardBinding
import com.selrevik.video.R
import com.selrevik.video.model.ShowItem
import app.ui.paging.BasePagingAdapter
import androidx.databinding.DataBindingUtil

/**
 * 展示列表
 */
class ShowAdapter : BasePagingAdapter<ShowItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffItemCallback<ShowItem>() {
            override fun areContentsTheSame(oldItem: ShowItem, newItem: ShowItem) =
                oldItem.showIdCode == newItem.showIdCode
        }
    }

    var onItemClick: ((ShowItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholder positions, leaving such rows as last bound, and
        // also tells the pager which position is shown, which can start the next page load.
        val item = getItem(position)
        item?.let {
            // A binding of any other type leaves the row unbound instead of throwing.
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? ItemCardBinding ?: return@let
            binding.setVisible(true)
            // The cover URL is showImg with a fixed suffix, so "abc" becomes "abc_500x700.jpg".
            binding.cover.setImageURI(it.showImg+"_500x700.jpg")
            binding.title.setText(it.showTitle)
            binding.root.setOnClickListener(ShowClickListener(this, it))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.include_small_vertical_image, parent, false)
        return  ShowViewHolder(binding.root)
    }

    class ShowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
