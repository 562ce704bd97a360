package com.selrevik.video.model

import androidx.recyclerview.widget.DiffUtil

/**
 * What the feed's paging adapter compares its rows with.
 */
object RecommendResource {
    val diffCallback = object : DiffUtil.ItemCallback<RecommendBlockItem>() {
        override fun areItemsTheSame(oldItem: RecommendBlockItem, newItem: RecommendBlockItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: RecommendBlockItem, newItem: RecommendBlockItem) = oldItem == newItem
    }
}
