/*
 * Drives the after-class digital practice page. coursewarePreload fetches resources and config in
 * a fixed order and publishes the results through LiveData fields that the page observes.
 * pageLoadingStatus moves from IDLE to LOADING and then to SUCCESS or ERROR. The AI courseware
 * config in aiCoursewareConfigLiveData is shared state: the countdown, the retell getters and the
 * local-path logging read it, so they fall back to defaults until preload has set it. The digital
 * instance from preload supplies the ids that sendTTS sends, and one countdown job at a time lives
 * in remainingJob.
 */
package com.tellatec.talnonor.practice.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.AppHolder
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.practice.data.model.AICoursewareConfigBean
import com.tellatec.talnonor.practice.data.model.CoursewareInfo
import com.tellatec.talnonor.practice.data.model.DigitalConfigResponseBean
import com.tellatec.talnonor.practice.data.repo.DigitalPracticeRepo
import com.tellatec.talnonor.practice.data.repo.PracticeDigitalCacheManager
import com.tellatec.talnonor.practice.download.CoursewareDownloadUtils
import com.tellatec.talnonor.practice.enm.LoadingStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.logging.ReportLogger
import java.io.File

/**
 * 课后训练页面ViewModel
 */
class AfterClassDigitalViewModel : BaseViewModel() {

    /**
     * Set only by coursewarePreload when instance creation returns a bean; sendTTS reads
     * interaction_id and instance_id from it.
     */
    val digitalInstanceLiveData = MutableLiveData<DigitalConfigResponseBean>()
    /**
     * Seconds left in the countdown, going down to 0; cancelTimeDown posts null, so observers can
     * tell a stopped countdown from one that reached 0.
     */
    val remainingLiveData = MutableLiveData<Int>()
    /**
     * Holds at most one countdown; startTimeDown cancels any active one before storing the new
     * job.
     */
    private var remainingJob : Job? = null
    /**
     * Filled by coursewarePreload; until then the retell getters return their defaults and the
     * countdown sends no deadline TTS.
     */
    val aiCoursewareConfigLiveData = MutableLiveData<AICoursewareConfigBean>()
    // 本地课件资源地址
    val localCoursewareUrl = MutableLiveData<String>()
    /**
     * Starts IDLE; coursewarePreload sets LOADING, then SUCCESS or ERROR.
     */
    val pageLoadingStatus = MutableLiveData<LoadingStatus>(LoadingStatus.IDLE)


    companion object {
        private const val TAG = "AfterClassDigital"
    }


    /**
     * 日志上报
     * @param level 日志级别
     * @param msg 日志内容
     * @param taskId 任务id
     * @param aiCoursewareId AI课件id
     */
    private fun logReport(
        level: String = "info",
        msg: String,
        taskId: Int? = null,
        aiCoursewareId: Int? = null,
        interactionId : Long? = null,
        instanceId: String? = null,
    ) {
        // msg is always present and each id is added only when non-null, so missing ids are left
        // out rather than written as null; the whole object is reported as one string.
        val extInfo = JSONObject().apply {
            put("msg", msg)
            taskId?.let {
                put("taskId", taskId)
            }
            instanceId?.let {
                put("instanceId", instanceId)
            }
            aiCoursewareId?.let {
                put("aiCoursewareId", aiCoursewareId)
            }
            interactionId?.let {
                put("interactionId", interactionId)
            }
        }
        ReportLogger.report(level, extInfo.toString())
    }

    /**
     * 取消倒计时
     */
    fun cancelTimeDown(){
        // Cleared before cancelling, so observers drop the number even when no job is running.
        remainingLiveData.value = null
        if (remainingJob?.isActive == true){
            remainingJob?.cancel()
        }
    }

