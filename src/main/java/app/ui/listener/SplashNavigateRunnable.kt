/*
 * Moves from the splash activity to HomeActivity, then finishes the splash so Back skips it.
 */
package app.ui.listener

import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.activity.SplashActivity

class SplashNavigateRunnable(val owner: SplashActivity) : Runnable {
    override fun run() {
        owner.navigateTo(HomeActivity::class.java)
        owner.finish()
    }
}
