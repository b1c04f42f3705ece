/*
 * Builds the notification used for update progress on Android O and later, where every builder
 * must name a channel. createBuilder first registers the channel through the inherited
 * notificationManager, then creates a builder bound to the same channelId, so the id used in both
 * places must stay equal. The builder is ongoing and alerts only once.
 */
package com.tellatec.updateservice.widget

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.update.notification.BaseUpdateNotifier

@RequiresApi(Build.VERSION_CODES.O)
class NotifyOreoProgressBar(context: Context) : BaseUpdateNotifier(context) {

    @JvmField
    val channelId = "10001"
    @JvmField
    val channelName = "updateChannel"

    override fun createBuilder(): NotificationCompat.Builder {

        // Runs before the builder is made so that its channel exists; registering an existing id
        // again keeps the user's changed settings.
        createNotificationChannel2()

        val builder = NotificationCompat.Builder(context, channelId)

        builder
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(context.applicationInfo.icon)
            .setOngoing(true)

        // Together with ongoing, reposting under the same notification id alerts only the first
        // time.
        builder.setOnlyAlertOnce(true)

        return builder
    }

    fun createNotificationChannel2() {
        // On O and later the channel's importance decides, so PRIORITY_MAX on the builder is
        // ignored.
        @SuppressLint("WrongConstant") val notificationChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_MIN
        )
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.setShowBadge(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(notificationChannel)
    }

}
