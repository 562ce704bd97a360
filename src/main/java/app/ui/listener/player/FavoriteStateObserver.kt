/*
 * Applies the initial favorite check, where favorite == 1 means favorited and any other value
 * means not. The flag and the icon are set together so later toggles choose the right request.
 * Non-success results leave the current state unchanged.
 */
package app.ui.listener.player

import androidx.lifecycle.Observer
import app.network2.Result
import app.network2.SuccessResult
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.home.ShowFavoriteCheck

class FavoriteStateObserver(val activity: PlayerDetailActivity) : Observer<Result<*>> {
    override fun onChanged(taskResult: Result<*>) {
        if (taskResult is SuccessResult<*>) {
            val data = taskResult.data as ShowFavoriteCheck
            activity.isPendingRestore = data.favorite == 1
            val binding = activity.binding
            val iconRes = if (data.favorite == 1) {
                R.drawable.icon_favorite_selected_24
            } else {
                R.drawable.icon_favorite_normal_24
            }
            binding.ivFavorite.setImageResource(iconRes)
        }
    }
}
