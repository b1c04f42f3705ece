/*
 * Sends the video feature's network requests through NetHelper and returns the unwrapped response
 * bodies. Each call builds a URL from the configured base URL, adds the common request parameters
 * and the login token as the Authorization header, and executes. It then casts the result to
 * BaseModel and unwraps it into the expected bean, which may be null.
 */
package com.tellatec.videobusiness.data.datasource

import com.tellatec.archservice.data.kt.unwrapData
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.videobusiness.data.model.KRootDataBean
import com.tellatec.videobusiness.data.model.TaskBindResponse
import com.tellatec.videobusiness.data.model.UploadFileResponse
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper
import component.net.request.Mapper
import java.util.ArrayList

object KPlayerDataSource {

    /**
     * Resolved on first use, so the login service binding is looked up only when a request is
     * first built.
     */
    private val loginService by lazy { InterfaceBinder.getInstance().getImpl(ILoginService::class.java) }

    fun fetchRootData(dataUrl:String, map: Map<String, String>): KRootDataBean? {
        // dataUrl is joined with no separator: a dataUrl of "abc" gives baseUrl +
        // "study/interactive/abcvideo".
        val url = AppOptions.EnvironmentConfig.baseUrl + "study/interactive/" + dataUrl +"video"
        // The caller's map is added after the common parameters, so each request carries both
        // sets.
        val model = NetHelper.getInstance().doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .params(map)
            .addHeader("Authorization", loginService.getToken())
            .url(url)
            .buildEvent()
            .execute(KRootDataBean::class.java) as BaseModel
        return model.unwrapData() as KRootDataBean?
    }

    suspend fun bindTask(courseId: String, lessonId: String, taskId: String, excuseId: String, optionId: String, resourceId: String): TaskBindResponse?{
        val url = AppOptions.EnvironmentConfig.baseUrl + "study/taskBind"
        val request = NetHelper.getInstance().newPostRequest()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .addParam("course_id", courseId)
            .addParam("lesson_id", lessonId)
            .addParam("task_id", taskId)
            .addParam("excuse_id",excuseId)
            .addParam("option_id",optionId)
        // resource_id is sent only when non-empty; the other ids are always sent, even if empty.
        if (resourceId.isNotEmpty()){
            request.addParam("resource_id",resourceId)
        }
        val model = request.url(url)
            .buildEvent()
            .execute(TaskBindResponse::class.java) as BaseModel
        return model.unwrapData() as TaskBindResponse?
    }

    suspend fun uploadVoice(list: List<String>) : UploadFileResponse?{
        val url = AppOptions.EnvironmentConfig.baseUrl + "base/uploadVoice"
        val mappers = ArrayList<Mapper>()
        for (index in list.indices) {
            val path = list[index]
            // Part names follow list order: three paths give file, file1 and file2, and an empty
            // list sends no files.
            mappers.add(Mapper(if (index == 0) "file" else "file$index", "file", path))
        }
        val model = NetHelper.getInstance().doUploadFile()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .addFile(mappers)
            .url(url)
            .buildEvent()
            .execute(UploadFileResponse::class.java) as BaseModel
        return model.unwrapData() as UploadFileResponse?
    }
}
