/*
 * Routes the filter-condition result: success builds the header and loads the list, and either
 * error kind shows a message.
 */
package app.filter.ui

import androidx.lifecycle.Observer
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import app.util.CoreUtils
import com.selrevik.video.R
import com.selrevik.video.activity.filter.FilterActivity
import com.selrevik.video.http.response.filter.FilterConditionResponse
import com.selrevik.video.view.Page

class FilterResultObserver(private val activity: FilterActivity) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        // A non-Result value makes this cast throw; null passes it and matches no branch, so
        // nothing happens.
        result as Result<*>?
        if (result is SuccessResult<*>) {
            // The header is built before the list load starts; the page is then set to loading.
            activity.initFilterHeader(result.data as FilterConditionResponse)
            activity.loadListData()
            activity.binding.page = Page.LOADING
        } else if (result is MessageErrorResult<*>) {
            CoreUtils.showErrorMessage(result.message)
        } else if (result is ErrorResult<*>) {
            CoreUtils.showErrorRes(R.string.error)
        }
    }
}
