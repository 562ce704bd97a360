/*
 * Builds a context whose resources resolve in a chosen locale, from a copy of the base
 * configuration.
 */
package com.selrevik.video

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        // A context whose resources use the given locale.
        fun wrap(context: Context?, locale: Locale): Context? {
            if (context == null) return null
            // The copy keeps setLocale from changing the configuration that the source context's
            // resources hold.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            return LocaleContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
