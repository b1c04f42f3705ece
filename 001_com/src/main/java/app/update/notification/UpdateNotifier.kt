/*
 * Declares four download-notification operations, each keyed by a notification id the caller
 * chooses.
 */
package app.update.notification

import android.app.PendingIntent

interface UpdateNotifier {
    fun showDownloading(notifyId: Int, pendingIntent: PendingIntent?)
    fun showStatus(notifyId: Int, status: Int, pendingIntent: PendingIntent?)
    fun cancelNotification(notifyId: Int)
    fun updateProgress(notifyId: Int, progress: Int)
}
