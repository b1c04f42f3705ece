/*
 * Builds the same ongoing, alert-once notification as the Oreo variant, but through the
 * channel-less builder constructor, which suits only versions below Android O.
 */
package com.tellatec.updateservice.widget

import android.content.Context
import androidx.core.app.NotificationCompat
import app.update.notification.BaseUpdateNotifier

class NotifyProgressBar(context: Context) : BaseUpdateNotifier(context) {

    override fun createBuilder(): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context)
        builder
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(context.applicationInfo.icon)
            .setOngoing(true)
        builder.setOnlyAlertOnce(true)
        return builder
    }
}
