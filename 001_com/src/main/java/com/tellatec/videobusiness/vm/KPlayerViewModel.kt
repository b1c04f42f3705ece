/*
 * Runs the video player's network requests through KPlayerRepo inside coroutines started by the
 * base class launch, each with a success block and an error block. The results of upload, task
 * bind and interactive video requests are published to LiveData, while the voice accuracy request
 * answers through a callback. Failures are logged; an interactive video failure also writes an
 * error report. Before reporting, videoWrite and netErrorVideoWrite store course and lesson
 * context in the shared FlowPathSaveInfo singleton.
 */
package com.tellatec.videobusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.speech.RecognizeType
import com.tellatec.speech.TXSpeechRecognizeManager
import com.tellatec.videobusiness.data.model.AccuracyCalculationResponse
import com.tellatec.videobusiness.data.model.KRootDataBean
import com.tellatec.videobusiness.data.model.TaskBindResponse
import com.tellatec.videobusiness.data.model.UploadFileResponse
import com.tellatec.videobusiness.data.repo.KPlayerRepo
import kotlinx.coroutines.Job

class KPlayerViewModel : BaseViewModel() {
    /**
     * Each call to uploadVoiceInputGetAudio replaces this job, so cancelUploadVoiceInputGetAudio
     * reaches only the most recent request.
     */
    private var uploadVoiceInputGetAudioJob: Job? = null
    /**
     * Only this class can post values; observers see the read-only uploadResp.
     */
    private val _uploadResp: MutableLiveData<UploadFileResponse> = MutableLiveData()
    val uploadResp: LiveData<UploadFileResponse> = _uploadResp

    private val _taskBindResp: MutableLiveData<TaskBindResponse> = MutableLiveData()
    val taskBindResp: LiveData<TaskBindResponse> = _taskBindResp

    private val _interactiveVideoResp: MutableLiveData<KRootDataBean> = MutableLiveData()
    val interactiveVideoResp: LiveData<KRootDataBean> = _interactiveVideoResp

    /**
     * Joins the elements with commas and no trailing comma, so ["a","b","c"] gives "a,b,c" and
     * ["a"] gives "a". Null or empty input gives "".
     */
    private fun arrayToString(optionId: Array<String>?): String {
        if (optionId == null || optionId.isEmpty()) {
            return ""
        }

        val sb = StringBuilder()
        for (i in optionId.indices) {
            var s: String = optionId[i]

            sb.append(
                if (i != optionId.lastIndex) {
                    "$s,"
                } else {
                    s
                }
            )
        }

        return sb.toString()

    }

    /**
     * The type slot carries the given type, and the four remaining slots are empty. The error text
     * follows a fixed tag and the "DemoKPlayerActivity --" prefix.
     */
    private fun netErrorVideoWrite(course_id: String, lesson_id: String, type: String, error: String) {
        val info_temp = VideoCommonBean(course_id, lesson_id, type, "", "", "", "")
        FlowPathSaveInfo.getInstance().setVideoCommonBean(info_temp)
        VideoWriteErrorUtil.writeError("- 业务接口报错-非200", null, "DemoKPlayerActivity -- $error")
    }

    /**
     * Unlike netErrorVideoWrite, the type is left empty and the url goes in the last slot before
     * error reporting starts.
     */
    fun videoWrite(courseId: String, lessonId: String, url: String) {
        val info_temp = VideoCommonBean(courseId, lessonId, "", "", "", "", url)
        FlowPathSaveInfo.getInstance().setVideoCommonBean(info_temp)
        VideoWriteErrorUtil.startErrorReport("DemoKPlayerActivity")
    }

    fun cancelUploadVoiceInputGetAudio(){
        cancelJob(uploadVoiceInputGetAudioJob)
    }

    /**
     * A failure here is only logged, so nothing observing this view model learns of it.
     */
    fun getTXSecretKey(){
        launch({
            TXSpeechRecognizeManager.getInstance().prepareRecognize("3",RecognizeType.KPlayerRecognize)
        },{
            Logger.error("dev", "${it.message}")
        })
    }

    /**
     * Only lesson_id and node are sent as request parameters; course_id is used only if the error
     * report is written.
     */
    fun interactiveVideo(dataUrl:String,course_id: String, lesson_id: String, node:String) {
        launch({
            val params = mutableMapOf<String, String>()
            params["lesson_id"] = lesson_id
            params["node"] = node
            val data = KPlayerRepo.interactiveVideo(dataUrl, params)
            _interactiveVideoResp.value = data

        },{
            // The type is passed as an empty string.
            netErrorVideoWrite(course_id, lesson_id, "", it.toString())
            Logger.error("dev", "${it.message}")
        })
    }

    /**
     * 提交任务绑定，optionId、resourceId 以逗号拼接成字符串后提交
     * @param course_id String
     * @param lesson_id String
     * @param task_id String
     * @param excuse_id String
     * @param optionId Array<String>?
     * @param resourceId Array<String>?
     */
    fun taskBind(
        course_id: String,
        lesson_id: String,
        task_id: String,
        excuse_id: String,
        optionId: Array<String>?,
        resourceId: Array<String>?
    ) {
        // Null or empty id arrays are sent as empty strings, because arrayToString returns "" for
        // them.
        launch({
            val data = KPlayerRepo.taskBind(
                course_id,
                lesson_id,
                task_id,
                excuse_id,
                arrayToString(optionId),
                arrayToString(resourceId)
            )
            _taskBindResp.value = data
        }, {
            Logger.error("dev", "${it.message}")
        })
    }

    fun uploadFiles(filePathList: List<String>) {
        launch({
            val data = KPlayerRepo.uploadRecordFile(filePathList)
            _uploadResp.value = data
        }, {
            Logger.error("dev", "${it.message}")
        })

    }

    /**
     * The callback receives null when the request fails, so callers must treat null as the error
     * case.
     */
    fun uploadVoiceInputGetAudio(
        paramMap:Map<String,String>,
        originText:String,
        targetText:String,
        audioPathCallBack:(AccuracyCalculationResponse?) -> Unit
    ){
        uploadVoiceInputGetAudioJob = launch({
            // Copies paramMap so the caller's map is never modified. source_text and target_text
            // are written afterwards, so they override any keys of the same name in paramMap.
            val param = mutableMapOf<String,String>()
            param.putAll(paramMap)
            param["source_text"] = originText
            param["target_text"] = targetText
            val accuracyCalculation = KPlayerRepo.uploadVoiceInputGetAudio(param)
            audioPathCallBack(accuracyCalculation)

        }, {
            audioPathCallBack(null)
            Logger.error("dev", "${it.message}")
        },{

        })
    }

}
