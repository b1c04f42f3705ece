/*
 * Keeps a list of activities that exist, adding each one in onActivityCreated and removing it in
 * onActivityDestroyed; the other callbacks do nothing. Once registered on the Application, it only
 * sees activities created after that registration.
 */
package com.tellatec.advertisingbusiness.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class FloatingActivityLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * 已创建且未销毁的 Activity
     */
    private val activities: ArrayList<Activity>

    init {
        activities = ArrayList()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
