/*
 * Adds paging fields to the common response. hasMore is true only when more exceeds zero.
 */
package com.selrevik.video.http

abstract class BaseMoreResponse(
    status: Int,
    code: Int,
    msg: String,
    val start: String,
    val more: Int,
) : BaseResponse(status, code, msg) {
    val hasMore get() = more > 0
}
