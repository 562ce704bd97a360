package app.ui.listener

import androidx.lifecycle.Observer

/**
 * 读取 Pair 的 second 并转型为 Boolean，不做其他处理。
 */
object PairBooleanObserver : Observer<Any> {
    /**
     * Throws ClassCastException if the value is not a Pair; a non-Boolean second gives null.
     */
    override fun onChanged(value: Any) {
        (value as Pair<*, *>).second as? Boolean
    }
}
