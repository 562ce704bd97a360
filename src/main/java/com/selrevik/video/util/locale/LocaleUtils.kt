package com.selrevik.video.util.locale

import java.util.Locale

object LocaleUtils {
    /**
     * The languages the app has strings for; the saved setting is an index into this list and 0,
     * the default, is the language of the default resources.
     */
    val locales: List<Locale> = listOf(Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE)

    fun toLocale(language: Int): Locale = locales.getOrElse(language) { locales[0] }
}
