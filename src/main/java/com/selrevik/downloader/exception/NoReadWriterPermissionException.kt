/*
 * Internal EnvException subtype that only carries a message string.
 */
package com.selrevik.downloader.exception

internal class NoReadWriterPermissionException (message: String) : EnvException(message)
