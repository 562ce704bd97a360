/*
 * On success, isPendingRestore becomes true, marking the show as favorited.
 * FavoriteToggleClickListener reads this flag to send a removal on the next tap.
 */
package app.ui.listener.player

import androidx.lifecycle.Observer
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import app.util.CoreUtils

/**
 * 观察收藏添加接口结果：关闭 loading，成功则切换按钮为已收藏状态并提示，失败则分别提示。
 */
class FavoriteAddObserver(val activity: PlayerDetailActivity) : Observer<Result<*>> {
    override fun onChanged(taskResult: Result<*>) {
        // Dismissed before branching, so the dialog the click listener showed closes for every
        // result.
        activity.loadingDialog.dismiss()
        if (taskResult is SuccessResult<*>) {
            activity.isPendingRestore = true
            activity.binding.ivFavorite.setImageResource(R.drawable.icon_favorite_selected_24)
            CoreUtils.showToast(R.string.message_favorite_add_success)
        } else if (taskResult is MessageErrorResult) {

            CoreUtils.showErrorToast(taskResult.message)
        } else if (taskResult is ErrorResult) {

            // Unlike the server-message case, this uses showToast with a fixed failure string.
            CoreUtils.showToast(R.string.message_favorite_add_failed)
        }
    }
}
