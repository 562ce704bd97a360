/*
 * Loads native libraries through a swappable volatile function that defaults to
 * System.loadLibrary.
 */
package com.renvizo.framework.util

/**
 * SO库加载的方式
 */
object SoLoader {

    /**
     * 默认的加载方式
     */
    private val defaultLoader = { name: String -> System.loadLibrary(name) }

    /**
     * 提供接口替换默认加载方式
     */
    @Volatile
    var loader: (String) -> Unit = defaultLoader

    fun loadLibrary(name: String) {
        loader(name)
    }
}
