/*
 * Shows the detail page for one show and plays its episodes inline. onCreate calls reloadShowData,
 * which fetches the show and hands it to bindShowItem. That fills in the text, cover and blurred
 * background, then calls updatePlayList. updatePlayList picks a play item, restoring a saved item
 * and position from VideoRecordStore when one exists, and loadPlayInfo fetches that item's URL for
 * initVideoView to prepare. The source, resolution and language dialogs change one index and go
 * through reloadPlayList and updatePlayList again. onPause saves the current item and position
 * under playKey so that a later updatePlayList can restore them, and the controller's onPrepared
 * seeks to the restored position.
 */
package com.selrevik.video.activity.detail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.flurry.android.FlurryAgent
import com.selrevik.video.FSApplication
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.R
import app.databinding.VideoDetailBinding
import app.network2.ErrorResult
import app.network2.MessageErrorResult
import app.network2.SuccessResult
import com.selrevik.video.model.PlayItem
import com.selrevik.video.model.PlaySource
import com.selrevik.video.model.ShowItem
import com.selrevik.video.model.VideoRecord
import com.selrevik.video.model.filter.FilterLang
import com.selrevik.video.module.video.IjkVideoView
import com.selrevik.video.module.video.controller.BaseVideoController
import com.selrevik.video.module.video.controller.PlayDetailVideoController
import app.ui.paging.play.PlayAdapter
import com.selrevik.video.ui.dialog.LoadingDialog
import com.selrevik.video.ui.dialog.SelectDialog
import app.util2.ShareUtils
import com.selrevik.video.util.ToastUtils
import com.selrevik.video.util.getScreenHeight
import com.selrevik.video.util.getScreenWidth
import com.selrevik.video.util.isWifi
import app.analytics.FlurryTracker
import app.storage.VideoRecordStore
import com.selrevik.video.view.Page
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.PlayerDetailViewModel
import com.tencent.mars.xlog.Log
import app.startup.AppHolder
import lib.base.framework.RenderSize
import app.network.ScreenUtils
import com.selrevik.common.util.StatusBarUtil
import app.ui.listener.player.FavoriteStateObserver
import app.ui.listener.player.FavoriteToggleClickListener
import app.ui.listener.player.NoOpVideoListener
import app.ui.listener.player.PlayerErrorListener
import app.ui.listener.player.PlayerPreparedListener
import java.util.HashSet

