package app.picker2

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri

/**
 * Image sizes for the preview.
 */
object ImageUtils {
    /**
     * The size to load the image at: its own size, scaled down to the screen's width when wider.
     * An unreadable image gives the screen's size.
     */
    fun getBitmapSize(uri: Uri?, activity: Activity?): Point {
        val metrics = activity?.resources?.displayMetrics
        val screenW = metrics?.widthPixels ?: 1080
        val screenH = metrics?.heightPixels ?: 1920
        val path = uri?.path ?: return Point(screenW, screenH)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return Point(screenW, screenH)
        if (bounds.outWidth <= screenW) return Point(bounds.outWidth, bounds.outHeight)
        return Point(screenW, bounds.outHeight * screenW / bounds.outWidth)
    }
}
