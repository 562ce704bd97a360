/*
 * Passes a play-list result to the detail activity: on success, the response list goes to
 * updatePlayList. A MessageErrorResult shows its own message, and an ErrorResult shows the generic
 * network-error string. Failures only show a toast, and the activity stays open.
 */
package app.ui.listener.player

import androidx.lifecycle.Observer
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import com.selrevik.video.R
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.http.response.PlayListResponse
import app.util.CoreUtils

class PlayListObserver(val activity: PlayerDetailActivity) : Observer<Result<*>> {
    override fun onChanged(taskResult: Result<*>) {
        if (taskResult is SuccessResult<*>) {
            PlayerDetailActivity.updatePlayList(activity, (taskResult.data as PlayListResponse).list)
        } else if (taskResult is MessageErrorResult) {
            CoreUtils.showErrorToast(taskResult.message)
        } else if (taskResult is ErrorResult) {
            CoreUtils.showErrorToast(R.string.message_network_error)
        }
    }
}
