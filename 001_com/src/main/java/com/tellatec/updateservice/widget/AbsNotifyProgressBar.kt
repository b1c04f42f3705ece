/*
 * Posts download notifications through the system NotificationManager: a start notice, an ongoing
 * progress bar, and a result that closes when tapped. Subclasses supply the base builder, and each
 * show method builds a new notification from it. currentNotificationId links the start and
 * progress calls, so a progress call with a new id first removes the earlier progress
 * notification. Posting and cancelling catch their own exceptions, so these methods do not throw
 * to callers.
 */
package com.tellatec.updateservice.widget

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.tellatec.UpdateService.R

abstract class AbsNotifyProgressBar(private val context: Context) : INotifyProgressBar {
    /**
     * Id of the last start or progress notification. 0 means none yet, so nothing earlier gets
     * cancelled.
     */
    private var currentNotificationId = 0
    private var notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val maxProgress = 100

    override fun showResultNotification(
        notificationId: Int,
        resultType: Int,
        intent: PendingIntent?
    ) {
        val mNotification = createNotificationBuilder()
        var title = ""
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        // Types 0, 1 and 2 put the app name before the message, and type 3 puts it after. Any
        // other type leaves the title empty.
        when (resultType) {
            0 -> title =
                appName + context.getString(R.string.update_download_cancel)

            1 -> title =
                appName + context.getString(R.string.update_download_finish)

            2 -> {
                title = appName + context.getString(R.string.update_download_fail)
            }

            3 -> title =
                context.getString(R.string.update_apk_wrong_ful) + appName
        }
        mNotification.setContentTitle(title)
        //点击事件
        if (intent != null) {
            mNotification.setContentIntent(intent)
        }

        val notification = mNotification.build()
        //通知类型：自动关闭，点击后该通知就会消失
        notification.flags = Notification.FLAG_AUTO_CANCEL
        notifyNotification(notificationId, notification)
    }

    override fun cancelNotification(notificationId: Int) {
        try {
            notificationManager.cancel(notificationId)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun showProgressNotification(notificationId: Int, progress: Int) {
        if (currentNotificationId > 0 && currentNotificationId != notificationId) {
            // id变化，取消以前的通知，重新开启新的标题的通知
            notificationManager.cancel(currentNotificationId)
        }
        currentNotificationId = notificationId
        try {
            val builder = createNotificationBuilder()

            builder.setContentTitle("下载中")

            // 设置下载进度，超出范围时清除进度条
            if (1 <= progress && progress < maxProgress) {
                builder.setProgress(maxProgress, progress, false)
            } else {
                builder.setProgress(0, 0, false)
            }

            val notification = builder.build()
            //通知类型：FLAG_ONGOING_EVENT表示通知用于一个正在运行中的事件
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
            notifyNotification(currentNotificationId, notification)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    override fun showStartNotification(notificationId: Int, intent: PendingIntent?) {
        // Records the id without cancelling any earlier progress notification, unlike
        // showProgressNotification.
        currentNotificationId = notificationId
        val mNotification = createNotificationBuilder()
        mNotification.setProgress(maxProgress, 1, false)
        mNotification.setContentTitle(context.applicationInfo.loadLabel(context.packageManager).toString() + context.getText(R.string.update_download_update))
        mNotification.setContentText(context.getText(R.string.update_downloading))
        mNotification.setOnlyAlertOnce(true)
        val notification = mNotification.build()
        notifyNotification(notificationId, notification)
    }

    /**
     * Called for every notification posted here. Each caller adds its own title and progress, so a
     * shared builder would carry those settings into later notifications.
     */
    abstract fun createNotificationBuilder(): NotificationCompat.Builder

    fun getContext(): Context {
        return context
    }

    fun getNotificationManager(): NotificationManager {
        return notificationManager
    }

    fun notifyNotification(notificationId: Int, notification: Notification) {
        try {
            notificationManager.notify(notificationId, notification)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
