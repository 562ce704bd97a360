/*
 * Handles favorite-button taps, with isPendingRestore choosing removal when true and creation when
 * false. Both paths first require login and otherwise open the email login sheet and stop. When
 * logged in, the listener shows the loading dialog and runs the view-model request in
 * viewModelScope, which writes into a new MutableLiveData. An observer tied to the activity's
 * lifecycle then dismisses the dialog and updates the flag and icon.
 */
package app.ui.listener.player

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevik.video.activity.detail.PlayerDetailActivity
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.viewmodel.PlayerDetailViewModel
import app.network2.Result
import app.storage.SessionStore
import app.util.thread.CoroutineScopes
import kotlinx.coroutines.launch

class FavoriteToggleClickListener(val activity: PlayerDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.isPendingRestore) {
            if (!SessionStore.isLoggedIn) {
                EmailLoginSheetDialog(activity).show()
                return
            }
            activity.loadingDialog.show()
            val vm: PlayerDetailViewModel = activity.viewModel
            val videoId: String = activity.showIdCode
            // A new LiveData is created for each tap, so each observer sees only its own request's
            // result.
            val data: MutableLiveData<Result<*>> = MutableLiveData<Result<*>>()
            vm.viewModelScope.launch(CoroutineScopes.exceptionHandler) {
                vm.favoriteDestroy(videoId, data)
            }
            // Registering after launch still works: if a value is already set, LiveData passes its
            // latest value to the new observer once the observer is active.
            data.observe(activity, FavoriteRemoveObserver(activity))
            return
        }
        if (!SessionStore.isLoggedIn) {
            EmailLoginSheetDialog(activity).show()
            return
        }
        activity.loadingDialog.show()
        val vm: PlayerDetailViewModel = activity.viewModel
        val videoId: String = activity.showIdCode
        val data: MutableLiveData<Result<*>> = MutableLiveData<Result<*>>()
        vm.viewModelScope.launch(CoroutineScopes.exceptionHandler) {
            vm.favoriteCreate(videoId, data)
        }
        // The add path mirrors the removal above, with FavoriteAddObserver setting the flag to
        // true on success.
        data.observe(activity, FavoriteAddObserver(activity))
    }
}
