package app.ui.paging.show

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

/**
 * 分页footer
 */
class FooterAdapter(var view: View) :
    LoadStateAdapter<FooterAdapter.FooterViewHolder>() {
    class FooterViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * The footer view does not change with the load state; the one view moves into the holder
     * that shows it, since RecyclerView may hold a second holder while the first still animates.
     */
    override fun onBindViewHolder(
        holder: FooterViewHolder,
        loadState: LoadState
    ) {
        if (view.parent !== holder.itemView) {
            (view.parent as? ViewGroup)?.removeView(view)
            (holder.itemView as ViewGroup).addView(view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        FooterViewHolder(FrameLayout(parent.context))

    /**
     * The footer also shows when loadState.endOfPaginationReached is true, on top of the base rule.
     */
    override fun displayLoadStateAsItem(
        loadState: LoadState
    ): Boolean = super.displayLoadStateAsItem(loadState) || (loadState.endOfPaginationReached)
}
