/*
 * Wraps the AI lesson player's server calls. Each request method builds a NetHelper request from
 * the shared common parameters, an Authorization header read from the login service on every call,
 * and its own parameters, then executes it against one of the endpoint fields. Most methods return
 * the parsed body passed through unwrapData; the upvote call returns the whole parsed response.
 * getSubtitle is the one suspending method: it turns a callback-based file download into a
 * coroutine result holding the local path of the downloaded file. The endpoint fields and the
 * lazily bound login service are the only state the methods share.
 */
package com.tellatec.videobusiness.aiu.data.datasource

import android.util.SparseArray
import com.tellatec.archservice.data.kt.unwrapData
import com.tellatec.commonservice.AppOptions
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean
import com.tellatec.videobusiness.aiu.data.model.AiAskBean
import com.tellatec.videobusiness.aiu.data.model.AiLessonVideoResp
import com.tellatec.videobusiness.aiu.data.model.AiMsgResponse
import com.tellatec.videobusiness.aiu.data.model.InventedAnswerBean
import com.tellatec.videobusiness.aiu.data.model.LikeResponse
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper
import component.net.callback.DownloadFileCallback
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object AiUPlayerDataSource {

    @JvmField
    var lessonVideoUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "ai/study/lesson_video"
    @JvmField
    var aiAnswerUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "ai/userChats/aiAnswer"
    @JvmField
    var aiAskUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "ai/userChats/aiAsk"
    @JvmField
    var answerUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "ai/userChats/answer"
    @JvmField
    var onlineUserUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "ai/study/lesson/online_user"
    @JvmField
    var videoUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "ai/study/video"
    @JvmField
    var upvoteUrl = AppOptions.EnvironmentConfig.apiBaseUrl + "ai/userChats/upvote"

    /**
     * Bound on first use, so the first request performs the lookup. Each request then calls
     * getToken again, so a refreshed token is picked up without rebuilding anything.
     */
    val loginService: ILoginService by lazy {
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)
    }

    /**
     * 提交回答
     */
    fun requestAiAnswer(id: String,clientUnique: String): AiAnswerBean? {
        // execute hands back the parsed result as the return value, so this call blocks the
        // calling thread until the response is handled. The same holds for every execute-based
        // method here.
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .param("id", id)
            .param("clientUnique", clientUnique)
            .url(aiAnswerUrl).buildEvent().execute(AiAnswerBean::class.java).unwrapData()
    }

    /**
     * 请求ai聊天
     */
    fun requestAiAsk(para: Map<String, String>): AiAskBean? {
        // The caller's map supplies all chat fields and is added after the common parameters.
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .params(para)
            .url(aiAskUrl).buildEvent().execute(AiAskBean::class.java).unwrapData()
    }

    /**
     * 获取视频url
     */
    fun requestLessonVideo(lessonId: String, lessonTaskId: String):AiLessonVideoResp? {
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .param("lesson_id", lessonId)
            .param("lesson_task_id", lessonTaskId)
            .url(lessonVideoUrl).buildEvent().execute(AiLessonVideoResp::class.java).unwrapData()
    }

    /**
     * 请求AI消息列表
     */
    fun requestAiMsgList(para: Map<String, String>): AiMsgListBean? {
        // Sends a GET to the video endpoint and parses the body as AiMsgResponse. The
        // AiMsgListBean comes out of unwrapData, so the declared return type differs from the
        // parsed class.
        return NetHelper.getInstance().doGet().params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .params(para)
            .url(videoUrl).buildEvent().execute(AiMsgResponse::class.java).unwrapData()
    }

    /**
     * 请求在线人数
     */
    fun requestOnlineUser(para: Map<String, String>): OnLineUserBean? {
        // Also a GET, with the caller's map sent alongside the common parameters.
        return NetHelper.getInstance().doGet().params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .params(para)
            .url(onlineUserUrl).buildEvent().execute(OnLineUserBean::class.java).unwrapData()
    }

    /**
     * 获取字幕文件
     */
    suspend fun getSubtitle(url: String, dir: String, fileName: String, key: Int): SparseArray<String>? {
        // The coroutine stays suspended until onSuccess (which the download's onFinish hands on to)
        // or onError runs; onStart never resumes it. Resuming it a second time would throw
        // IllegalStateException.
        return suspendCoroutine {cont->
            NetHelper.getInstance().newDownloadRequest().fileName(fileName).fileDir(dir)
                .url(url).buildEvent().overwrite(true).download(object : DownloadFileCallback() {
                    // Only defers to the base class and does not resume the coroutine.
                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onSuccess() {
                        super.onSuccess()
                        // Rebuilds the path from the same dir and fileName given to the download.
                        // For example, dir "/cache/sub" and fileName "a.srt" give
                        // "/cache/sub/a.srt".
                        val subtitleFile = "$dir${File.separator}$fileName"
                        val subtitleList = SparseArray<String>()
                        // The caller's key is stored with the path. Key 3 with the path above
                        // yields the one-entry array {3 → "/cache/sub/a.srt"}.
                        subtitleList.put(key, subtitleFile)
                        // The shown callbacks resume only with a non-null array or an exception,
                        // so the nullable return type never yields null here.
                        cont.resume(subtitleList)
                    }

                    override fun onError(e: java.lang.Exception?) {
                        super.onError(e)
                        // A null exception from the downloader is replaced by a generic one, so
                        // the suspended caller always receives a non-null Throwable.
                        cont.resumeWithException(e?: Exception("download fail"))
                    }

                    // Like onStart, this only calls the base class and leaves resuming to
                    // onSuccess and onError.
                    override fun onFinish() {
                        super.onFinish()
                    }
                })
        }
    }

    /**
     * 回答问题
     */
    fun requestInventedAnswer(para: Map<String, String>): InventedAnswerBean? {
        // Posts the caller's answer fields to the answer endpoint, with the same common parameters
        // and token header as the other requests.
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .params(para)
            .url(answerUrl).buildEvent().execute(InventedAnswerBean::class.java).unwrapData()
    }

    /**
     * 点赞
     */
    fun requestUpvote(para: Map<String, String>): LikeResponse {
        // Unlike the other requests, this result is not passed through unwrapData, so the caller
        // receives the whole LikeResponse as a non-null type.
        return NetHelper.getInstance().doPost().params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .params(para)
            .url(upvoteUrl).buildEvent().execute(LikeResponse::class.java)
    }

}
