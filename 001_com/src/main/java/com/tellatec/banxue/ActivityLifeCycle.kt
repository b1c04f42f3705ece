/*
 * Tracks app-wide activity state as a singleton that receives Application lifecycle callbacks and
 * EventDispatcher events. onActivityCreated adds each activity except AdvertisingActivity to a
 * weakly held list ordered oldest to newest, and onActivityDestroyed prunes it; onActivityResumed
 * remembers the latest resumed activity. Counts of started and stopped activities, ignoring
 * SplashActivity, fire the foreground callback on the 0-to-1 and 1-to-0 transitions. Event
 * handlers walk the list from newest to oldest to finish activities above MainActivity, or act on
 * the resumed HybridWebActivity, so list order and resumedActivity are the state they all depend
 * on.
 */
package com.tellatec.banxue

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.advertisingbusiness.ForegroundCallback
import com.tellatec.advertisingbusiness.ui.AdvertisingActivity
import com.tellatec.banxue.splash.SplashActivity
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.note.ui.ExercisePosterUploadActivity
import com.tellatec.talnonor.study.ui.StudyActivity
import com.tellatec.webservice.hybrid.HybridWebActivity
import com.tellatec.webservice.hybrid.panel.ComFlow
import component.event.EventDispatcher
import dialog.DialogHelper
import app.event.EventMessage
import app.event.EventListener2
import handler.HandlerProvider
import java.lang.ref.WeakReference
import utils.AppLogger

/**
 * Activity生命周期
 */
object ActivityLifeCycle : Application.ActivityLifecycleCallbacks, EventListener2 {
    /**
     * Number of started non-splash activities; reaching 1 means the app came to the foreground,
     * reaching 0 that it went to the background.
     */
    private var startedCount = 0
    private var foregroundCallback: ForegroundCallback? = null
    //设置时间戳保证短时间内只执行一次
    private var lastClearTime = 0L
    /**
     * 管理多个Activity结束
     */
    private val activities = ArrayList<WeakReference<Activity?>>()

