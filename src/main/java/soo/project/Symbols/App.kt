/*
 * Stores the running Application in instance during onCreate. Reading it before that throws
 * UninitializedPropertyAccessException.
 */
package soo.project.Symbols

import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
    }
}
