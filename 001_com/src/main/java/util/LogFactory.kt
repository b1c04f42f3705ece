package util

import app.core.Logger

/** The app's logger. */
object LogFactory {
    fun get(): Logger = Logger
}
