/*
 * Suspend wrappers that run each MiriToApi.instance request on a caller-chosen dispatcher, so
 * coroutine callers don't block their own thread. Each function switches context, makes a single
 * call and hands the result back, with no state kept between calls and no required call order.
 */
package com.tellatec.videobusiness.data.repo

import com.tellatec.videobusiness.data.model.AccuracyCalculationResponse
import com.tellatec.videobusiness.data.model.KRootDataBean
import com.tellatec.videobusiness.data.model.TaskBindResponse
import com.tellatec.videobusiness.data.model.UploadFileResponse
import com.tellatec.videobusiness.data.model.XiaoEReplayVideoBean
import mirito.MiriToApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stateless singleton: every method only moves one MiriToApi.instance call onto the given
 * dispatcher and returns its result unchanged.
 */
object KPlayerRepo {
    /**
     * description 获取小e回放视频信息
     */
    suspend fun getXiaoEReplayVideo(map: Map<String, String>,defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): XiaoEReplayVideoBean {
        // withContext suspends the caller until the block returns, and there is no try/catch, so
        // any exception from getLiveInfo reaches the caller unchanged; tests can pass their own
        // dispatcher in place of Dispatchers.IO.
        return withContext(defaultDispatcher){
            MiriToApi.instance.getLiveInfo(map)
        }
    }

    /**
     * description 互动视频
     */
    suspend fun interactiveVideo(dataUrl: String,map: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): KRootDataBean {
        return withContext(defaultDispatcher){
            MiriToApi.instance.getInteractiveData(dataUrl,map)
        }
    }

    /**
     * description 绑定任务
     */
    suspend fun taskBind(course_id: String, lesson_id: String, task_id: String,excuse_id:String, option_id:String, resource_id:String, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): TaskBindResponse {
        return withContext(defaultDispatcher){
            // All six IDs are forwarded positionally in the order received, and none are checked
            // here, so callers must keep that order.
            MiriToApi.instance.bindTask(course_id, lesson_id, task_id,excuse_id,option_id,resource_id)
        }
    }

    /**
     * description 录音上传
     */
    suspend fun uploadRecordFile(filePathList: List<String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): UploadFileResponse {
        return withContext(defaultDispatcher){
            // The whole list goes in one call, and an empty list is passed on without a check.
            MiriToApi.instance.uploadVoices(filePathList)
        }
    }

    /**
     * description 上传语音输入，获取准确度计算结果
     */
    suspend fun uploadVoiceInputGetAudio(map: Map<String, String>, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): AccuracyCalculationResponse {
        return withContext(defaultDispatcher){
            MiriToApi.instance.calculateAccuracy(map)
        }
    }

}
