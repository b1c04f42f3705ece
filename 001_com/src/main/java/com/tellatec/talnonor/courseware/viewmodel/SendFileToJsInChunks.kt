/*
 * Streams a UTF-8 text file to the JS side as sendCaptions calls. It reads up to 32768 characters
 * at a time, JSON-escapes each chunk and emits it with a false flag. A final call with true and an
 * empty string marks the end of the file.
 */
package com.tellatec.talnonor.courseware.viewmodel

import com.tellatec.talnonor.telteRex.bean.CallJSData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

suspend fun CoroutineScope.sendFileToJsInChunks(file: File,model: HomeworkCourseViewModel) {
    InputStreamReader(FileInputStream(file), Charsets.UTF_8).use { reader ->
        val buffer = CharArray(32768)
        var bytesRead: Int
        while (reader.read(buffer).also { bytesRead = it } != -1) {
            // Create a chunk of data with the exact size that was read
            val chunk = String(buffer, 0, bytesRead)
            val quotedString = JSONObject.quote(chunk)
            // Strips the surrounding quotes that quote adds, keeping only the escaped content.
            val unquotedString = quotedString.removePrefix("\"").removeSuffix("\"")
            model._callJSEvent.emit(
                CallJSData(
                    jsName = "sendCaptions",
                    args = arrayListOf(false, unquotedString)
                )
            )
            // Suspends briefly between chunks so other coroutines get a chance to run.
            delay(1)
        }
        model._callJSEvent.emit(
            CallJSData(
                jsName = "sendCaptions",
                args = arrayListOf(true,"")
            )
        )
    }
}
