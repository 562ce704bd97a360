package app.ui.paging.show

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.LoadState as n_2
import androidx.paging.LoadStateAdapter as o_2

/**
 * 分页footer
 */
class FooterAdapter(var view: View) :
    o_2<FooterAdapter.FooterViewHolder>() {
    class FooterViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Nothing is bound, so the footer view does not change with the load state.
     */
    override fun onBindViewHolder(
        holder: FooterViewHolder,
        loadState: n_2
    ) { }

    /**
     * Every holder wraps the same view passed to the constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: n_2) =
        FooterViewHolder(view)

    /**
     * The footer also shows when loadState.endOfPaginationReached is true, on top of the base rule.
     */
    override fun displayLoadStateAsItem(
        loadState: n_2
    ): Boolean = super.displayLoadStateAsItem(loadState) || (loadState.endOfPaginationReached)
}
