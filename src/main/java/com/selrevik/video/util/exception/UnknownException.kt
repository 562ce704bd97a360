/*
 * Checked exception with optional message and cause; its constructors mirror those of Exception.
 */
package com.selrevik.video.util.exception

class UnknownException : Exception {
    constructor()

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
