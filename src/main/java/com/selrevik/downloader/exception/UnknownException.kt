/*
 * Internal direct Exception subtype carrying only a message string.
 */
package com.selrevik.downloader.exception

internal class UnknownException (message: String): Exception(message)
