/*
 * Tracks the app's activities as weak references, fed by the Android lifecycle callbacks, and
 * remembers the last resumed activity. It counts started activities, leaving out the splash
 * screen, so it can tell the visibility listener when the app comes to the front or goes to the
 * back. As an event listener it maps each event code it handles to an action: finishing the top
 * activity, finishing all activities, finishing the screens above the main one and opening login,
 * trimming a few screens near the top, or showing a warning over the current activity. The finish
 * paths walk a newest-first copy of the list, and onActivityDestroyed later removes the finished
 * entries from the real list.
 */
package com.tellatec.banxue

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.Logger
import app.warning.state.WarningStateManager
import com.tellatec.advertisingbusiness.AppVisibilityListener
import com.tellatec.advertisingbusiness.OperateManager
import com.tellatec.advertisingbusiness.data.model.OperationResponse
import com.tellatec.advertisingbusiness.ui.AdvertisingActivity
import com.tellatec.archservice.data.ov.WarningData
import com.tellatec.banxue.splash.SplashActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.talnonor.study.ui.StudyActivity
import component.event.EventDispatcher
import java.lang.ref.WeakReference
import app.event.EventListener2
import app.event.EventMessage

object ActivityStackManager : Application.ActivityLifecycleCallbacks, EventListener2 {

    /** Callers also reach it as ActivityStackManager.instance. */
    val instance: ActivityStackManager
        get() = this

    // 定义一个 List 来存储 Activity 的弱引用
    private val activityStack = mutableListOf<WeakReference<Activity>>()

    /**
     * This is replaced on every resume and never cleared here, so it can still point at a paused
     * activity until another one resumes.
     */
    var currentActivityRef: WeakReference<Activity>? = null
        private set

    /**
     * 应用前后台变化监听器
     */
    private var frontBackListener: AppVisibilityListener? = null

    /**
     * 该变量会在非 SplashActivity 的 onStart 中加1，onStop 中减1
     */
    private var startedCount = 0

