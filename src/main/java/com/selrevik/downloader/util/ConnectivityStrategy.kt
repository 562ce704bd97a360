/*
 * Three plain connectivity strategy constants with no data or behaviour.
 */
package com.selrevik.downloader.util

enum class ConnectivityStrategy {
    WAIT_THEN_RESUME,
    PAUSE,
    THROW_EXCEPTION
}
