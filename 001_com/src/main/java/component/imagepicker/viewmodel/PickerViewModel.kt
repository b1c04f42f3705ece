package component.imagepicker.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.compress.ImageCompressor
import app.compress.OnCompressListener
import java.io.File

/**
 * Compresses the picked images one after the other and posts their new paths; an image that can't
 * be compressed is passed on as it is.
 */
class PickerViewModel : ViewModel() {
    private val _compress = MutableLiveData<List<String>>()
    val compress: LiveData<List<String>> get() = _compress

    fun compress(context: Context, files: List<File>) {
        val paths = mutableListOf<String>()
        fun next(index: Int) {
            if (index == files.size) {
                _compress.value = paths
                return
            }
            ImageCompressor.with(context, files[index]).maxSize(1080).compressLevel(2).start(object : OnCompressListener {
                override fun onStart() {}

                override fun onSuccess(file: File) {
                    paths.add(file.absolutePath)
                    next(index + 1)
                }

                override fun onError(e: Throwable) {
                    paths.add(files[index].absolutePath)
                    next(index + 1)
                }
            })
        }
        next(0)
    }

    /** Drops the copies that earlier compressions left in the cache. */
    fun clearCacheDir(context: Context) {
        File(context.cacheDir, "compress").listFiles()?.forEach { it.delete() }
    }
}
