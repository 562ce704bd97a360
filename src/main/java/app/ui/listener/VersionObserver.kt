/*
 * Only SuccessResult is acted on, and its data is cast to VersionResponse, so any other payload
 * type throws ClassCastException. Error results are ignored.
 */
package app.ui.listener

import androidx.lifecycle.Observer
import app.network2.Result
import app.network2.SuccessResult
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.http.response.VersionResponse

/** 观察版本接口结果，成功时交给 HomeActivity 处理。 */
class VersionObserver(val activity: HomeActivity) : Observer<Result<*>> {
    override fun onChanged(result: Result<*>) {
        if (result is SuccessResult<*>) {
            HomeActivity.handleVersion(activity, result.data as VersionResponse)
        }
    }
}
