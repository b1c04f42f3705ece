/*
 * ImageCompressor.start calls onStart directly, then onSuccess or onError on the main thread.
 */
package app.compress

import java.io.File

interface OnCompressListener {
    fun onStart()
    fun onSuccess(file: File)
    fun onError(e: Throwable)
}
