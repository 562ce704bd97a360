/*
 * Wraps a lower-level failure as its cause, with a localized network-error message read from app
 * resources.
 */
package com.selrevik.video.http.exception

import com.selrevik.video.R
import app.startup.AppHolder

class ErrorResponseException(cause: Throwable) :
    Exception(AppHolder.context.getString(R.string.netErrorAndLater), cause)
