/*
 * Acts as an uncaught-exception handler shared through one lazily built instance. For a non-null
 * throwable it logs the stack trace on a new Looper thread, waits for that call, then kills the
 * process; only a null throwable reaches a set defaultHandler.
 */
package com.tellatec.videobusiness

import android.os.Looper
import android.os.Process
import android.util.Log
import java.util.concurrent.CountDownLatch

import app.core.Logger as AppLogger

class CrashCollectHandler : Thread.UncaughtExceptionHandler {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashCollectHandler()
        }
    }

    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 实现该方法，会拦截所有未捕获信息
     */
    override fun uncaughtException(t: Thread?, e: Throwable?) {
        if (!dispatchCrash(e) && defaultHandler != null) {
            defaultHandler?.uncaughtException(t, e)
        } else {
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    fun dispatchCrash(e: Throwable?): Boolean {
        if (e == null) {
            return false
        }
        // Report on a separate thread that runs its own Looper
        val logged = CountDownLatch(1)
        Thread {
            Looper.prepare()
            AppLogger.e("handleException - ${Log.getStackTraceString(e)}")
            logged.countDown()
            Looper.loop()
        }.start()
        // Waits only for the log call; the Looper thread stays in its loop.
        logged.await()
        return true
    }

}
