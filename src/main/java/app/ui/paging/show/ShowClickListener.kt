/*
 * Hands the clicked ShowItem to the adapter's onItemClick, doing nothing while it is null.
 */
package app.ui.paging.show

import android.view.View
import com.selrevik.video.model.ShowItem

class ShowClickListener(private val adapter: ShowAdapter , private val item: ShowItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(item)
    }

}
