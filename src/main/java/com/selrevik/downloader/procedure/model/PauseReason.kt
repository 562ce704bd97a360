/*
 * Five pause reasons as plain constants with no data attached.
 */
package com.selrevik.downloader.procedure.model

enum class PauseReason {
    USER_COMMAND,
    WAIT_FOR_NETWORK,
    WAIT_FOR_NETWORK_AND_COMMAND,
    WAIT_FOR_WIFI,
    WAIT_FOR_WIFI_AND_COMMAND
}
