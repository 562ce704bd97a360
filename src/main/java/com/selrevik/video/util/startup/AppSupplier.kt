/*
 * Wraps an Application so callers expecting a no-argument Application supplier can use it.
 */
package com.selrevik.video.util.startup

import android.app.Application

class AppSupplier(val app: Application) : () -> Application {
    override fun invoke(): Application {
        return app
    }
}