    //结束主页面（MainActivity）之上的ExercisePosterUploadActivity
    fun finishActivitiesBelowMain() {
        try {
            // Copies the list newest-first so the walk starts at the top of the stack; removals
            // hit only this copy, and the tracked entries are dropped later by removeActivity when
            // each finished activity is destroyed.
            val reversedList = ArrayList<WeakReference<Activity?>>() // 反向存储列表
            for (i in activities.size - 1 downTo 0) { // 反向遍历
                reversedList.add(activities[i])
            }
            // 现在从顶部开始结束
            val iterator = reversedList.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next().get()
                // Example with tracked [Main, A, Poster, B] from oldest: B is kept, Poster is
                // finished, A is kept, and Main stops the walk. A collected reference matches
                // neither type and is skipped.
                if (activity is MainActivity) { // 找到了主页面
                    break // 确保主页面及下方页面不被结束
                }
                // 处理ExercisePosterUploadActivity，从列表中移除并结束
                if (activity is ExercisePosterUploadActivity) {
                    iterator.remove() // 从列表中移除
                    activity.finish() // 结束Activity
                }
            }
            reversedList.clear() // 清理反向存储列表
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaced only by the next resume, so it can still point to a paused or finished activity;
     * the weak reference lets that activity be collected.
     */
    private var resumedActivity: WeakReference<Activity?>? = null

    fun getResumedActivity() = resumedActivity

    /**
     * 移除指定activity以及已被回收的引用
     *
     * @param activity 要移除的Activity
     */
    fun removeActivity(activity: Activity?) {
        try {
            val iterator = activities.iterator()
            while (iterator.hasNext()){
                val item = iterator.next().get()
                // One pass removes the given activity by identity and also any entries whose
                // activity was already garbage collected.
                if (item == null || item === activity){
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setForegroundCallback(foregroundCallback: ForegroundCallback?) {
        this.foregroundCallback = foregroundCallback
    }

    /**
     * 注册事件监听并记录创建的Activity（广告页除外）
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Code 1048579 is registered while a HybridWebActivity is created and unregistered when
        // one is destroyed; the other codes are registered on every creation.
        if (activity is HybridWebActivity) {
            EventDispatcher.getInstance().register(1048579, this)
        }
        EventDispatcher.getInstance().register(1048593, this)
        EventDispatcher.getInstance().register(1048657, this)
        EventDispatcher.getInstance().register(1048661, this)
        EventDispatcher.getInstance().register(5242886, this)
        EventDispatcher.getInstance().register(1048664, this)
        // Advertising screens still receive events but are never tracked, so the finishing loops
        // never close them.
        if (activity is AdvertisingActivity) {
            return
        }
        activities.add(WeakReference(activity))
    }


    override fun onActivityDestroyed(activity: Activity) {
        if (activity is HybridWebActivity) {
            EventDispatcher.getInstance().unregister(1048579, this)
        }
        removeActivity(activity)
    }


    override fun onActivityStarted(activity: Activity) {
        // SplashActivity is skipped here and in onActivityStopped, keeping the counter balanced.
        if (activity is SplashActivity) return
        startedCount++
        AppLogger.debug("app---前台" + startedCount)
        // Only the first started activity reports foreground; moving between two activities keeps
        // the count above 0 because the new one starts before the old one stops.
        if (startedCount == 1) {
            if (foregroundCallback != null) {
                foregroundCallback?.onForeground()
                AppLogger.debug("app---前台了")
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is SplashActivity) return
        startedCount--
        AppLogger.debug("app---后台" + startedCount)
        if (startedCount == 0) {
            if (foregroundCallback != null) {
                foregroundCallback?.onBackground()
                AppLogger.debug("app---后台了")
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * A null event or an unknown code falls through every branch and is ignored.
     */
    override fun onEvent(event: EventMessage?) {
        when (event?.code) {
            1048579 -> {
                // Acts only if the last resumed activity is a HybridWebActivity; code 1048578 is
                // dispatched before the payload type is checked.
                if (resumedActivity != null && resumedActivity?.get() is HybridWebActivity) {
                    EventDispatcher.getInstance().dispatch(EventMessage(1048578, null))
                    val isUpload = event?.data is Float
                    // The event data must be a Float. Any other type skips the result dialog.
                    if (!isUpload) return
                    val score = event?.data as Float
                    // When the block runs, it waits 1000 ms, navigates to /study/result with the
                    // score, then finishes whichever activity is resumed at that moment.
                    DialogHelper.show(activity = getResumedActivity()?.get()) {
                        HandlerProvider.get().postDelayed({
                            ARouter.getInstance()
                                .build("/study/result")
                                .withFloat("score", score)
                                .navigation()
                            getResumedActivity()?.get()?.finish()
                        }, 1000L)
                    }
                }
            }

            1048657 -> {
                try {
                    val reversedList = ArrayList<WeakReference<Activity?>>() // 反向存储列表
                    // Becomes 3 if any tracked activity is a StudyActivity; otherwise 2 serves as
                    // a budget of entries to visit from the top.
                    var flagCount = 2
                    for (i in activities.size - 1 downTo 0) { // 反向遍历
                        reversedList.add(activities[i])
                        if (flagCount != 3){
                            val activity = activities[i].get()
                            if (activity != null && activity is StudyActivity){
                                flagCount = 3
                            }
                        }
                    }
                    val iterator = reversedList.iterator()
                    // Without a StudyActivity the budget drops to 1 then 0, so at most two top
                    // entries are finished: [Main, X, Y, Z] finishes Z and Y. With one, the walk
                    // runs until MainActivity or the StudyActivity: [Main, Study, X, Y] finishes
                    // Y, X and Study.
                    while (iterator.hasNext() && flagCount != 0) {

                        if (flagCount != 3){
                            flagCount--
                        }
                        val activity = iterator.next().get()
                        when(activity){
                            is MainActivity -> {
                                break
                            }
                            is StudyActivity -> {
                                iterator.remove() // 从列表中移除
                                activity.finish() // 结束Activity
                                break
                            }
                            else -> {
                                // A collected reference also uses up a step of the budget, though
                                // finish is skipped for it.
                                iterator.remove()
                                activity?.finish()
                            }
                        }
                    }
                    reversedList.clear() // 清理反向存储列表
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            5242886 -> {
                try {
                    // 检查是否应用冷却以避免操作
                    if (System.currentTimeMillis() - lastClearTime < 3000) {
                        return // 如果在冷却时间内，不执行任何操作
                    }
                    lastClearTime = System.currentTimeMillis() // 更新时间戳
                    val reversedList = ArrayList<WeakReference<Activity?>>() // 反向存储列表
                    for (i in activities.size - 1 downTo 0) { // 反向遍历
                        reversedList.add(activities[i])
                    }
                    // 现在从顶部开始结束
                    val iterator = reversedList.iterator()
                    // Every type above the first MainActivity from the top is finished; if no
                    // MainActivity is tracked, the whole list is finished.
                    while (iterator.hasNext()) {
                        val activity = iterator.next().get()
                        if (activity is MainActivity) { // 找到了主页面
                            break // 确保主页面及下方页面不被结束
                        }
                        iterator.remove() // 从列表中移除
                        activity?.finish()
                    }
                    reversedList.clear() // 清理反向存储列表
                    // Reached only if the loop threw nothing; exceptions in this branch are
                    // swallowed without logging.
                    AppServiceManager.getInstance().setVipTrainingPlanFlag2Index(null)
                } catch (e: java.lang.Exception) {
                }
            }

            1048661 -> {
                try {
                    // A null or non-map payload throws inside the try and is only printed; missing
                    // or wrongly typed keys become empty strings, or null for comFlow.
                    val map = event?.data as MutableMap<String, Any>
                    val title = map["title"] as? String ?: ""
                    val titleColor = map["titleColor"] as? String ?: ""
                    val btnColor = map["btnColor"] as? String ?: ""
                    val comFlow = map["comFlow"] as? ComFlow
                    val nameSpace = map["callbackId"] as? String ?: ""
                    val name = map["callbackFunction"] as? String ?: ""
                    if (resumedActivity != null && resumedActivity?.get() is HybridWebActivity) {
                        val hybridWebActivity = resumedActivity?.get() as HybridWebActivity
                        // Values are applied only when the last resumed activity is a
                        // HybridWebActivity; otherwise they are dropped.
                        hybridWebActivity.setRightTvParam(comFlow, nameSpace, name)
                        hybridWebActivity.setRightTitle(title, titleColor, btnColor)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            1048664 -> {
                finishActivitiesBelowMain()
            }
        }
    }
}
