/*
 * Handles the H5 page's download actions by passing each one to DownloadMusicUtils. They start a
 * URL download, cancel all downloads, record a lesson as downloaded, or ask whether a lesson is
 * downloaded. Only isLessonDownloadFinish answers the page, through the flow's JS callback;
 * handleAction always returns an empty string.
 */
package com.tellatec.webservice.hybrid.bridge

import android.text.TextUtils
import com.sydetra.component.web.bridge.BridgeMessage
import com.sydetra.component.web.bridge.IBridge
import com.sydetra.component.web.bridge.IBridgeFlow
import com.tellatec.download.room.model.LessonResourceBean
import app.download.DownloadMusicUtils
import app.core.Logger

class DownloadBridge : IBridge {
    companion object {
        const val TAG = "Bridge-Download"
    }

    override fun handleAction(msg: BridgeMessage, flow: IBridgeFlow?): String {
        // A null action is matched as "", so it falls to the else branch and is only logged.
        when (msg.action ?: "") {
            "fileDownload" -> {
                fileDownload(msg.params)
            }
            "cancelDownload" -> {
                cancelDownload()
            }
            "lessonDownloadFinish" -> {
                lessonDownloadFinish(msg.params)
            }
            "isLessonDownloadFinish" -> {
                isLessonDownloadFinish(msg, flow)
            }
            else -> {
                Logger.log(
                    TAG,
                    "bridge:\"${msg.handler}\" 未找到匹配的action:\"${msg.action}\""
                )
            }
        }
        return ""
    }

    fun fileDownload(params: Map<String, Any?>?) {
        // The cast gives null when url is missing or is not a String, and that null is passed on
        // unchanged.
        val url = params?.get("url") as? String
        DownloadMusicUtils.download(url)
    }

    fun cancelDownload() {
        DownloadMusicUtils.cancelAll()
    }

    fun isLessonDownloadFinish(
        msg: BridgeMessage,
        flow: IBridgeFlow?
    ) {
        val params = msg.params
        val lessonId: String? = params?.get("course-lesson-id") as? String
        val isFinish = DownloadMusicUtils.isLessonDownloaded(lessonId)
        // The answer is the text "1" or "0", not a boolean; with a null flow the page gets no
        // answer.
        flow?.onJsCallback(msg, if (isFinish) "1" else "0")
    }

    fun lessonDownloadFinish(params: Map<String, Any?>?) {
        val lessonId: String? = params?.get("course-lesson-id") as? String
        val bean = LessonResourceBean()
        // A missing or empty lesson id is still saved, as id "-1" with download false; for
        // example, params without "course-lesson-id" store ("-1", false).
        if (TextUtils.isEmpty(lessonId)) {
            bean.courseLessonId = "-1"
            bean.download = false
        } else {
            bean.courseLessonId = lessonId
            bean.download = true
        }
        DownloadMusicUtils.saveLesson(bean)
    }
}
