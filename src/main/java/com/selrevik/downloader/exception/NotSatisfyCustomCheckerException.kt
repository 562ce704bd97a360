/*
 * Internal EnvException subtype that only carries a message string.
 */
package com.selrevik.downloader.exception

internal class NotSatisfyCustomCheckerException (message: String) : EnvException(message)
