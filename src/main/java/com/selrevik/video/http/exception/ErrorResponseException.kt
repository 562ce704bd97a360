package com.selrevik.video.http.exception

import com.selrevik.video.R
import lib.framework.app.Framework

/**
 * Always carries the localized network-error message; the underlying failure is kept as cause.
 */
class ErrorResponseException(cause: Throwable) :
    Exception(Framework.context.getString(R.string.netErrorAndLater), cause)
