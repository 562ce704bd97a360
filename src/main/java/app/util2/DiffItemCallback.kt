/*
 * Base DiffUtil callback that treats two items as the same only when they are the same instance,
 * leaving content comparison to subclasses.
 */
package app.util2

import androidx.recyclerview.widget.DiffUtil

abstract class DiffItemCallback<T> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(
        oldItem: T & Any,
        newItem: T & Any
    ): Boolean {
        return oldItem === newItem
    }
}
