/*
 * Holds the shared state of the MingXi courseware page and drives its loading. loadTask fetches
 * the task, downloads the courseware package and every video in parallel, and counts each finished
 * download into loadingProgress. Only when all downloads succeed and the main video is found does
 * it publish the local courseware URL and the teacher video path. onScenePreloaded then counts
 * scenes in the loading phase. Progress, reward and feedback reports read the task held in
 * taskInfo, so they skip or fail early until loadTask has set it; their remote calls run in
 * runCatching and are logged on failure.
 */
package com.tellatec.talnonor.mingxi.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Logger
import app.courseware.log.CoursewareLog
import com.tellatec.commonservice.SignUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.mingxi.data.model.MXTaskInfo
import com.tellatec.talnonor.mingxi.data.model.MxReportRequestBean
import com.tellatec.talnonor.mingxi.data.model.RewardRequestBean
import com.tellatec.talnonor.mingxi.data.repo.CoursewareRepository
import com.tellatec.talnonor.mingxi.data.repo.MxRepo
import com.tellatec.talnonor.mingxi.data.repo.MxVideoRepository
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment
import com.tellatec.talnonor.telteRex.bean.FeedbackBizPayload
import com.tellatec.talnonor.telteRex.bean.FeedbackCategoryItem
import com.tellatec.talnonor.telteRex.bean.FeedbackConfigResponse
import com.tellatec.talnonor.telteRex.bean.FeedbackSubmitRequest
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 明析课件页的共享数据：任务信息、资源下载进度、本地课件地址、反馈配置与各类上报。
 * MingXiCoursewareActivity 与 MxCoursewareFragment（activityViewModels）共用一个实例。
 */
class MingXiViewModel : ViewModel() {
    companion object {
        private const val TAG = "MingXiViewModel"
        const val FEEDBACK_BIZ_CODE = "mingxi"
    }

    /** 明析课件缓存根目录 */
    private val rootPath: () -> String = { AppServiceManager.instance.getStudyService().getMingxiCoursePath() }
    /**
     * The repositories get the lambda rather than a string, so the cache root is read from the
     * study service whenever they invoke it, not once when the ViewModel is built.
     */
    private val coursewareRepository = CoursewareRepository(rootPath)
    private val videoRepository = MxVideoRepository(rootPath)

    private val _taskInfo = MutableLiveData<MXTaskInfo>()
    val taskInfo: LiveData<MXTaskInfo> = _taskInfo

    /**
     * loadTask sets this at each step, and onScenePreloaded only copies the current value forward,
     * so scene counting needs loadTask to have run first.
     */
    private val _loadingProgress = MutableLiveData<ResourceLoadingProgress>()
    val loadingProgress: LiveData<ResourceLoadingProgress> = _loadingProgress

    private val _localCoursewareUrl = MutableLiveData<String>()
    val localCoursewareUrl: LiveData<String> = _localCoursewareUrl

    /** 主讲主线视频的本地路径，资源全部就绪后发布 */
    private val _teacherVideoPath = MutableLiveData<String>()
    val teacherVideoPath: LiveData<String> = _teacherVideoPath

    private val _feedbackConfig = MutableLiveData<FeedbackConfigResponse>()
    val feedbackConfig: LiveData<FeedbackConfigResponse> = _feedbackConfig

    /** 本节累计星数 */
    var starTotal = 0
        /**
         * Only reward adds to it, and nothing here lowers it, so it keeps growing across reward
         * calls.
         */
        private set