    /**
     * The event registration runs on each activity creation, before the advertising check, so it
     * happens even for activities that are not tracked.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        EventDispatcher.getInstance().register(1048593, this)
        EventDispatcher.getInstance().register(1048657, this)
        EventDispatcher.getInstance().register(5242886, this)
        EventDispatcher.getInstance().register(1048675, this)
        EventDispatcher.getInstance().register(1048692, this)
        EventDispatcher.getInstance().register(1048630, this)

        // Advertising activities are never added to the list, so none of the finish helpers reach
        // them.
        if (activity is AdvertisingActivity) return

        activityStack.add(WeakReference(activity))
        Logger.log("${activity.localClassName} onCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // 从 Stack 中移除该 Activity
        removeActivity(activity)
        Logger.log("${activity.localClassName} onDestroyed")
    }


    override fun onActivityPaused(activity: Activity) {
        Logger.log(("${activity.localClassName} onPaused"))
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        Logger.log("${activity.localClassName} onResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Example: A starts (count 1, onFront), B starts (2), A stops (1), B stops (0, onBack). The
     * splash screen is skipped both here and in onActivityStopped, so the count stays balanced.
     */
    override fun onActivityStarted(activity: Activity) {
        if (activity is SplashActivity) return
        startedCount++
        Logger.log("app---前台${startedCount}")
        if (startedCount == 1) {
            //切到前台
            frontBackListener?.let {
                it.onFront()
                Logger.log("app---前台了")
            }
        }
        Logger.log("${activity.localClassName} onStarted")
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is SplashActivity) return
        startedCount--
        Logger.log("app---后台${startedCount}")
        if (startedCount == 0) {
            //切到后台
            frontBackListener?.let {
                it.onBack()
                Logger.log("app---后台了")
            }
        }
        Logger.log("${activity.localClassName} onStopped")
    }

    /**
     * This is the time of the last handled login-redirect event, used to throttle it.
     */
    private var lastClearTime = 0L
    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            //主动关闭
            1048675 -> finishTopActivity()
            1048692 -> finishAllActivities()
            // The list is walked newest-first. keepActNum starts at 2 and drops by one on each
            // pass, so at most two activities are finished. If any entry is a StudyActivity it is
            // set to 3, which is never decremented. The loop then runs until it reaches
            // MainActivity or finishes a StudyActivity. Example: [Main, Study, X, Y] finishes Y, X
            // and Study and keeps Main, while [Main, A, B, C] finishes C and B only.
            1048657 -> {
                try {
                    val topActivities = mutableListOf<WeakReference<Activity>>()
                    var keepActNum = 2
                    // The reversed copy puts the newest activity first and leaves activityStack
                    // itself unchanged during the walk.
                    for (i in activityStack.size - 1 downTo 0) {
                        topActivities.add(activityStack[i])
                        //需要保留被动强制退出的学习页面
                        if (activityStack[i].get() is StudyActivity) {
                            keepActNum = 3
                        }
                    }
                    val iterator = topActivities.iterator()
                    while (iterator.hasNext() && keepActNum != 0) {
                        if (keepActNum != 3) {
                            keepActNum--
                        }
                        val activity = iterator.next().get()
                        if (activity is MainActivity) break;
                        if (activity is StudyActivity) {
                            //退出
                            iterator.remove()
                            activity.finish()
                            break
                        }
                        iterator.remove()
                        // A collected referent gives null here, so nothing is finished but the
                        // pass still counts.
                        activity?.finish()
                    }
                    topActivities.clear()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            5242886 -> {
                //关闭主页之上的页面，跳转到登录页面
                try {
                    // A repeat within 3000 ms exits onEvent: events at 0 and 2500 ms run once, but
                    // one at 3100 ms runs again.
                    if (System.currentTimeMillis() - lastClearTime < 3000) return
                    lastClearTime = System.currentTimeMillis()

                    val topActivities = mutableListOf<WeakReference<Activity>>()
                    for (i in activityStack.size - 1 downTo 0) {
                        topActivities.add(activityStack[i])
                    }
                    val iterator = topActivities.iterator()
                    while (iterator.hasNext()) {
                        val activity = iterator.next().get()
                        // Everything above the first MainActivity from the top is finished. If
                        // there is no MainActivity, every tracked activity is finished before
                        // login opens.
                        if (activity is MainActivity) break;
                        iterator.remove()
                        activity?.finish()
                    }
                    topActivities.clear()
                    AppServiceManager.getLoginService().gotoLogin(null)
                } catch (ex: Exception) {
                    // 忽略异常
                }
            }

            // isShowing allows only one warning at a time. It is set before the attempt and is
            // cleared here only when nothing could be shown.
            1048630 -> {
                val warningData = event?.data as? WarningData
                val warningStateManager = WarningStateManager.getInstance()
                if (warningStateManager.isShowing) {
                    Logger.d("GlobalWarning", "弹窗正在显示中，不再显示! id：${warningData?.localWarningId}")
                    return
                }
                warningStateManager.isShowing = true
                // The result is null when the event data is not WarningData or the current
                // activity has been collected, and that resets the flag below.
                val operationResponse = warningData?.let { data ->
                    // 需要获取一下当前activity，如果被释放了，则默认为获取不到，那下面就不进行了
                    val currentActivity = currentActivityRef?.get()
                    currentActivity?.let {
                        OperationResponse(data).also {
                            Logger.d("GlobalWarning", "准备显示警告弹窗~ id：${data.localWarningId}")
                            OperateManager.showOperation(
                                currentActivity,
                                it
                            )
                        }
                    }
                }
                if (operationResponse == null) {
                    Logger.d("GlobalWarning", "currentActivity 获取不到，无法显示！")
                    warningStateManager.isShowing = false
                }
            }
        }
    }

    fun setFrontBackListener(frontBackListener: AppVisibilityListener?) {
        this.frontBackListener = frontBackListener
    }

    /**
     * 关闭当前的所有Activity
     */
    fun finishAllActivities() {
        // Activities are finished newest-first. Their entries leave activityStack only later,
        // through onActivityDestroyed.
        try {
            val topActivities = mutableListOf<WeakReference<Activity>>()
            for (i in activityStack.size - 1 downTo 0) {
                topActivities.add(activityStack[i])
            }
            val iterator = topActivities.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next().get()
                iterator.remove()
                activity?.finish()
            }
            topActivities.clear()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 关闭处于栈顶的Activity
     */
    fun finishTopActivity() {
        try {
            // On an empty list this throws IndexOutOfBoundsException, which is caught and printed.
            // Unlike the other paths, the entry is removed at once, even if its referent was
            // already collected.
            val weakRef = activityStack[activityStack.size - 1]
            val activity = weakRef.get()
            activityStack.removeAt(activityStack.size - 1)
            activity?.finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 根据传入的Activity节点删除
     */
    fun removeActivity(activityDestroy: Activity?) {
        try {
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next().get()
                // An entry is kept only if it is alive and not the given activity. A null argument
                // therefore removes only the collected entries.
                if (activity != null && activity != activityDestroy) continue;
                iterator.remove()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
