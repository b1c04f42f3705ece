/*
 * Wraps the AI study HTTP endpoints: answers, questions, lesson video, message lists, online
 * users, upvotes, notes and file download. Each blocking method takes the HttpClient singleton,
 * adds the common params, the caller's params and the login token as the Authorization header,
 * executes the request into a typed bean and, except for likeAnswer, passes it through
 * ResponseHelper.unwrapResponse. fetchNote also signs its params and sends a seconds timestamp.
 * downloadFile turns the client's download callback into a suspending call.
 */
package ai.study

import android.util.SparseArray
import app.http.listener.DownloadListener as DownloadCallback
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.commonservice.SignUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean
import com.tellatec.videobusiness.aiu.data.model.AiAskBean
import com.tellatec.videobusiness.aiu.data.model.AiLessonVideoResp
import com.tellatec.videobusiness.aiu.data.model.AiMsgResponse
import com.tellatec.videobusiness.aiu.data.model.InventedAnswerBean
import com.tellatec.videobusiness.aiu.data.model.LikeResponse
import com.tellatec.videobusiness.aiu.data.model.NoteResponse
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean
import app.http.HttpClient
import app.response.ResponseHelper
import java.io.File
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object AiStudyApi {
    /**
     * Each URL is built once, when the object is first initialized, from the CDN host at that
     * moment. A later host change only takes effect if these vars are reassigned.
     */
    var aiAnswerUrl: String = HostConfig.instance.getCdnHost() + "/ai/userChats/aiAnswer"

    var aiAskUrl: String = HostConfig.instance.getCdnHost() + "/ai/userChats/aiAsk"

    var answerUrl: String = HostConfig.instance.getCdnHost() + "/ai/userChats/answer"

    var studyVideoUrl: String = HostConfig.instance.getCdnHost() + "/ai/study/video"

    var lessonVideoUrl: String = HostConfig.instance.getCdnHost() + "/ai/study/lesson_video"

    var overTimeUrl: String = HostConfig.instance.getCdnHost() + "/ai/userChats/overTime"

    var onlineUserUrl: String =
        HostConfig.instance.getCdnHost() + "/ai/study/lesson/online_user"

    var upvoteUrl: String = HostConfig.instance.getCdnHost() + "/ai/userChats/upvote"

    var userStudyUrl: String = HostConfig.instance.getCdnHost() + "/study/user_study"

    /**
     * Posts the caller's map to the answer endpoint. The result uses the same InventedAnswerBean
     * type as fetchInventedAnswer, which posts to the overtime endpoint.
     */
    fun submitAnswer(para: Map<String, String>): InventedAnswerBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .params(para).url(answerUrl).build().execute(
                    InventedAnswerBean::class.java
                )
        )
    }

    // The upvote response is returned as is, without unwrapping.
    fun likeAnswer(para: Map<String, String>): LikeResponse {
        return HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .params(para).url(upvoteUrl).build().execute(
                LikeResponse::class.java
            )
    }

    /**
     * The id and clientUnique arguments are sent as the form params "id" and "clientUnique" next
     * to the common params.
     */
    fun fetchAiAnswer(id: String, clientUnique: String): AiAnswerBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .addParam("id", id).addParam("clientUnique", clientUnique)
                .url(aiAnswerUrl).build().execute(AiAnswerBean::class.java)
        )
    }

    fun askAi(para: Map<String, String>): AiAskBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .params(para).url(aiAskUrl).build().execute(
                    AiAskBean::class.java
                )
        )
    }

    /**
     * Maps the two arguments to the snake_case params lesson_id and lesson_task_id.
     */
    fun fetchLessonVideo(lessonId: String, lessonTaskId: String): AiLessonVideoResp {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .addParam("lesson_id", lessonId).addParam("lesson_task_id", lessonTaskId)
                .url(lessonVideoUrl).build().execute(AiLessonVideoResp::class.java)
        )
    }

    fun fetchInventedAnswer(para: Map<String, String>): InventedAnswerBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .params(para).url(overTimeUrl).build().execute(
                    InventedAnswerBean::class.java
                )
        )
    }

    /**
     * Uses GET, unlike the POST calls above. The body is executed as AiMsgResponse, and the unwrap
     * step produces the AiMsgListBean that is returned.
     */
    fun fetchAiMessages(para: Map<String, String>): AiMsgListBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet().params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .params(para).url(studyVideoUrl).build().execute(
                    AiMsgResponse::class.java
                )
        )
    }

    /**
     * A GET request whose filters come entirely from the caller's map.
     */
    fun fetchOnlineUsers(para: Map<String, String>): OnLineUserBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet().params(AppOptions.CommonConfig.getCommonParams())
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .params(para).url(onlineUserUrl).build().execute(
                    OnLineUserBean::class.java
                )
        )
    }

    /**
     * Nothing in the body suspends. It runs the request the same way the blocking methods do.
     */
    suspend fun fetchNote(lessonId: String): NoteResponse {
        // Milliseconds are cut down to whole seconds, so 12345678 ms becomes 12345. The same value
        // is used for signing and for the timestamp param, so the two always match.
        val currentTimeMillis = System.currentTimeMillis() / 1000
        // A LinkedHashMap keeps insertion order: the common params come first, then lesson_id.
        // This map is only used for signing.
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()
        params.putAll(AppOptions.CommonConfig.getCommonParams())
        params["lesson_id"] = lessonId
        // The signature covers the common params plus the lesson id, keyed by token and timestamp in seconds.
        val sign: String = SignUtils.signRequest(
            AppServiceManager.getLoginService().getToken(),
            params, currentTimeMillis.toString()
        ) ?: ""
        // The request rebuilds the same common params and lesson_id itself rather than reusing the
        // signing map, and adds sign and timestamp. If signRequest returns null, sign is sent as
        // an empty string.
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost().params(AppOptions.CommonConfig.getCommonParams())
                .addParam("lesson_id", lessonId)
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(userStudyUrl).addParam("sign", sign)
                .addParam("timestamp", currentTimeMillis.toString()).build()
                .execute(NoteResponse::class.java)
        )
    }

    // Resumes with the downloaded file's path stored under the given type.
    suspend fun downloadFile(
        url: String?,
        fileDir: String,
        fileName: String,
        type: Int
    ): SparseArray<String> {
        // The coroutine suspends until the download callback calls onSuccess or onFailure. Each of
        // those resumes the continuation once. overwrite(true) lets an existing file with the same
        // name be replaced.
        return suspendCoroutine { continuation ->
            HttpClient.getInstance().doDownload().fileName(fileName).fileDir(
                fileDir
            ).url(url).build().overwrite(true).enqueue(object : DownloadCallback() {
                // Only defers to the base callback. It does not resume the coroutine.
                override fun onStart() {
                    super.onStart()
                }

                override fun onSuccess() {
                    super.onSuccess()
                    // The path is joined by hand from the same directory and name given to the
                    // request, so "/cache" and "a.pdf" give "/cache/a.pdf".
                    val path: String = fileDir + File.separator + fileName
                    val result: SparseArray<String> = SparseArray<String>()
                    // Keying by the caller's type lets callers that start several downloads tell
                    // the results apart. For example, type 2 gives a one-entry array {2 → path}.
                    result.put(type, path)
                    continuation.resume(result)
                }

                override fun onFailure(e: Exception?) {
                    super.onFailure(e)
                    // A null exception is replaced with a generic "download fail" Exception, so
                    // the caller always receives a throwable.
                    continuation.resumeWithException(
                        e ?: Exception("download fail")
                    )
                }

                // Only defers to the base callback. Resumption has already happened in onSuccess
                // or onFailure.
                override fun onFinish() {
                    super.onFinish()
                }
            })
        }
    }
}