    /**
     * 拉取任务信息并下载课件、主讲/学伴/跟读视频；全部成功后进入加载阶段，发布课件地址与主线视频。
     */
    fun loadTask(taskId: Int, isSeek: Int) {
        // The job belongs to viewModelScope, so clearing the ViewModel cancels a load in progress.
        viewModelScope.launch {
            // The default progress goes out before the task request, so observers see a new load
            // starting rather than the previous result.
            _loadingProgress.value = ResourceLoadingProgress()
            // If the task request fails, the load ends with an error flag and taskInfo keeps its
            // old value, which may be none.
            val info = runCatching { MxRepo.getMxInfo(taskId, isSeek) }.getOrElse {
                log("error", "获取任务信息失败：${it.message}")
                _loadingProgress.value = ResourceLoadingProgress(hasLoadingError = true)
                return@launch
            }
            _taskInfo.value = info
            // A shadowing video counts only when its url is not blank; otherwise it is neither
            // downloaded nor included in the total.
            val shadowingVideo = info.interactionConfig.shadowing?.defaultVideo?.takeIf { it.url.isNotBlank() }
            // The 2 stands for the courseware package and the teacher videos. For example, 3
            // partner videos plus a shadowing video give 2 + 3 + 1 = 6.
            val total = 2 + info.partnerVideos.size + (if (shadowingVideo != null) 1 else 0)
            // The counter is atomic and the callback uses postValue, so each download's completion
            // counts once even when several finish together, possibly off the main thread.
            val completed = AtomicInteger(0)
            val sceneCount = info.preloadInfo?.sceneList?.size ?: 0
            val onTaskCompleted: () -> Unit = {
                _loadingProgress.postValue(ResourceLoadingProgress(total, completed.incrementAndGet(), sceneCount))
            }
            _loadingProgress.value = ResourceLoadingProgress(total, 0, sceneCount)
            // All downloads start at once in the same scope, and each returns a Result instead of
            // throwing.
            val courseware = async { coursewareRepository.downloadAndExtractCourseware(info.coursewareInfo, onTaskCompleted) }
            val teacher = async { videoRepository.downloadTeacherVideos(info.videoInfo, onTaskCompleted) }
            val partners = info.partnerVideos.map { async { videoRepository.downloadPartnerVideos(it, onTaskCompleted) } }
            val shadowing = shadowingVideo?.let { async { videoRepository.downloadShadowingInteractVideo(it, onTaskCompleted) } }
            // Every download is awaited and its failure collected, so one failure does not stop
            // the others from finishing.
            val enterPath = courseware.await()
            val failed = listOfNotNull(enterPath.exceptionOrNull(), teacher.await().exceptionOrNull()) +
                    partners.mapNotNull { it.await().exceptionOrNull() } +
                    listOfNotNull(shadowing?.await()?.exceptionOrNull())
            // The main video path is looked up by MD5 after the downloads. A null path counts as a
            // failure even when no download reported one.
            val mainPath = videoRepository.getVideoPath(info.videoInfo.videoMd5)
            if (failed.isNotEmpty() || mainPath == null) {
                log("error", "资源下载失败：${failed.joinToString { it.message.orEmpty() }}")
                // The error state keeps the count completed so far, for example 4 of 6.
                _loadingProgress.value = ResourceLoadingProgress(total, completed.get(), sceneCount, hasLoadingError = true)
                return@launch
            }
            // Downloads are now shown as total of total, and the LOADING phase starts from a zero
            // count that onScenePreloaded raises.
            _loadingProgress.value = ResourceLoadingProgress(total, total, sceneCount, 0, ResourceLoadingPhase.LOADING)
            _teacherVideoPath.value = mainPath
            _localCoursewareUrl.value = "file://" + enterPath.getOrThrow()
        }
    }

    /** 按 MD5 查找已下载的视频，未找到回调 null */
    fun findVideoPath(videoMd5: String, callback: (String?) -> Unit) {
        // The lookup and the callback both run in viewModelScope, so the callback does not run if
        // the ViewModel is cleared first.
        viewModelScope.launch { callback(videoRepository.getVideoPath(videoMd5)) }
    }

    /** 课件场景预加载完成一个，更新加载阶段进度 */
    fun onScenePreloaded(isSuccess: Boolean) {
        // Before loadTask has set a progress value, a preloaded scene is ignored.
        val progress = _loadingProgress.value ?: return
        // One failed scene keeps the error flag set: with 3 scenes and one failure, the count ends
        // at 3 with hasLoadingError true.
        _loadingProgress.value = progress.copy(
            completedLoadingCount = progress.completedLoadingCount + 1,
            hasLoadingError = progress.hasLoadingError || !isSuccess
        )
    }

    /** 上报学习进度 */
    fun reportProgress(eventType: Int, videoCurrentTime: Int, videoTotalTime: Int) {
        // Without task info the report is dropped silently.
        val task = _taskInfo.value?.taskInfo ?: return
        viewModelScope.launch {
            runCatching {
                MxRepo.progressReport(
                    MxReportRequestBean(
                        task.courseId, task.lessonId, task.taskId, eventType,
                        System.currentTimeMillis() / 1000, videoCurrentTime, videoTotalTime
                    )
                )
            }.onFailure { log("warn", "进度上报失败：${it.message}") }
        }
    }

