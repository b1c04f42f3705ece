/*
 * Shows update-download notifications through NotificationManager, leaving only the builder to
 * subclasses via createBuilder. Every show or update starts from a fresh builder and ends in
 * postNotification, which catches and logs posting failures. mCurrentNotifyId is shared state:
 * showDownloading records it, and updateProgress cancels the recorded id when a different one
 * arrives, so a new id replaces the older progress notification.
 */
package app.update.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.tellatec.UpdateService.R

abstract class BaseUpdateNotifier(
    val context: Context
) : UpdateNotifier {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Zero means no id has been recorded yet; updateProgress only cancels ids above zero.
     */
    private var mCurrentNotifyId = 0
    private val maxProgress = 100

    override fun showDownloading(notifyId: Int, pendingIntent: PendingIntent?) {
        mCurrentNotifyId = notifyId
        val builder = createBuilder()
        builder.setProgress(maxProgress, 1, false)
        builder.setContentTitle(context.applicationInfo.loadLabel(context.packageManager).toString() + context.getText(R.string.update_download_update))
        builder.setContentText(context.getText(R.string.update_downloading))
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        builder.setDefaults(8)

        val notification = builder.build()
        postNotification(notifyId, notification)
    }

    override fun showStatus(notifyId: Int, status: Int, pendingIntent: PendingIntent?) {
        val builder = createBuilder()
        val text = context.applicationInfo.loadLabel(context.packageManager).toString()
        // Status 1 means finished, 2 failed, 3 wrong package (message first, then the label) and 0
        // cancelled. Any other code leaves an empty title.
        val statusText = when (status) {
            1 -> text + context.getString(R.string.update_download_finish)
            2 -> text + context.getString(R.string.update_download_fail)
            3 ->
                context.getString(R.string.update_apk_wrong_ful) + text
            0 -> text + context.getString(R.string.update_download_cancel)
            else -> ""
        }
        builder.setContentTitle(statusText)
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }
        val notification = builder.build()
        // This is an assignment, not an or, so it replaces any flags the builder set with
        // auto-cancel alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        postNotification(notifyId, notification)
    }

    override fun cancelNotification(notifyId: Int) {
        try {
            notificationManager.cancel(notifyId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateProgress(notifyId: Int, progress: Int) {
        if (mCurrentNotifyId > 0 && mCurrentNotifyId != notifyId) {
            notificationManager.cancel(mCurrentNotifyId)
        }
        mCurrentNotifyId = notifyId
        try {
            val builder = createBuilder()
            builder.setContentTitle("下载中")
            // Only 1 to 99 draws a bar; for example, 40 shows 40 of 100. A value of 0, 100 or less
            // than 1 calls setProgress(0, 0, false), which removes the bar but keeps the title.
            if (progress in 1 until maxProgress) {
                builder.setProgress(maxProgress, progress, false)
            } else {
                builder.setProgress(0, 0, false)
            }
            val notification = builder.build()
            // Ongoing is added on top of the builder's flags, so the user cannot swipe the
            // progress notification away.
            notification.flags = notification.flags or Notification.FLAG_ONGOING_EVENT
            postNotification(mCurrentNotifyId, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun createBuilder(): NotificationCompat.Builder

    fun postNotification(notifyId: Int, notification: Notification) {
        try {
            notificationManager.notify(notifyId, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
