package com.selrevik.video.view

/**
 * The four states a page can show: content, loading, empty and error.
 */
enum class Page {
    /**
     * 内容
     */
    CONTENT,

    /**
     * 加载中
     */
    LOADING,

    /**
     * 空
     */
    EMPTY,

    /**
     * 错误
     */
    ERROR
}
