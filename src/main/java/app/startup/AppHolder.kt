package app.startup

import android.app.Application

object AppHolder{
    /**
     * lateinit: reading this before it is assigned throws UninitializedPropertyAccessException, so
     * assign it first at startup.
     */
    lateinit var application: Application
}
