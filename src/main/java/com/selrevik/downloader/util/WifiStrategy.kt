/*
 * Three plain Wi-Fi strategy constants; unlike ConnectivityStrategy, it offers CONTINUE.
 */
package com.selrevik.downloader.util

enum class WifiStrategy {
    CONTINUE,
    WAIT_THEN_RESUME,
    PAUSE
}
