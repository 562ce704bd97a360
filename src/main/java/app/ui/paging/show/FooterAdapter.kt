package app.ui.paging.show

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g.s.n_2
import g.s.o_2

/**
 * 分页footer
 */
class FooterAdapter(var view: View) :
    o_2<FooterAdapter.FooterViewHolder>() {
    class FooterViewHolder(
        itemView: View
    ) : RecyclerView.a0(itemView)

    /**
     * Nothing is bound, so the footer view does not change with the load state.
     */
    override fun v(
        holder: FooterViewHolder,
        loadState: n_2
    ) { }

    /**
     * Every holder wraps the same view passed to the constructor.
     */
    override fun w(parent: ViewGroup, loadState: n_2) =
        FooterViewHolder(view)

    /**
     * The footer also shows when loadState.a_4 is true, on top of the base rule.
     */
    override fun u(
        loadState: n_2
    ): Boolean = super.u(loadState) || (loadState.a_4)
}
