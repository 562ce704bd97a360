/*
 * Passes the clicked PlayItem to the adapter's onItemClick, read at click time, so a later
 * reassignment takes effect.
 */
package app.ui.paging.play

import android.view.View
import com.selrevik.video.model.PlayItem

class PlayClickListener(
    private val adapter: PlayAdapter,
    private val item: PlayItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(item)
    }
}
