package app.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks an image to at most maxSize pixels wide and writes it as a JPEG into the cache
 * directory; compressLevel 1 (light) to 10 (strong) lowers the JPEG quality. The work runs on a
 * background thread; the listener is called on the main thread.
 */
class ImageCompressor private constructor(private val context: Context, private val source: File) {
    private var maxSize = 0
    private var level = 0

    companion object {
        fun with(context: Context, file: File) = ImageCompressor(context.applicationContext, file)
    }

    fun maxSize(px: Int) = apply { maxSize = px }

    fun compressLevel(level: Int) = apply { this.level = level.coerceIn(0, 10) }

    fun start(listener: OnCompressListener) {
        val main = Handler(Looper.getMainLooper())
        listener.onStart()
        Thread {
            try {
                val out = compress()
                main.post { listener.onSuccess(out) }
            } catch (e: Throwable) {
                main.post { listener.onError(e) }
            }
        }.start()
    }

    private fun compress(): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source.absolutePath, bounds)
        require(bounds.outWidth > 0) { "not an image: $source" }
        var sample = 1
        while (maxSize > 0 && bounds.outWidth / (sample * 2) >= maxSize) sample *= 2
        var bitmap = BitmapFactory.decodeFile(source.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("not an image: $source")
        if (maxSize > 0 && bitmap.width > maxSize) {
            bitmap = Bitmap.createScaledBitmap(bitmap, maxSize, bitmap.height * maxSize / bitmap.width, true)
        }
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        val out = File(dir, "${source.nameWithoutExtension}_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - level * 10, it) }
        return out
    }
}
