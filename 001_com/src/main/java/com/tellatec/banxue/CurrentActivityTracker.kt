/*
 * Keeps a weak reference to the activity that most recently went through create, start or resume,
 * or their pre and post hooks. getCurrentActivity returns it, or null if none was recorded or it
 * was collected.
 */
package com.tellatec.banxue

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

object CurrentActivityTracker : BaseActivityLifecycleCallbacks() {
    private var currentActivityRef: WeakReference<Activity>? = null

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPostResumed(activity: Activity) {
        super.onActivityPostResumed(activity)
        currentActivityRef = WeakReference(activity)
    }

    /**
     * The pre and post callbacks arrive only on Android 10 (API 29) and later. On older versions
     * the created, started and resumed overrides keep the reference current.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityPreResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityRef = WeakReference(activity)
    }
}
