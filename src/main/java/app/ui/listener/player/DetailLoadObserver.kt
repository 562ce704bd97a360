/*
 * Branches on the result subtype. A MessageErrorResult is tested before ErrorResult, so a result
 * matching both takes the server-message branch. Both error kinds finish the activity.
 */
package app.ui.listener.player

import android.view.View
import androidx.lifecycle.Observer
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.PlayDetailResponse
import app.util.CoreUtils

/**
 * 观察详情接口结果：更新详情内容、隐藏数据加载动画，失败时提示并关闭页面。
 */
class DetailLoadObserver(val activity: PlayerDetailActivity) : Observer<Result<*>> {
    override fun onChanged(taskResult: Result<*>) {
        if (taskResult is SuccessResult<*>) {
            // The entity must be non-null, or the !! throws before the loading view is hidden.
            PlayerDetailActivity.bindShowItem(activity, (taskResult.data as PlayDetailResponse).entity!!)
        } else if (taskResult is MessageErrorResult) {

            CoreUtils.showErrorToast(taskResult.message)
            activity.finish()
        } else if (taskResult is ErrorResult) {

            CoreUtils.showErrorToast(R.string.message_network_error)
            activity.finish()
        }
        // Runs after every branch, including results that match none, so the loading view hides
        // whatever the outcome.
        activity.binding.dataLoadingView.visibility = View.GONE
    }
}
