/*
 * Base activity that gives every subclass the stored language setting and light status-bar
 * styling. attachBaseContext wraps the context in the saved locale, and applyOverrideConfiguration
 * sets that same locale on any override configuration, so resources resolve in the chosen
 * language. onCreate then applies a ROM-specific light status bar, caching which method worked,
 * and makes the bar transparent unless a subclass opts out.
 */
package com.selrevik.video

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.startup.AppHolder
import com.selrevik.common.util.RomUtils
import app.network.ScreenUtils
import com.selrevik.common.util.StatusBarUtil
import com.selrevik.video.util.locale.LocaleUtils
import app.storage.SettingStore

open class FSBaseActivity : BaseActivity() {

    protected val statusBarHeight by lazy { StatusBarUtil.getStatusBarHeight(this) }
    /**
     * Read at construction through AppHolder, so it must be initialised before any activity is
     * created.
     */
    protected val toolbarHeight =
        AppHolder.contextGetter().resources.getDimensionPixelSize(R.dimen.toolbar_height)
    /**
     * Lazy, so the height is measured only on first read.
     */
    protected val navigationBarHeight by lazy { ScreenUtils.getNavBarAdjustedHeight(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // StatusBarUtil.mode is shared: 0 probes MIUI (ROM v5 to v8, or v9 below Android M), then
        // Flyme, then the Android M flag, storing 1, 2 or 3 so later activities call that method
        // directly.
        if (RomUtils.isStatusBarUnsupported().not()) {
            when (StatusBarUtil.mode) {
                0 -> if (("v9" == RomUtils.romVersion && Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                            "v5" == RomUtils.romVersion || "v6" == RomUtils.romVersion ||
                            "v7" == RomUtils.romVersion || "v8" == RomUtils.romVersion) &&
                    StatusBarUtil.setMiuiLightMode(window, true)
                ) {
                    StatusBarUtil.mode = 1
                } else if (StatusBarUtil.setFlymeLightMode(window, true)) {
                    StatusBarUtil.mode = 2
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarUtil.setAndroidMLightMode(window, true)
                    StatusBarUtil.mode = 3
                }
                1 -> StatusBarUtil.setMiuiLightMode(window, true)
                2 -> StatusBarUtil.setFlymeLightMode(
                    window, true
                )
                3 -> StatusBarUtil.setAndroidMLightMode(window, true)
            }
        }

        if (isStatusBarTransparent()) {
            StatusBarUtil.setTransparent(this)
        }
    }

    /**
     * Subclasses return false to keep the status bar opaque.
     */
    open fun isStatusBarTransparent() = true

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        val currentLanguage = SettingStore.getLanguage()
        if (overrideConfiguration != null) {
            overrideConfiguration.setLocale(LocaleUtils.toLocale(currentLanguage))
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context?) {

        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, LocaleUtils.toLocale(SettingStore.getLanguage())));

    }

    protected fun <T : ViewDataBinding> setContentViewBinding(@LayoutRes layoutResId: Int): T {
        return DataBindingUtil.setContentView(this, layoutResId)
    }
}
