/*
 * Builds the profile screen, where each row's tap either asks for login, opens another screen,
 * opens a URL, shows a dialog, starts a share chooser or changes the app language. The global
 * config arrives through the view model's LiveData and is cached in a field, and the contact and
 * share actions depend on it. The accelerator row sends a request on each tap and opens a URL or a
 * share prompt depending on the answer. Login state is read from SessionPref at start and then
 * kept current through the "UserLogin" and "UserLogout" bus events. The binding is lateinit, so
 * createBinding must run before initViews or any handler uses it.
 */
package com.selrevik.video.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import app.startup.AppHolder
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.R
import com.selrevik.video.activity.HomeActivity
import com.selrevik.video.activity.VideoFavoriteActivity
import com.selrevik.video.activity.VideoHistoryActivity
import com.selrevik.video.databinding.FragmentProfileBinding
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.http.response.home.AcceleratorResponse
import com.selrevik.video.model.GlobalConfig
import com.selrevik.video.model.session.UserInfo
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.Result
import app.network2.SuccessResult
import com.selrevik.video.ui.dialog.LoadingDialog
import com.selrevik.video.util.CoreUtils
import app.util2.ShareUtils
import com.selrevik.video.util.pref.SessionPref
import app.storage.SettingStore
import app.util.thread.CoroutineScopes
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.view.popup.LanguageSelectorPopup
import com.selrevik.video.http.BaseResponse
import com.selrevik.video.viewmodel.home.ProfileViewModel
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.launch

class ProfileFragment : FSBaseFragment() {

    /**
     * Assigned only in createBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileBinding
    private val viewModel: ProfileViewModel by viewModels()
    /**
     * Null until the first config emission; while null, the contact, comment and share taps do
     * nothing.
     */
    private var globalConfig: GlobalConfig? = null
    /**
     * Lazy so that requireContext runs only on first use, after the fragment is attached; one
     * dialog instance serves every accelerator tap.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewDataBinding {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding
    }

    override fun initViews() {
        // The cast assumes the parent layout gives margin params; any other type throws
        // ClassCastException. The top margin pushes content below the status bar.
        val params = binding.statusBarSplit.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight

        binding.listLayout.setOnClickListener { shareApp(false) }
        binding.infoLayout.setOnClickListener {
            // History and favorites need a session, so logged-out users get the login sheet
            // instead.
            if (!SessionPref.isLoggedIn()) {
                checkIfNeedsLogin()
            } else {
                val intent = Intent()
                intent.setClass(AppHolder.app, VideoHistoryActivity::class.java)
                // Starting an activity from the application context rather than an Activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppHolder.app.startActivity(intent)
            }
        }
        binding.bottomLayout.setOnClickListener {
            if (!SessionPref.isLoggedIn()) {
                checkIfNeedsLogin()
            } else {
                val intent = Intent()
                intent.setClass(AppHolder.app, VideoFavoriteActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppHolder.app.startActivity(intent)
            }
        }
        binding.footerLayout.setOnClickListener {
            // The footer and comment rows both open the same contact URL from the config.
            globalConfig?.let {
                CoreUtils.openUrl(requireContext(), it.contact)
            }
        }
        binding.commentLayout.setOnClickListener {
            globalConfig?.let {
                CoreUtils.openUrl(requireContext(), it.contact)
            }
        }
        binding.shareLayout.setOnClickListener {
            ConfirmDialog(R.string.share_tip, R.string.confirm) {
            }.show(requireActivity().supportFragmentManager, null)
        }
        binding.contentLayout.setOnClickListener {
            ConfirmDialog(R.string.content_tip, R.string.confirm) {
            }.show(requireActivity().supportFragmentManager, null)
        }
        binding.headerLayout.setOnClickListener {
            checkIfNeedsLogin()
        }
        binding.clLogout.setOnClickListener {
            // This handler does not touch the view; the account row changes only through
            // updateUserInfo, for example on the "UserLogout" event observed below.
            SessionPref.loginOut()
        }
        binding.languageLayout.setOnClickListener { view ->
            LanguageSelectorPopup(requireContext()) { onLanguageSelected(it) }.showAsDropDown(view)
        }

        // The request is sent before observing, but LiveData hands its latest value to a new
        // observer once it is started, so an early reply is not lost.
        viewModel.getGlobalConfig()
        viewModel.globalConfigLiveData.observe(this) { config ->
            globalConfig = config
            // The accelerator row shows only when the flag is exactly 1; a null config or any
            // other value hides it.
            binding.clSpeederBack.visibility = if (config?.activityCnAcceleratorEnabled == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.clSpeederBack.setOnClickListener {
            if (!SessionPref.isLoggedIn()) {
                checkIfNeedsLogin()
                return@setOnClickListener
            }
            loadingDialog.show()
            // A new LiveData for each tap carries only this request's result to the observer
            // below, which lives as long as this fragment's view.
            val data = MutableLiveData<Result<BaseResponse>>()
            viewModel.getAcceleratorState(data)
            data.observe(viewLifecycleOwner) { result ->
                loadingDialog.dismiss()
                when (result) {
                    is SuccessResult -> {
                        // The cast assumes a success here always carries an AcceleratorResponse.
                        // If completed is 1 and the URL is valid, the URL opens; otherwise a
                        // non-empty rule leads to a share prompt; if neither holds, only the
                        // loading dialog is closed.
                        val data = result.data as AcceleratorResponse
                        when {
                            data.completed == 1 && CoreUtils.isValidUrl(data.url) -> {
                                CoreUtils.openUrl(requireContext(), data.url!!)
                            }

                            !CoreUtils.isEmptyString(data.rule) -> {
                                // For a rule "Share 3 times", the message is that text, a space, a
                                // blank line, then the formatted share count.
                                val msg = data.rule!! + " \n\n" +
                                        getString(R.string.share_count, data.shareCount)
                                ConfirmDialog(msg, getString(R.string.goto_share), "", confirmCallback = {
                                    shareApp(true)
                                }).show(requireActivity().supportFragmentManager, null)
                            }
                        }
                    }

                    is MessageErrorResult -> {
                        CoreUtils.showToast(result.message)
                    }

                    is ErrorResult -> {
                        CoreUtils.showToast(R.string.error_request)
                    }
                }
            }
        }

        updateUserInfo(SessionPref.userInfo)
        // Both events are observed with the fragment, not its view, as owner; the payload of
        // "UserLogin" must be a UserInfo or the cast throws.
        LiveEventBus.get<Any>("UserLogin").observe(this) {
            updateUserInfo(it as UserInfo)
        }
        LiveEventBus.get<Any>("UserLogout").observe(this) {
            updateUserInfo(null)
        }
    }

    private fun onLanguageSelected(language: Int) {
        // The old locale is read before the new language is stored so the two tags can be
        // compared. Choosing a language that maps to the same tag only saves it, with no restart.
        val oldLocale = CoreUtils.getLocale(SettingStore.getLanguage())
        val newLocale = CoreUtils.getLocale(language)
        SettingStore.setLanguage(language)
        if (oldLocale.toLanguageTag() != newLocale.toLanguageTag()) {
            // Restart the home screen so the new locale takes effect
            val intent = Intent(requireContext(), HomeActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // CLEAR_TASK together with NEW_TASK finishes the existing stack, so every screen is
            // rebuilt under the new locale.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * Safe to call in any state; nothing is shown when a session exists.
     */
    private fun checkIfNeedsLogin() {
        if (!SessionPref.isLoggedIn()) {
            EmailLoginSheetDialog(requireContext()).show()
        }
    }

