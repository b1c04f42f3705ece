/*
 * Copies the application's current scaledDensity into CustomDensity.customScaledDensity whenever a
 * configuration change arrives with a positive fontScale. application must be assigned before the
 * first callback, because an unassigned lateinit property throws.
 */
package com.tellatec.uicomponent.utils

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

class CustomDensityCallbacks : ComponentCallbacks {
    lateinit var application: Application
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale > 0) {
            CustomDensity.customScaledDensity = application.resources.displayMetrics.scaledDensity
        }
    }

    override fun onLowMemory() {

    }
}
