/*
 * Holds one lazily created lifecycle-callbacks object and registers it with the Application. It
 * also reads the process's window lists through Window to tell whether the given activity shares
 * its token group with another window.
 */
package com.tellatec.advertisingbusiness.utils

import android.app.Activity
import android.app.Application
import android.os.IBinder
import kotlin.jvm.JvmStatic

/**
 * class name: FloatingWindowManager
 *
 * description: 管理Window，获取窗口信息，处理悬浮窗
 */
object FloatingWindowManager {
    /**
     * Created on first use; register and getLifecycleCallbacks both hand out this same instance.
     */
    private val lifecycle by lazy { FloatingActivityLifecycle() }
    fun getLifecycleCallbacks(): FloatingActivityLifecycle {
        return lifecycle
    }

    /**
     * 判断当前的是否有其他的 Window
     */
    fun hasOtherWindows(activity: Activity): Boolean {
        try {
            //标志当前活动
            val currentWindowToken: IBinder? = activity.window.decorView.windowToken
            val currentDecorView = activity.window.decorView
            val viewList = Window.getViews().toList()

            //视图的索引
            val arrIndex = viewList.indexOf(currentDecorView)
            val windowList = Window.getLayoutParams()

            // If the decor view is not in the list, indexOf gives -1, this access throws, and the
            // catch returns false.
            val token = windowList[arrIndex].token

            val windowTokenList = windowList.map { it.token }
            val otherTokens = windowTokenList.filter { windowToken ->
                windowToken == currentWindowToken || windowToken == null || windowToken == token
            }

            // Counts windows whose token is null or equals the activity's own; for example, the
            // activity plus one dialog on its token gives 2, so true.
            return otherTokens.size > 1
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 启用，内部以 Application 维护一个 ActivityLifecycleCallbacks
     * @param context
     */
    @JvmStatic
    fun register(context: Application) {
        context.registerActivityLifecycleCallbacks(getLifecycleCallbacks())
    }
}
