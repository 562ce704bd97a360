package app.ui.listener.player

import android.view.View

/**
 * Shared stateless click listener whose onClick ignores every click.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
