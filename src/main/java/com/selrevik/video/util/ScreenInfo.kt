/*
 * Screen size and network checks, read through shared helpers and the application's display
 * metrics.
 */
package com.selrevik.video.util

import app.startup.AppHolder
import app.util.CoreUtils
import app.util.CommonUtils

fun getScreenWidth(): Int = CoreUtils.getScreenWidth()

fun getScreenHeight(): Int = AppHolder.application.resources.displayMetrics.heightPixels

/** The connected network is Wi-Fi. */
fun isWifi(): Boolean = CommonUtils.isWifiConnected()