    /**
     * 课件预加载
     * @param taskId 任务id
     * @param businessType 业务类型
     * @param aiCoursewareId AI课件id
     */
    fun coursewarePreload(taskId: Int, businessType: Int, aiCoursewareId:Int) {
        // The steps run one after another inside the launch block: resource diff, preload call,
        // download, config fetch, then instance creation; a failure at any step goes to the error
        // lambda, which marks the page ERROR.
        pageLoadingStatus.value = LoadingStatus.LOADING
        logReport(msg="开始预加载课件 businessType: $businessType" , taskId = taskId, aiCoursewareId = aiCoursewareId )
        launch(
            block = {
                // 差异化更新数字人资源
                viewModelScope.async {
                    // Started with async and never awaited, so the preload call below goes ahead
                    // without waiting for the resource diff.
                    PracticeDigitalCacheManager.instance.diffLoadDigitalResource(AppHolder.getInstance().app, businessType, taskId)
                }
                // 课件预加载接口
                val coursewareList = DigitalPracticeRepo.coursewarePreload(taskId, businessType)
                logReport(msg="课件预加载接口调用成功!" , taskId = taskId, aiCoursewareId = aiCoursewareId )
                // 后台下载课件
                if (!coursewareList.isNullOrEmpty()){
                    // A null coursewareInfo becomes an empty CoursewareInfo, so the list keeps the
                    // same size as the preload response.
                    val list = ArrayList<CoursewareInfo>(coursewareList.size)
                    for (it in coursewareList) {
                        list.add(it.coursewareInfo?: CoursewareInfo())
                    }
                    if (list.isNotEmpty()) {
                        logReport(msg = "开始下载课件: ${list.size}个", taskId = taskId)
                        // The download is awaited before the config request, so instance creation
                        // starts only after downloading ends; the result is only logged and does
                        // not change the loading status.
                        val downloadResult = CoursewareDownloadUtils.downloadCourseware(
                            list
                        )
                        logReport(msg = "下载课件完成: downloadResult $downloadResult taskId: $taskId", taskId = taskId)
                    }
                }
                // AI课件配置信息
                val aiCoursewareConfig = DigitalPracticeRepo.getAICoursewareConfigInfo(aiCoursewareId)
                aiCoursewareConfig?.let {
                    // A null config is skipped without error, which leaves the LiveData as it was
                    // and the getters on their defaults.
                    aiCoursewareConfigLiveData.value = it
                    logReport(msg="获取AI课件配置信息接口调用成功! ${JSON.toJSONString(aiCoursewareConfig)}" , taskId = taskId )
                }
                // 创建数字人实例
                val digitalInstanceBean = DigitalPracticeRepo.createDigitalInstance(businessType, aiCoursewareId, taskId)
                digitalInstanceBean?.let {
                    logReport(msg="创建数字人实例接口调用成功! ${JSON.toJSONString(digitalInstanceBean)}" , taskId = taskId )
                   // The instance is published before SUCCESS, so an observer that reacts to
                   // SUCCESS can already read it.
                   digitalInstanceLiveData.value = it
                    pageLoadingStatus.value = LoadingStatus.SUCCESS
                } ?: run {
                    // A null instance counts as failure even when every earlier step succeeded.
                    pageLoadingStatus.value = LoadingStatus.ERROR
                    logReport(level = "error", msg="创建数字人实例失败", taskId = taskId )
                }
            },
            error = {
                pageLoadingStatus.value = LoadingStatus.ERROR
                logReport(level = "error", msg="课件预加载流程失败 msg: ${it.message}", taskId = taskId )
            }
        )
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimeDown()
    }

    /**
     * 查询本地课件路径
     * @param coursewareCode 课件code
     * @param coursewareMd5 课件包md5
     * @param enterFileName 课件包内课件入口文件名称
     */
    fun queryCoursewareLocalPath(coursewareCode: String,  coursewareMd5:String, enterFileName:String) {
        // 本地课件下载的文件路径(文件夹)
        val filePath = "${AppServiceManager.instance.getStudyService().getCoursewareDownloadPath()}${File.separator}${coursewareMd5}${File.separator}${coursewareCode}"
        // 本地课件入口文件路径
        val coursewareEnterFile = File(filePath, enterFileName)
        // The path is download root / md5 / code / entry file; for example, md5 "ab12", code "c1"
        // and entry "index.html" give root/ab12/c1/index.html.
        if (coursewareEnterFile.exists()) {
            localCoursewareUrl.value = coursewareEnterFile.absolutePath
            logReport(msg="课件文件存在！${coursewareEnterFile.path}" , aiCoursewareId = aiCoursewareConfigLiveData.value?.aiCoursewareId)
        } else {
            logReport(msg="课件文件不存在！${coursewareEnterFile.path}" , aiCoursewareId = aiCoursewareConfigLiveData.value?.aiCoursewareId)
            // An empty string, not null, marks a missing file, so observers receive a value in
            // both branches.
            localCoursewareUrl.value = ""
        }
    }

    /**
     * 开启倒计时
     * @param time 倒计时秒数
     */
    fun startTimeDown(time : Int) {
        // Cancelling first keeps two loops from writing remainingLiveData at the same time.
        if (remainingJob?.isActive == true){
            remainingJob?.cancel()
        }
        remainingJob = viewModelScope.launch {
            // The range includes 0, so a time of 10 emits 11 values, 10 down to 0, over about 11
            // seconds; a negative time emits nothing.
            for (second in time downTo 0) {
                // The config is read on every tick, so the deadline check uses the current config;
                // with no config the loop still counts.
                aiCoursewareConfigLiveData.value?.let {
                    // 当倒计时到达截止提醒时间时，发送结束TTS指令
                    if (second == it.deadlineCountdown) {
                        // sendTTS treats 1 as start and anything else as end, so 2 sends the end
                        // instruction; for example, time 60 with deadlineCountdown 10 sends it
                        // once, when 10 seconds remain.
                        sendTTS(2)
                    }
                }
                // Posted before the delay, so the first value appears at once and 0 appears one
                // second before the loop ends.
                remainingLiveData.value = second
                delay(1000)
            }
        }
    }

