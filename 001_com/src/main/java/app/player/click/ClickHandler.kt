package app.player.click

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat

/**
 * The background audio's notification, shown by AudioService and updated by its
 * ServicePlayerListener. Its buttons send the actions that AudioService registers AudioBroadcast
 * for: previous, pause while playing or else play, next; a tap on it sends serviceContent.
 * playing is what the callers pass: true once a track is prepared or starts, false when it pauses.
 */
object ClickHandler {
    private const val NOTIFICATION_ID = 10002
    private const val CHANNEL_ID = "audioChannel"

    /** The content's click callback: no page in the tree hands one in. */
    fun getOnClickListener(): View.OnClickListener? = null

    fun show(context: Context, service: Service, playing: Boolean, title: String, content: String, ongoing: Boolean) {
        updateNotification(context, service, playing, title, content, ongoing)
    }

    fun updateNotification(context: Context, service: Service, playing: Boolean, title: String, content: String, ongoing: Boolean) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "audio", NotificationManager.IMPORTANCE_LOW))
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(title)
            .setContentText(content)
            .setOngoing(ongoing)
            .setContentIntent(action(service, "serviceContent", 0))
            .addAction(android.R.drawable.ic_media_previous, "上一首", action(service, "servicePre", 1))
        if (playing) {
            builder.addAction(android.R.drawable.ic_media_pause, "暂停", action(service, "servicePause", 2))
        } else {
            builder.addAction(android.R.drawable.ic_media_play, "播放", action(service, "servicePlay", 3))
        }
        builder.addAction(android.R.drawable.ic_media_next, "下一首", action(service, "serviceNext", 4))
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    // The receiver is registered not exported: the broadcast names this package.
    private fun action(service: Service, action: String, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            service, requestCode, Intent(action).setPackage(service.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
}
