/*
 * Records microphone audio as AAC into one fixed cache file, using a single shared MediaRecorder
 * and path held by the object. startRecording creates or reuses the recorder, configures it,
 * deletes the previous file, then sets the output and starts. stopRecording stops and releases it.
 * Any failure releases the recorder and sets it to null, so the next start builds a fresh one.
 */
package audio

import android.content.Context
import android.media.MediaRecorder
import android.text.TextUtils

import app.core.Logger

import java.io.File
import java.io.IOException

object RecordUtils {

    private var recorder: MediaRecorder? = null
    private var tempFilePath: String = ""

    /**
     * The path is computed only once. Later calls keep the first value, so the file stays in the
     * cache directory of the first Context passed.
     */
    fun prepareTempPath(context: Context) {
        if (TextUtils.isEmpty(tempFilePath)) {
            tempFilePath =
                context.cacheDir.absolutePath + File.separator + "RecordUtilsTempRecorderFilePath.aac"
        }
    }

    fun deleteTempFile() {
        try {
            val file = File(tempFilePath)
            if (file.isFile) file.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getTempFilePath(): String = tempFilePath

    fun hasTempFile(): Boolean {
        return File(tempFilePath).isFile
    }

    /**
     * Returns true once start() succeeds. On IllegalStateException or IOException it releases the
     * recorder and returns false. Other exceptions are not caught here.
     */
    fun startRecording(context: Context): Boolean {
        if (recorder == null) {
            recorder = MediaRecorder()
        }
        try {
            recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder?.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder?.setAudioSamplingRate(16000)
            recorder?.setAudioChannels(2)

            // The old recording is removed before the output is set, so each session overwrites
            // the same single file.
            deleteTempFile()
            prepareTempPath(context)
            Logger.e("filepath = $tempFilePath")
            recorder?.setOutputFile(tempFilePath)
            recorder?.prepare()
            recorder?.start()
            return true
        } catch (e: IllegalStateException) {
            Logger.e("call startAmr(File mRecAudioFile) failed!" + e.message)
            releaseRecorder()
        } catch (e: IOException) {
            Logger.e("call startAmr(File mRecAudioFile) failed!" + e.message)
            releaseRecorder()
        }
        return false
    }

    /**
     * reset() runs before release(). The field is cleared even if either call throws, so a later
     * startRecording never reuses this instance.
     */
    private fun releaseRecorder() {
        try {
            recorder?.reset()
            recorder?.release()
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
        recorder = null
    }

    /**
     * Returns early when nothing is recording. If stop() throws a RuntimeException, the recorder
     * is released and the partly written file is deleted, so hasTempFile then reports false.
     */
    fun stopRecording() {
        if (recorder == null) {
            return
        }
        try {
            recorder?.stop()
            recorder?.release()
            recorder = null
            Logger.e("stopRecord()")
        } catch (e: RuntimeException) {
            Logger.e(e.toString())
            releaseRecorder()
            deleteTempFile()
            Logger.e("stopRecord()   RuntimeException")
        }
    }

    fun getRecordFilePath(): String {
        return tempFilePath
    }
}
