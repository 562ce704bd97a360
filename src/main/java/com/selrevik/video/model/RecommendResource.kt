/*
 * Supplies the list diff callback for recommend blocks, which treats two items as having the same
 * contents when they compare equal with ==.
 */
package com.selrevik.video.model

import app.util2.DiffItemCallback

object RecommendResource {
    val diffCallback = object : DiffItemCallback<RecommendBlockItem>() {
        override fun areContentsTheSame(oldItem: RecommendBlockItem, newItem: RecommendBlockItem) = oldItem == newItem
    }
}
