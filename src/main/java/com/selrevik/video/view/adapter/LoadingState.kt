/*
 * An enum with the same four states, in the same order, as CommonFooterAdapter.LoadingState.
 */
package com.selrevik.video.view.adapter

enum class `CommonHeaderAdapter$LoadingState` {
    /**
     * 加载内容
     */
    CONTENT,

    /**
     * 加载完毕
     */
    NO_MORE,

    /**
     * 加载中
     */
    LOADING,

    /**
     * 加载错误
     */
    ERROR
}
