package storage

import android.content.Context

/**
 * Where the app keeps its own files: the app's external files folder, or its internal one when
 * there is no external storage.
 */
object PathUtils {

    @JvmStatic
    fun getRootDir(context: Context): String =
        (context.getExternalFilesDir(null) ?: context.filesDir).path
}