    /** 领取奖励：本地累计星数并上报；返回新的累计数 */
    fun reward(scene: Int, rewardType: Int, rewardCount: Int): Int {
        // The stars are added before the task check, so without task info the total still grows
        // but nothing is reported.
        starTotal += rewardCount
        val info = _taskInfo.value ?: return starTotal
        val task = info.taskInfo
        // The same seconds timestamp goes into the signature and the request, so the two agree.
        val t = System.currentTimeMillis() / 1000
        // linkedMapOf keeps the fields in the order listed here when they are passed to
        // signRequest.
        val fields = linkedMapOf(
            "course_id" to task.courseId.toString(),
            "courseware_id" to info.coursewareInfo.coursewareId.toString(),
            "lesson_id" to task.lessonId.toString(),
            "task_id" to task.taskId.toString(),
            "scene" to scene.toString(),
            "reward_type" to rewardType.toString(),
            "reward_num" to rewardCount.toString(),
        )
        // A null signature becomes an empty string, and the request is still sent.
        val s = SignUtils.signRequest(AppServiceManager.getLoginService().getToken(), fields, t.toString()).orEmpty()
        viewModelScope.launch {
            runCatching {
                MxRepo.reward(
                    RewardRequestBean(
                        task.courseId, info.coursewareInfo.coursewareId, task.lessonId, task.taskId,
                        scene, rewardType, rewardCount, t, s
                    )
                )
            }.onFailure { log("warn", "奖励上报失败：${it.message}") }
        }
        // The new total returns at once; the report finishes later and does not change it.
        return starTotal
    }

    fun fetchFeedbackConfig(bizCode: String) {
        viewModelScope.launch {
            // Only a successful response replaces feedbackConfig, so a failure leaves any earlier
            // config in place.
            runCatching { MxRepo.getFeedbackConfig(bizCode) }
                .onSuccess { _feedbackConfig.value = it }
                .onFailure { log("warn", "反馈配置获取失败：${it.message}") }
        }
    }

    /** 明析课件页的反馈：业务参数取自当前任务 */
    fun submitFeedback(
        selected: List<MxIssueFeedbackDialogFragment.SelectedCategory>,
        onSuccess: (() -> Unit)?,
        onFailure: ((String) -> Unit)?,
    ) {
        val info = _taskInfo.value
        if (info == null) {
            // The callback reports the missing task at once, and no request is made.
            onFailure?.invoke("课件信息缺失，暂时无法提交反馈")
            return
        }
        val task = info.taskInfo
        val payload = FeedbackBizPayload(
            task.taskId, task.taskName, task.courseId, task.courseName,
            info.coursewareInfo.coursewareId, info.coursewareInfo.coursewareName
        )
        submitFeedback(FEEDBACK_BIZ_CODE, payload, selected, onSuccess, onFailure)
    }

    fun submitFeedback(
        bizCode: String,
        payload: FeedbackBizPayload,
        selected: List<MxIssueFeedbackDialogFragment.SelectedCategory>,
        onSuccess: (() -> Unit)? = null,
        onFailure: ((String) -> Unit)? = null,
    ) {
        val request = FeedbackSubmitRequest(
            biz_code = bizCode,
            biz_payload = payload,
            category_item_list = selected.map { FeedbackCategoryItem(it.category_id, it.item_id_list) }
        )
        viewModelScope.launch {
            runCatching { MxRepo.submitFeedback(request) }
                .onSuccess { onSuccess?.invoke() }
                .onFailure { onFailure?.invoke(it.message ?: "反馈提交失败") }
        }
    }

    private fun log(level: String, msg: String) {
        // Each message goes to both Logger and CoursewareLog; levels other than warn and error are
        // logged as info.
        when (level) {
            "warn" -> Logger.warn(TAG, msg)
            "error" -> Logger.error(TAG, msg)
            else -> Logger.info(TAG, msg)
        }
        CoursewareLog.logNodeEvent(level, "Courseware", msg)
    }

    override fun onCleared() {
        super.onCleared()
        // Downloads belonging to the video repository are cancelled along with the scope when the
        // page's ViewModel is cleared.
        videoRepository.cancelDownloads()
    }
}