    /**
     * Does nothing until the config is loaded. Only the channel tag passed to buildShareUrl
     * differs between the accelerator prompt and the plain share row.
     */
    private fun shareApp(fromAccelerator: Boolean) {
        if (globalConfig != null) {
            val activity = requireActivity()
            // The share channel differs when sharing from the accelerator dialog
            val content = if (fromAccelerator) {
                ShareUtils.buildShareUrl(
                    globalConfig!!.shareDescription,
                    globalConfig!!.shareUrl,
                    "android_downcn"
                )
            } else {
                ShareUtils.buildShareUrl(
                    globalConfig!!.shareDescription,
                    globalConfig!!.shareUrl,
                    "android_share"
                )
            }
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, content)
            intent.type = "text/plain"
            // The chooser lets the user pick a target app; if it cannot start, the error is logged
            // and not rethrown.
            val chooser = Intent.createChooser(intent, null)
            try {
                activity.startActivityForResult(chooser, 1001)
            } catch (e: Throwable) {
                Log.e("ShareHelper", "startSystemShareActivity failed: $e")
            }
        }
    }

    /**
     * Null means logged out: the prompt text is shown and the logout row is hidden.
     */
    private fun updateUserInfo(userInfo: UserInfo?) {
        if (userInfo == null) {
            binding.tvAccount.text = getString(R.string.login_now)
            binding.clLogout.visibility = View.GONE
        } else {
            binding.clLogout.visibility = View.VISIBLE
            binding.tvAccount.text = userInfo.username
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(CoroutineScopes.ioContext) {
        }
    }

    override fun loadData() {

    }

    override fun onDestroyView() {
        // The accelerator answer that would close it is no longer observed
        loadingDialog.dismiss()
        super.onDestroyView()
    }
}
