/*
 * Carries a numeric code together with a message for a failed response.
 */
package com.selrevik.video.http.exception

class FailureResponseException(val code: Int, message: String) : Exception(message)
