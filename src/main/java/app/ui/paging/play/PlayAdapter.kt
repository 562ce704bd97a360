/*
 * Shows PlayItem rows from a diffed list, highlights the row whose playIdCode equals selectedId,
 * and hands row clicks to onItemClick through PlayClickListener.
 */
package app.ui.paging.play

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.util2.DiffItemCallback
import com.selrevik.video.R
import com.selrevik.video.databinding.ItemPlayBinding
import com.selrevik.video.model.PlayItem
import app.ui.paging.BaseDiffAdapter
import androidx.databinding.DataBindingUtil

class PlayAdapter() :
    BaseDiffAdapter<PlayItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffItemCallback<PlayItem>() {
            // Equal playIdCode counts as unchanged content, so a row whose displayName changes
            // under the same id is not rebound.
            override fun areContentsTheSame(oldItem: PlayItem, newItem: PlayItem) =
                oldItem.playIdCode == newItem.playIdCode
        }

    }

    /**
     * Setting this does not refresh any row by itself; only rows bound afterwards show the new
     * highlight.
     */
    var selectedId=""
    var onItemClick:((PlayItem) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder inflating item_play through DataBindingUtil, which
        // attaches the binding to the root view.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as ItemPlayBinding
        val item = currentList[position]
        binding.setSelected(item.playIdCode ==selectedId)
        binding.tvPlay.text= item.displayName
        // A new listener on each bind captures the current item, so a recycled row never reports
        // its earlier item.
        binding.root.setOnClickListener(PlayClickListener(this, item))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_play, parent, false)
        return  PlayViewHolder(binding.root)
    }

    class PlayViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
