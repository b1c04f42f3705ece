package app.core

import android.app.Application

/**
 * Holds the application object for code that has no context of its own. APP sets [app] in
 * initComponents; reading it before that throws.
 */
class AppHolder private constructor() {

    lateinit var app: Application

    val application: Application
        get() = app

    val context: Application
        get() = app

    companion object {
        private val holder = AppHolder()

        @JvmStatic
        fun getInstance(): AppHolder = holder

        @JvmStatic
        fun get(): AppHolder = holder

        fun instance(): AppHolder = holder

        val instance: AppHolder
            @JvmName("instanceHolder") get() = holder
    }
}
