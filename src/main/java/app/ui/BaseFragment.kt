/*
 * Base fragment that calls the overridable loadData hook on every resume, so subclasses refresh
 * their content each time the fragment returns to the foreground.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    init {
        javaClass.simpleName
        Handler(Looper.getMainLooper())
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /** 默认空实现，子类覆写 */
    open fun loadData() {}
}
