/*
 * Holds the Application set by initApplication and serves context through a swappable getter that
 * reads application by default, so reading context before either call throws.
 */
package app.startup

import android.app.Application
import android.content.Context

/**
 * The application and its context.
 */
object AppHolder{
    lateinit var application: Application

    val app: Application
        get() = application

    var contextGetter: () -> Context = { application }
        private set

    val context: Context
        get() = contextGetter()

    fun initApplication(app: Application) {
        application = app
    }

    fun init(getter: () -> Context) {
        contextGetter = getter
    }
}
