/*
 * Common parcelable response envelope. Success means status equals 1, whatever code holds.
 */
package com.selrevik.video.http

import android.os.Parcelable

abstract class BaseResponse(
    val status: Int,
    val code: Int,
    val msg: String,
) : Parcelable {
    val isSucceed get() = status == 1
}
