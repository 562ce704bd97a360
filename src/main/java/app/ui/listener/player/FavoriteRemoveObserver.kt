/*
 * The counterpart of the add observer: success sets isPendingRestore to false, so the next toggle
 * tap sends a create request instead of a removal.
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
 * 观察收藏移除接口结果：关闭 loading，成功则切换按钮恢复为未收藏状态并提示，失败则分别提示。
 */
class FavoriteRemoveObserver(val activity: PlayerDetailActivity) : Observer<Result<*>> {
    override fun onChanged(taskResult: Result<*>) {
        // Dismissed first, so the loading dialog closes no matter which branch runs.
        activity.loadingDialog.dismiss()
        if (taskResult is SuccessResult<*>) {
            activity.isPendingRestore = false
            activity.binding.ivFavorite.setImageResource(R.drawable.icon_favorite_normal_24)
            CoreUtils.showToast(R.string.message_favorite_remove_success)
        } else if (taskResult is MessageErrorResult) {

            CoreUtils.showErrorToast(taskResult.message)
        } else if (taskResult is ErrorResult) {

            // This uses a fixed failure string because no server message is available.
            CoreUtils.showErrorToast(R.string.message_favorite_remove_failed)
        }
    }
}
