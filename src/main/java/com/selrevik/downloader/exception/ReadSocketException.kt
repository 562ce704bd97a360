/*
 * Internal NetworkException subtype built from either a message or a cause.
 */
package com.selrevik.downloader.exception

internal class ReadSocketException : NetworkException {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