class PlayerDetailActivity : FSBaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so the first binding
     * use in onCreate decides when the views exist.
     */
    val binding: VideoDetailBinding by lazy {
        setContentViewBinding(R.layout.video_detail)
    }

    val viewModel: PlayerDetailViewModel by viewModels()

    /**
     * The double-bang throws on first access if the launching intent lacks the extra; launch
     * always sets it.
     */
    val showIdCode by lazy { intent.getStringExtra("show_id_code")!! }

    private val shareForceDialog: ConfirmDialog by lazy { createShareForceDialog() }

    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Index into showItem.playSources; with resolutionIndex and langIndex it selects which play
     * list is fetched and forms part of playKey.
     */
    private var sourceIndex = 0

    private var resolutionIndex = 0

    private var langIndex = 0

    private var showItem: ShowItem? = null

    /**
     * Position restored from VideoRecordStore; onPrepared seeks to it once and then sets it to -1
     * so later prepares start from the beginning.
     */
    private var resumePosition = 0L

    var isPendingRestore = false

    private var isFullScreen = false

    /**
     * Empty means no play item is selected; reloadPlayList clears it so updatePlayList chooses
     * again.
     */
    private var playIdCode = ""

    /**
     * Tracks the orientation last requested by setPortrait, which returns early when asked for the
     * same value.
     */
    private var isPortrait = true

    private val playListAdapter = PlayAdapter()

    val videoView: IjkVideoView by lazy {
        binding.dvVideo
    }
    private val videoController: PlayDetailVideoController by lazy {
        object : PlayDetailVideoController(this) {
            override fun onPrepared() {
                started = true
                resetAutoHideTimer()
                showPlaying()
                showLoading()
                hideLoading()
                // Only a positive saved position triggers a seek. Both 0 and the -1 sentinel skip
                // it.
                val position = resumePosition
                if (position > 0) {
                    mediaPlayer.seekTo(position)
                    resumePosition = -1
                }
            }

            override fun onComplete() {
                // If the current item is not found, index is -1, so the next item is plays[0]. If
                // the current item is last, nothing is selected and playback stops there.
                val index = showItem?.plays?.indexOfLast { it.playIdCode == playIdCode } ?: -1
                if (index + 1 >= (showItem?.plays?.size ?: 0)) return
                val next = showItem?.plays?.get(index + 1) ?: return
                selectPlayItem(next)
            }

            override fun onTouchMove(dx: Float, dy: Float, type: BaseVideoController.TouchType) {
                super.onTouchMove(dx, dy, type)
                // Stops the enclosing scroll view from taking over vertical drags that the
                // controller uses for its gestures. onTouchEnded hands interception back.
                binding.svContent.requestDisallowInterceptTouchEvent(true)
            }

            override fun onTouchEnded(touchDuration: Long, type: BaseVideoController.TouchType) {
                super.onTouchEnded(touchDuration, type)
                binding.svContent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    override fun isStatusBarTransparent(): Boolean = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StatusBarUtil.setTransparent(this)
        binding.fullScreen = false
        playListAdapter.onItemClick = { selectPlayItem(it) }

        binding.ivBack.setOnClickListener {
            val item = showItem ?: return@setOnClickListener
            // Lists the show's play items, marking the current one as selected; picking an item
            // goes through selectPlayItem.
            object : SelectDialog<PlayItem>(
                this,
                getString(R.string.dialog_title_choose_num),
                item.plays,
                0,
                { play, _ -> selectPlayItem(play) }) {
                override fun getItemText(data: PlayItem, position: Int): String = data.displayName

                override fun isItemSelected(data: PlayItem, position: Int): Boolean =
                    data.playIdCode == playIdCode
            }.show()

        }

        // The video area is 16:9 at full screen width; for a 1080 px wide screen, 1080 * 9 / 16 =
        // 607 by integer division. The cover and video view share that height.
        binding.coverPlaceholder.layoutParams.height = getScreenWidth() * 9 / 16
        binding.dvCover.layoutParams.height = binding.coverPlaceholder.layoutParams.height
        videoView.layoutParams.height = binding.coverPlaceholder.layoutParams.height
        val width = getScreenWidth()
        videoView.viewWidth = width
        videoView.viewHeight = binding.coverPlaceholder.layoutParams.height
        videoView.renderView.setVideoSize(width, binding.coverPlaceholder.layoutParams.height)
        lifecycle.addObserver(videoView)
        binding.topBar.alpha = 0f
        binding.coverPlaceholder.layoutParams.height = getScreenWidth() * 9 / 16

        // The top bar fades in over this scroll distance. With scrollTop 200 and scrollY 50, alpha
        // is 0.25.
        val scrollTop = statusBarHeight + toolbarHeight
        // Records whether the bar has switched to its opaque style, so each branch changes button
        // backgrounds only on a transition and not on every scroll event.
        var stateBarState = false
        val onScrollChangedListener =
            ViewTreeObserver.OnScrollChangedListener {
                if (binding.svContent.scrollY < scrollTop) {
                    binding.topBar.alpha = binding.svContent.scrollY.toFloat() / scrollTop
                    if (stateBarState) {
                        binding.topBar.setButtonBackgroundResource(true)
                        stateBarState = !stateBarState
                    }
                } else if (binding.svContent.scrollY >= scrollTop && binding.topBar.alpha < 0.9f) {
                    binding.topBar.alpha = 0.9f
                    if (!stateBarState) {
                        setDarkStatusBarIcons(true)
                        binding.topBar.setButtonBackgroundResource(false)
                        stateBarState = !stateBarState
                    }
                }
            }
        binding.svContent.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)


        binding.tvSourceContainer.setOnClickListener { showSourceDialog() }
        binding.tvResolutionContainer.setOnClickListener { showResolutionDialog() }
        binding.tvLangContainer.setOnClickListener { showLangDialog() }

        binding.ivFavorite.setOnClickListener(FavoriteToggleClickListener(this))
        binding.shareContainer.setOnClickListener { doShareShow(false) }
        viewModel.favoriteCheck(showIdCode).observe(this, FavoriteStateObserver(this))

        binding.downloadContainer.setOnClickListener { showItem ?: return@setOnClickListener }
        binding.commentContainer.setOnClickListener { showItem ?: return@setOnClickListener }

        // A failed load can be retried from the loading view, which runs the full show fetch
        // again.
        binding.loadingView.setOnRetryListener { reloadShowData() }
        // The empty listener makes the overlay consume clicks, so controls underneath cannot be
        // tapped while it is visible.
        binding.dataLoadingView.setOnClickListener { }
        binding.page = Page.CONTENT

        reloadShowData()
    }

    /**
     * Dark status bar icons (true) over the opaque top bar, light ones (false) over the video.
     */
    private fun setDarkStatusBarIcons(dark: Boolean) = StatusBarUtil.setAndroidMLightMode(window, dark)

    /**
     * autoDismiss is off and the dialog cannot be cancelled, so the user leaves it only by sharing
     * or by pressing cancel, which finishes the activity. onActivityResult dismisses it after a
     * share returns.
     */
    private fun createShareForceDialog(): ConfirmDialog {
        val title = getString(R.string.share_force_tip)
        val share = getString(R.string.goto_share)
        val cancel = AppHolder.context.getString(R.string.confirm_btn_cancel)
        return ConfirmDialog(title, share, cancel, { doShareShow(true) }, { finish() }).apply {
            autoDismiss = false
            isCancelable = false
        }
    }

    private fun showSourceDialog() {
        // Dialogs need a loaded show; before the first successful fetch the selector clicks do
        // nothing.
        showItem ?: return
        object : SelectDialog<PlaySource>(
            this,
            binding.tvSource.text.toString(),
            showItem!!.playSources,
            sourceIndex,
            { _, position ->
                sourceIndex = position
                /**
                 * The chosen index takes effect only through reloadPlayList, which fetches a new
                 * list for the new combination.
                 */
                reloadPlayList()
            }) {
            override fun getItemText(data: PlaySource, position: Int): String = data.sourceName
        }.show()
    }

    private fun showLangDialog() {
        showItem ?: return
        object : SelectDialog<FilterLang>(
            this,
            binding.tvLang.text.toString(),
            showItem!!.playLangs,
            langIndex,
            { _, position ->
                langIndex = position
                reloadPlayList()
            }) {
            override fun getItemText(data: FilterLang, position: Int): String = data.langName
        }.show()
    }

    private fun showResolutionDialog() {
        showItem ?: return
        object : SelectDialog<String>(
            this,
            binding.tvResolution.text.toString(),
            showItem!!.playResolutions,
            resolutionIndex,
            { _, position ->
                resolutionIndex = position
                reloadPlayList()
            }) {
            override fun getItemText(data: String, position: Int): String = data
        }.show()
    }

    /**
     * Each call records a history entry and a play-count increment before fetching. A retry
     * therefore sends them again.
     */
    private fun reloadShowData() {
        binding.dataLoadingView.visibility = View.VISIBLE
        viewModel.createVideoHistory(showIdCode)
        viewModel.playCountIncr(showIdCode)
        // On success the show is bound. Either error type shows a message and closes the page,
        // since the page has nothing to show without the show data.
        viewModel.getPlayDetail(showIdCode).observe(this, Observer {
            when (it) {
                is SuccessResult -> {
                    showItem = it.data.entity
                    bindShowItem(showItem ?: return@Observer)
                }
                is MessageErrorResult -> {
                    ToastUtils.show(it.message)
                    finish()
                }
                is ErrorResult -> {
                    ToastUtils.show(R.string.tip_get_media_info_fail)
                    finish()
                }
            }
            binding.dataLoadingView.visibility = View.GONE
        })
    }

    /**
     * The three indices must be in range for playLangs, playSources and playResolutions, because
     * they are used directly as list indices.
     */
    private fun reloadPlayList() {
        showItem ?: return
        // Clearing the selection makes updatePlayList start from the saved record or the first
        // item of the new list instead of keeping an id from the old list.
        playIdCode = ""
        updateSelectorTexts()
        binding.dataLoadingView.visibility = View.VISIBLE
        viewModel.getPlayList(
            showIdCode,
            showItem!!.playLangs[langIndex].langId,
            showItem!!.playSources[sourceIndex].sourceId,
            showItem!!.playResolutions[resolutionIndex]
        ).observe(this, Observer {
            when (it) {
                is SuccessResult -> {
                    // Errors only show a message and keep the current list and player unchanged.
                    updatePlayList(it.data.list)
                }
                is MessageErrorResult -> {
                    ToastUtils.show(it.message)
                }
                is ErrorResult -> {
                    ToastUtils.show(R.string.tip_get_media_info_fail)
                }
            }
            binding.dataLoadingView.visibility = View.GONE
        })
    }

    /**
     * Selecting the item that is already playing is ignored, so the player is not reloaded.
     */
    private fun selectPlayItem(playItem: PlayItem) {
        if (playIdCode != playItem.playIdCode) {
            playIdCode = playItem.playIdCode
            playListAdapter.selectedId = playItem.playIdCode
            // The whole list is redrawn so the old and new highlights both update.
            playListAdapter.notifyDataSetChanged()
            loadPlayInfo()
        }
    }

    private fun updateSelectorTexts() {
        val item = showItem ?: return
        // The formatted resource text is passed through String.format once more.
        binding.tvSource.text =
            String.format(getString(R.string.tip_play_source, item.playSources[sourceIndex].sourceName))
        binding.tvResolution.text =
            String.format(getString(R.string.tip_play_resolution, item.playResolutions[resolutionIndex]))
        binding.tvLang.text = String.format(getString(R.string.tip_play_lang, item.playLangs[langIndex].langName))
    }

    /**
     * Replaces the show's plays with the new list. A saved record with a non-empty playIdCore wins
     * and also sets the resume position. Without one, the first item is chosen only if nothing is
     * selected yet, and the stale record is removed. The list must be non-empty in that case
     * because list[0] is read.
     */
    fun updatePlayList(list: List<PlayItem>) {
        showItem?.plays = list
        val playInfoBean: VideoRecord? = VideoRecordStore.getPlayInfoOfShow(playKey())
        if (playInfoBean == null || playInfoBean.playIdCore.isNullOrEmpty()) {
            if (playIdCode.isEmpty()) {
                playIdCode = list[0].playIdCode
                VideoRecordStore.removePlayInfoOfShow(playKey())
            }
        } else {
            playIdCode = playInfoBean.playIdCore
            resumePosition = playInfoBean.position.toLong()
        }

        // The adapter is attached only once; later calls just submit new data to it.
        if (binding.rvPlayList.adapter == null) {
            binding.rvPlayList.adapter = playListAdapter
        }
        playListAdapter.selectedId = playIdCode
        playListAdapter.submitList(list)
        playListAdapter.notifyDataSetChanged()

        loadPlayInfo()
    }

    /**
     * Each call starts a new fetch for the current playIdCode. On success a non-null entity is
     * required because of the double-bang, and its URL goes to initVideoView.
     */
    private fun loadPlayInfo() {
        binding.dataLoadingView.visibility = View.VISIBLE
        viewModel.getPlayInfo(showIdCode, playIdCode).observe(this, Observer {
            when (it) {
                is SuccessResult -> {
                    initVideoView(it.data.entity!!.playUrl)
                }
                is MessageErrorResult -> {
                    ToastUtils.show(it.message)
                }
                is ErrorResult -> {
                    ToastUtils.show(R.string.tip_get_play_info_fail)
                }
            }
            binding.dataLoadingView.visibility = View.GONE
        })
    }

    private fun initVideoView(url: String?) {
        // The previous playback is stopped and released before the new source is set, so only one
        // media source is loaded at a time.
        videoView.stop()
        videoView.release()
        // Full screen resizes the video view to the screen height minus the status bar, or back to
        // 16:9 width. Playback is paused during the resize and resumed only if it was playing, and
        // the orientation follows the mode.
        videoController.fullScreenListener = { isFull ->
            isFullScreen = isFull
            binding.fullScreen = isFull
            val isPlaying = videoView.isPlaying
            videoView.pause()
            val height =
                if (isFull) getScreenHeight() - statusBarHeight else getScreenWidth() * 9 / 16
            videoView.layoutParams.height = height
            adjustVideoSize(getScreenWidth(), height)
            if (isPlaying) videoView.start()
            setPortrait(!isFull)
        }
        videoController.rotateScreenListener = {
            setPortrait(!isPortrait)
        }
        videoView.setVideoController(videoController)
        // Auto-start stays off unless the device is on Wi-Fi, so on other networks the player is
        // prepared but waits for the user to start it.
        videoView.setStartOnPrepared(false)
        videoView.setDataSource(Uri.parse(url))
        videoView.mediaPlayer.preparedListeners.add(PlayerPreparedListener(this))
        videoView.mediaPlayer.errorListeners.add(PlayerErrorListener(this))
        binding.dvCover.visibility = View.GONE
        videoView.setCoverCallback(NoOpVideoListener)
        if (isWifi()) {
            videoView.setStartOnPrepared(true)
            videoView.renderView.view.visibility = View.VISIBLE
            // If the render surface already exists it is attached now. Otherwise
            // needsSurfaceAttach tells the view to attach once the surface appears.
            videoView.renderSurface?.let {
                videoView.needsSurfaceAttach = false
                it.attach(videoView.mediaPlayer)
            } ?: run { videoView.needsSurfaceAttach = true }
        } else {
            videoView.renderSurface?.let {
                videoView.needsSurfaceAttach = false
                it.attach(videoView.mediaPlayer)
            } ?: run { videoView.needsSurfaceAttach = true }
        }
        // Preparation is started last, after controller, listeners, data source and surface are
        // all set.
        videoView.mediaPlayer.prepare()
    }

    /**
     * Playing state is sampled before pausing, so an orientation change resumes only a video that
     * was already running. Portrait returns to the 16:9 box with translucent bars; landscape fills
     * the screen.
     */
    fun setPortrait(portrait: Boolean) {
        if (isPortrait == portrait) return
        isPortrait = portrait
        val isPlaying = videoView.isPlaying
        videoView.pause()
        requestedOrientation = if (isPortrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        if (isPortrait) {
            ScreenUtils.setTranslucentFlags(this)
            val height = getScreenWidth() * 9 / 16
            videoView.layoutParams.width = MATCH_PARENT
            videoView.layoutParams.height = height
            adjustVideoSize(getScreenWidth(), height)
        } else {
            ScreenUtils.clearTranslucentFlags(this)
            val width = getScreenWidth()
            videoView.layoutParams.width = getScreenWidth()
            videoView.layoutParams.height = getScreenHeight()
            adjustVideoSize(width, getScreenHeight())
        }
        if (isPlaying) videoView.start()
    }

    /**
     * Fits the video into the given box while keeping its aspect ratio. A 1920x1080 video in
     * 1080x607 gives ratio 1.78 and h = 607, so the result is 1080x607. In 2340x1080, h = 1316
     * exceeds 1080, so w = 1080 * 2340 / 1316 = 1920 and h = 1080. A 720x1280 video in 1080x607
     * takes the else branch: w = 607 * 0.5625 = 341.
     */
    fun adjustVideoSize(maxWidth: Int, maxHeight: Int) {
        val videoWidth = videoView.videoWidth
        val videoHeight = videoView.videoHeight
        val size = if (videoWidth > 0 && videoHeight > 0) {
            val aspectRatio = 1.0 * videoWidth / videoHeight
            var w = maxWidth
            var h = maxHeight
            if (aspectRatio > 1) {
                h = (w / aspectRatio).toInt()
                if (h > maxHeight) {
                    w = maxHeight * w / h
                    h = maxHeight
                }
            } else {
                w = (h * aspectRatio).toInt()
                if (w > maxWidth) {
                    h = maxWidth * h / w
                    w = maxWidth
                }
            }
            RenderSize(w, h)
        } else {
            // Without known video dimensions, for example before the stream reports them, the
            // renderer falls back to wrap-content size.
            Log.w(
                "VideoViewUtil",
                "getRenderViewSize failed, illegal argument, video width: $videoWidth, height: $videoHeight"
            )
            RenderSize(WRAP_CONTENT, WRAP_CONTENT)
        }
        videoView.setRendererSize(size)
    }

    fun releasePlayer() {
        videoView.stop()
        videoView.release()
    }

    /**
     * In full screen, back first leaves full screen and unlocks the controller instead of closing
     * the page.
     */
    override fun onBackPressed() {
        if (isFullScreen) {
            videoController.updateFullScreen(false)
            videoController.onUnlock()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoView.pause()
        loadingDialog.dismiss()

        // Saves the current item and position under playKey; updatePlayList reads this record to
        // resume later.
        VideoRecordStore.setPlayInfoOfShow(playKey(), playIdCode, videoView.currentPosition)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Playback resumes only if the player finished preparing, so a resume during preparation
        // leaves start to the prepared path.
        if (videoView.mediaPlayer.isPrepared) {
            videoView.start()
        }
    }

    private fun doShareShow(isForce: Boolean) {
        val item = showItem ?: return
        // Without share text nothing is shared or logged.
        if (item.shareTxt.isNullOrEmpty()) {
            return
        }
        // The third argument differs between the forced share and a normal share from the page.
        val shareText =
            if (isForce) ShareUtils.buildShareUrl(item.shareTxt, item.shareUrl, "android_video_must")
            else ShareUtils.buildShareUrl(item.shareTxt, item.shareUrl, "android_detail_share")
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        shareIntent.type = "text/plain"
        val intentShare = Intent.createChooser(shareIntent, null)
        try {
            // Request code 1001 is matched in onActivityResult. A failure to open the chooser is
            // only logged, and the event below is still recorded.
            startActivityForResult(intentShare, 1001)
        } catch (t: Throwable) {
            Log.e("ShareHelper", "startSystemShareActivity failed: $t")
        }
        // Events raised before the tracker is initialized are queued in pendingKeys instead of
        // being sent.
        if (!FlurryTracker.initialized) {
            FlurryTracker.pendingKeys.add("click_detail_share")
        } else {
            FlurryAgent.logEvent("click_detail_share")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the share chooser counts as a completed forced share. The show id is
        // remembered so bindShowItem does not show the dialog again.
        if (requestCode == 1001) {
            if (shareForceDialog.isAdded) {
                shareForceDialog.dismiss()
            }
            showItem?.apply {
                forcedShareShowIds.add(showIdCode)
            }
        }
    }

    /**
     * Joins the show id with the three indices as strings. Show id "s9" with source 1, resolution
     * 0 and language 2 gives "s9102".
     */
    private fun playKey() = showIdCode?.plus(sourceIndex) + resolutionIndex + langIndex

    fun bindShowItem(item: ShowItem) {
        // A show without plays cannot be played. Its saved record is cleared and the page closes.
        if (item.plays.isNullOrEmpty()) {
            VideoRecordStore.removePlayInfoOfShow(playKey())
            ToastUtils.show(R.string.tip_play_url_fail)
            if (shareForceDialog.isAdded) shareForceDialog.dismiss()
            finish()
            return
        }
        showItem = item

        binding.tvTitle.text = item.showTitle
        binding.tvHot.text = String.format(getString(R.string.play_hot), item.hot)
        binding.tvDesc.text = item.showDesc

        // The forced-share dialog appears only for shows flagged with 1 that are not yet in the
        // process-wide set of shared shows.
        if (item.shareForced == 1 && !forcedShareShowIds.contains(item.showIdCode)) {
            shareForceDialog.show(supportFragmentManager, null)
        }

        binding.dvCover.setImageURI(item.showImg)
        // Fresco blurs the show image with 3 box-blur iterations of radius 5 for the background
        // behind the video; setOldController lets the view reuse its previous controller.
        val request: ImageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(item.showImg))
            .setPostprocessor(IterativeBoxBlurPostProcessor(3, 5))
            .build()
        val controller = Fresco.newDraweeControllerBuilder().apply {
            setOldController(binding.dvVideoBlurBg.controller)
            imageRequest = request
        }.build()
        binding.dvVideoBlurBg.controller = controller

        // The selector texts are set after updatePlayList, once the show and its indices are in
        // place.
        updatePlayList(item.plays)
        updateSelectorTexts()
    }

    companion object {
        /**
         * Held in the companion object, so it is shared by every instance and lasts as long as the
         * process.
         */
        private val forcedShareShowIds = HashSet<String>()

        @JvmStatic
        fun launch(showIdCode: String) {
            // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set;
            // Android requires it when an activity is started from outside an activity.
            val intent = Intent()
            intent.setClass(FSApplication.getApp(), PlayerDetailActivity::class.java)
            intent.putExtra("show_id_code", showIdCode)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            FSApplication.getApp().startActivity(intent)
        }

        /**
         * Static forwarders that give code holding an activity reference access to its bind, list,
         * tag and resize operations.
         */
        fun bindShowItem(activity: PlayerDetailActivity, item: ShowItem) = activity.bindShowItem(item)

        fun updatePlayList(activity: PlayerDetailActivity, list: List<PlayItem>) = activity.updatePlayList(list)

        fun getLogTagOf(activity: PlayerDetailActivity) = activity.tag

        fun updateRendererSize(activity: PlayerDetailActivity, width: Int, height: Int) =
            activity.adjustVideoSize(width, height)
    }
}
