package component.toolkit.utils

import android.content.Context
import app.hash.getFileMd5
import app.hash.getStoragePath
import java.io.File
import java.io.InputStream
import java.nio.charset.Charset

/** File helpers: MD5, the app's directories, and whole-file text read/write/delete by path. */
object FileUtils {
    @JvmStatic fun md5(file: File): String = file.getFileMd5()

    @JvmStatic fun getFileMd5(file: File): String = file.getFileMd5()

    /** The app's storage directory: external files dir when storage is mounted, else files dir. */
    @JvmStatic fun getAppDirPath(context: Context): String = context.getStoragePath()

    @JvmStatic fun getFileDirPath(context: Context): String = context.filesDir.path

    /** The file's text, or null when it cannot be read. */
    @JvmStatic
    fun readFile(path: String, charset: String): StringBuilder? =
        try { StringBuilder(File(path).readText(Charset.forName(charset))) } catch (e: Exception) { null }

    /** Writes (or appends) the text, creating parent folders; false when that fails. */
    @JvmStatic
    fun writeFile(path: String, content: String?, append: Boolean): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        if (append) file.appendText(content ?: "") else file.writeText(content ?: "")
        true
    } catch (e: Exception) {
        false
    }

    @JvmStatic fun deleteFile(path: String): Boolean = File(path).delete()

    /** Makes the file (and its parent folders) when it is not there; false when that fails. */
    @JvmStatic
    fun createFile(path: String): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.exists() || file.createNewFile()
    } catch (e: Exception) {
        false
    }

    /** Copies the stream into the file (replacing what it held) and closes the stream. */
    @JvmStatic
    fun writeFile(path: String, input: InputStream) {
        input.use { File(path).outputStream().use { out -> it.copyTo(out) } }
    }
}
