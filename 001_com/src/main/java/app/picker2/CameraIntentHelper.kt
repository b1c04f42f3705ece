/*
 * Launches the system camera with a new file for the photo, and keeps that file's absolute path
 * and FileProvider content uri for the caller to read through the getters once the result returns.
 * setCaptureStrategy must come first, since it picks the storage root, subfolder and authority.
 * Each capture replaces the remembered path and uri.
 */
package app.picker2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import component.imagepicker.model.CaptureStrategy
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Starts the camera app with a new file to write the photo to, and remembers that file's path and
 * content uri for the result.
 */
class CameraIntentHelper(private val activity: Activity) {
    private var strategy: CaptureStrategy? = null
    private var photoUri: Uri? = null
    private var currentPath: String? = null

    fun setCaptureStrategy(strategy: CaptureStrategy) {
        this.strategy = strategy
    }

    fun getPhotoUri(): Uri? = photoUri

    fun getCurrentPath(): String? = currentPath

    fun startCapture(activity: Activity, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Returns silently, keeping the previous path and uri, when no camera app takes the intent
        // or no strategy is set.
        if (intent.resolveActivity(activity.packageManager) == null) return
        val s = strategy ?: return
        val root = if (s.isPublic) activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) else activity.filesDir
        val dir = File(root, s.directory).apply { mkdirs() }
        // Names are stamped to the second with Locale.US digits, so two captures in one second
        // share a file.
        val name = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"
        val file = File(dir, name)
        currentPath = file.absolutePath
        photoUri = FileProvider.getUriForFile(this.activity, s.authority, file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }
}
