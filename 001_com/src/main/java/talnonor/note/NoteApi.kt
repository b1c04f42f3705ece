/*
 * Wraps three note endpoints on the CDN host: guide words and submission go out as POST, note
 * content as GET. Each call adds the common parameters, then the caller's map, and sets the login
 * token as Authorization. It then executes into a typed response and unwraps it. execute returns
 * the parsed body directly, so each call blocks its thread until the reply arrives.
 */
package talnonor.note

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.note.data.model.NoteCommitResponse
import com.tellatec.talnonor.note.data.model.NoteGuideResponse
import com.tellatec.talnonor.note.data.model.NoteInfoResponse
import app.http.HttpClient
import app.response.unwrapResponse

object NoteApi {

    /**
     * Built once from the host on first use of the object; these three URLs are never reassigned,
     * even though they are var.
     */
    private var noteInfoUrl = HostConfig.instance.getCdnHost() + "/study/note_info"
    private var noteGuideUrl = HostConfig.instance.getCdnHost() + "/study/note_guide"
    private var noteSubmitUrl = HostConfig.instance.getCdnHost() + "/study/note_submit"

    /**
     * 笔记引导词列表
     */
    fun fetchNoteGuide(params: Map<String, String>): NoteGuideResponse {
        val body = HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.getCommonParams()).addParams(params)
            .addHeader(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            ).url(noteGuideUrl).build()
            .execute(NoteGuideResponse::class.java)
        return body.unwrapResponse()
    }

    /**
     * 笔记写作内容
     */
    fun fetchNoteInfo(params: Map<String, String>): NoteInfoResponse {
        // Same chain as fetchNoteGuide but sent as a GET, with the unwrapped value returned
        // straight from the chain.
        return HttpClient.getInstance().doGet()
            .addParams(AppOptions.CommonConfig.getCommonParams()).addParams(params)
            .addHeader(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            ).url(noteInfoUrl).build()
            .execute(NoteInfoResponse::class.java)
            .unwrapResponse()
    }

    /**
     * 笔记提交
     */
    fun submitNote(params: Map<String, String>): NoteCommitResponse {
        // Same chain as fetchNoteGuide, posting to the submit URL.
        return HttpClient.getInstance().doPost()
            .addParams(AppOptions.CommonConfig.getCommonParams()).addParams(params)
            .addHeader(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            ).url(noteSubmitUrl).build()
            .execute(NoteCommitResponse::class.java)
            .unwrapResponse()
    }
}