    /**
     * 思维导引任务按钮点击后扣除数字人任务接口 （接口如果报错也不影响主流程）
     * @param taskId 任务id
     * @param aiCoursewareId AI课件id
     */
    fun aiCoursewareTaskReduce(taskId: Int, aiCoursewareId : Int){
        // The fixed 8 is passed through to topicReduce as given; failures are only logged, so the
        // caller is never told of them.
        launch(
            block = {
                DigitalPracticeRepo.topicReduce(taskId,8,aiCoursewareId)
                logReport(msg="思维导引任务扣除成功!" , taskId = taskId, aiCoursewareId = aiCoursewareId )
            },
            error = {
                logReport(msg="思维导引任务扣除失败! error=$it" , taskId = taskId, aiCoursewareId = aiCoursewareId )
            }
        )
    }

    /**
     * 删除数字人实例
     * @param interactionId 互动id
     * @param instanceId 实例id
     */
    fun delDigitalInstance(interactionId:Long, instanceId: String){
        // The page calls this from onDestroy, when viewModelScope is already cancelled: the request
        // runs in GlobalScope, as DigitalPracticeViewModel's delete does.
        GlobalScope.launch {
            try {
                // Any Exception is caught and logged, and the success line runs only when the call
                // returns.
                DigitalPracticeRepo.delDigitalInstance(interactionId,instanceId)
                logReport(msg="删除数字人实例" , interactionId = interactionId, instanceId = instanceId )
            } catch (e: Exception) {
                logReport(msg="删除数字人实例失败" , interactionId = interactionId, instanceId = instanceId )
            }
        }
    }

    /**
     * 删除一周前的课件文件
     */
    fun delOneWeekAgoCourseware() {
        viewModelScope.launch {
            logReport(msg = "检查一周前的课件并删除")
            try {
                // Errors are printed rather than reported, and the work runs in viewModelScope, so
                // it stops if the ViewModel is cleared first.
                CoursewareDownloadUtils.deleteOldCoursewareInternal()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取复述弹窗倒计时
     */
    fun getReTellDialogTime(): Long {
        // changeCountdown is treated as seconds and turned into milliseconds; for example, 5
        // becomes 5000, and with no config or no value the result is 6000.
        val dialogTime = aiCoursewareConfigLiveData.value?.retellInfo?.changeCountdown?.let {
             it * 1000
        } ?: 6000
        return dialogTime.toLong()
    }

    /**
     * 获取复述倒计时
     */
    fun getReTellTime(): Int {
        // Falls back to 6000 when the config or retellInfo is missing.
        val dialogTime = aiCoursewareConfigLiveData.value?.retellInfo?.let {
            it.retellCountdown
        } ?: 6000
        return dialogTime
    }

    /**
     * 获取复述提醒时间
     */
    fun getRemindTime(): Int {
        // Falls back to 8 when the config or retellInfo is missing.
        val remindTime = aiCoursewareConfigLiveData.value?.retellInfo?.let {
            it.remindCountdown
        } ?: 8
        return remindTime
    }

    /**
     * 是否需要复述
     */
    fun isRetell() : Boolean{
        val isRetell = aiCoursewareConfigLiveData.value?.retellInfo?.let {
            // Only a retall of 1 means a retell is needed; a missing config gives false.
            it.retall == 1
        } ?: false
        return isRetell
    }

    /**
     * 通知数字人复述快结束了
     * @param interactionId 互动id
     * @param type 类型
     */
    fun retellTTS(interactionId : Long, type:Int = 1){
        // No error lambda is passed, so only success is logged here.
        launch(
            block = {
                DigitalPracticeRepo.retellTTS(interactionId, type)
                logReport(msg = "发送TTS成功 通知快结束了: $interactionId" , interactionId = interactionId)
            }
        )
    }

    /**
     * 发送TTS指令
     * @param type 1开始 其他结束
     */
    fun sendTTS(type : Int) {
        // The ids are read when the block runs, not when sendTTS is called; before preload creates
        // an instance they fall back to 0 and an empty string.
        launch(
            block = {
                // 互动id
                val interactionId = digitalInstanceLiveData.value?.interaction_id ?: 0L
                val instanceId =  digitalInstanceLiveData.value?.instance_id ?: ""
                DigitalPracticeRepo.sendTTS(interactionId, instanceId, type)
                logReport(msg = "发送${if (type == 1) "开始" else "结束"}指令成功" , instanceId = instanceId, interactionId = interactionId)
            },
            error = {
                logReport(msg = "发送TTS指令 失败 type: $type" )
            }
        )
    }

    /**
     * 开始或结束复述
     * @param type 类型
     * @param interactionId 互动id
     */
    fun startOrEndRetell(type : Int, interactionId : Long, callBackResult: (Boolean) -> Unit){
        // The callback gets true only after the request returns and false from the error lambda,
        // so the page learns the outcome either way; it runs before the log line.
        launch(
            block = {
                DigitalPracticeRepo.startOrEndRetell(type, interactionId)
                callBackResult(true)
                logReport(msg = "开始或结束复述成功 type: $type" , interactionId = interactionId )
            },
            error = {
                callBackResult(false)
                logReport(msg = "开始或结束复述失败! type=$type  error=${it.message} code=${JSON.toJSONString(it)}" , interactionId = interactionId)
            }
        )
    }
}
