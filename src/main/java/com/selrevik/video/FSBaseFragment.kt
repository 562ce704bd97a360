/*
 * Base fragment that builds its view through createBinding, then runs initViews, and gives
 * subclasses the status, toolbar and navigation bar heights.
 */
package com.selrevik.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.startup.AppHolder
import app.network.ScreenUtils
import app.ui.BaseFragment
import com.selrevik.common.util.StatusBarUtil

abstract class FSBaseFragment: BaseFragment() {

    protected lateinit var contentView: View
    protected var isViewInitialized = false

    /**
     * Lazy because requireActivity throws until the fragment is attached.
     */
    protected val statusBarHeight by lazy { StatusBarUtil.getStatusBarHeight(requireActivity()) }
    /**
     * Evaluated at construction, so AppHolder must already be initialised.
     */
    protected val toolbarHeight =
        AppHolder.contextGetter().resources.getDimensionPixelSize(R.dimen.toolbar_height)
    protected val navigationBarHeight by lazy { ScreenUtils.getNavBarAdjustedHeight(requireContext()) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A subclass that sets isViewInitialized reuses the cached contentView instead of
        // inflating again; onDestroyView clears the flag so the next view is rebuilt.
        if (!isViewInitialized) {
            contentView = createBinding(inflater, container, savedInstanceState).root
            initViews()
        }
        return contentView
    }

    override fun onDestroyView() {
        isViewInitialized = false
        super.onDestroyView()
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding

    protected abstract fun initViews()
}
