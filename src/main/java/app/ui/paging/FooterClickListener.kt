/*
 * Forwards a footer click to the adapter's retryListener, doing nothing while it is null.
 */
package app.ui.paging

import android.view.View
import com.selrevik.video.view.adapter.CommonFooterAdapter

class FooterClickListener(
    private val adapter: CommonFooterAdapter,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.retryListener?.invoke()
    }
}
