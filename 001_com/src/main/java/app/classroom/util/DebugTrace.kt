package app.classroom.util

import android.util.Log

/**
 * Logs where it is called from (the caller's stack), to follow the token and login paths.
 */
object DebugTrace {

    private const val TAG = "DebugTrace"

    fun trace() {
        Log.d(TAG, Log.getStackTraceString(Throwable("trace")))
    }
}
