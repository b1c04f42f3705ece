/*
 * Holds the parts of one lesson and drives video playback of a chosen part. getStudyInfo loads the
 * lesson through StudyRepo and publishes the parts, lesson name, handouts and loading state as
 * LiveData, and the index-based methods read that list, so they depend on it being loaded first.
 * buildPlayEntityAndPlay turns one video part into a single-entry play list for PlayListManager
 * and VideoPlayerManager, and records the part in FlowPathSaveInfo so that player errors can be
 * reported. Separate requests fetch an upload route URL and the data for the encrypted casting
 * link.
 */
package com.tellatec.talnonor.study.vm

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEvents
import app.core.Logger
import app.core.ToastUtils2
import app.playdata.PlayDataEntity2
import com.component.videoplayer.manager.PlayListManager
import com.component.videoplayer.manager.VideoPlayerManager
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.report.ReportManager
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.talnonor.study.data.model.PartEntity
import com.tellatec.talnonor.study.data.model.StudyPartResponse
import com.tellatec.talnonor.study.data.model.NorreVanUrlResponse
import com.tellatec.talnonor.study.data.repo.StudyRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import cipher.CipherUrlBuilder

class StudyViewModel : BaseViewModel() {
    /* 私有数据 */
    private val _parts = MutableLiveData<ArrayList<PartEntity>>()//课表
    private val _lessonName = MutableLiveData<String>()//课名
    private val _pagers = MutableLiveData<List<String>>()//讲义
    private val _requestSuccess = MutableLiveData<Boolean>()//请求成功

    /**
     * Taken from the last part passed to buildPlayEntityAndPlay and read back through
     * getWatermark.
     */
    private var watermark: String? = null

    private val tag = "----播放器----"

    //加密投屏链接
    var videoUrl: String? = null
        /**
         * Written by buildPlayEntityAndPlay from the part's norreVanVideoUrl and by getNorreVanUrl
         * from the built link, so whichever runs last wins.
         */
        private set

    /* 公开数据 */
    val uploadRouteUrl: LiveData<String>
        get() = _uploadRouteUrl
    val parts: LiveData<ArrayList<PartEntity>>
        get() = _parts
    val lessonName: LiveData<String>
        get() = _lessonName

    val pagers: LiveData<List<String>>
        get() = _pagers

    val requestSuccess: LiveData<Boolean>
        get() = _requestSuccess

    /**
     * The uploadRouteUrl getter above reads this field only when it is called, so declaring the
     * field after it is fine.
     */
    private val _uploadRouteUrl = MutableLiveData<String>()

    /**
     * Only reset to false here, whether getStudyRouteUrl succeeds or fails; setting it to true is
     * left to callers.
     */
    var uploadRouteUrlRequest = false

    /* 私有数据 */
    private val _norreVan = MutableLiveData<NorreVanUrlResponse>()

    /* 公共数据 */
    val norreVan: LiveData<NorreVanUrlResponse> = _norreVan

    /**
     * Callers must set courseId and lessonId, because reportPreVideoProgressFinish reports nothing
     * while either is empty; getStudyInfo does not set them.
     */
    var courseId = ""
    var lessonId = ""

    /**
     *  关卡预览，直接完成进度
     */
    private fun reportPreVideoProgressFinish(index: Int) {
        // Index 0 never reports.
        if (index == 0) {
            return
        }
        try {
            if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(lessonId)) {
                return
            }
            // If the list is null, get(0) below yields null and the method returns there.
            val parts = _parts.value
            if (parts != null && parts.size == 0) {
                return
            }
            val item = _parts.value?.get(0)
            if (item == null) {
                return
            }
            Logger.e("---播放器监听回调---关卡预览---完成---")
            // Passes allTime as both the watched time and the total, so the first part is reported
            // as fully watched whichever index triggered the call.
            ReportManager.reportProgress(
                ReportJsonBuilder.buildProgressJson(
                    item.allTime.toString(),
                    item.allTime.toString(),
                    courseId,
                    lessonId,
                    item.id.toString(),
                    item.watermark
                )
            )
            Logger.e("---进度上报---${item.allTime}---${item.id}---${item.watermark}")
        } catch (e: Exception) {
        }
    }

    /* ------------------------------ 启动播放器数据保存 start ------------------------------- */
    /**
     *  记录日志
     */
    private fun videoWrite(mPartEntity: PartEntity?) {
        // Course and lesson ids come from FlowPathSaveInfo, which videoWriteId fills after
        // getStudyInfo. A null part gives the id "null", because toString on a nullable value
        // returns that text.
        val videoCommonBean = VideoCommonBean(
            FlowPathSaveInfo.getInstance().courseId,
            FlowPathSaveInfo.getInstance().lessonId,
            mPartEntity?.id.toString(),
            mPartEntity?.cloud_app_id,
            mPartEntity?.cloud_file_id,
            mPartEntity?.cipherSign,
            mPartEntity?.videoLink
        )
        FlowPathSaveInfo.getInstance().setVideoCommonBean(videoCommonBean)
        // Starts error reporting only after the bean above is stored, so reports carry this part.
        VideoWriteErrorUtil.startErrorReport("StudyViewModel")
    }

    /**
     *  记录课程id和课节id
     */
    private fun videoWriteId(courseId: String, lessonId: String) {
        // Called from getStudyInfo with ids from the response, not with its parameters.
        FlowPathSaveInfo.getInstance().courseId = courseId
        FlowPathSaveInfo.getInstance().lessonId = lessonId
    }
    /* ------------------------------ 启动播放器数据保存 end ------------------------------- */

    @SuppressLint("LogNotTimber")
    fun buildPlayEntityAndPlay(
        index: Int,//position
        firstIn: Boolean = false   //默认首次进入
    ): Int {
        try {
            Logger.e("$tag" + "play_________a")
            // An index out of range throws and ends in the catch block, which returns 0.
            val item = _parts.value?.get(index)

            // For the non-video types 3, 10 and 7, current playback is paused and the part id is
            // returned without building a play list; the !! cannot fail because type matched.
            if (item?.type == 3 || item?.type == 10 || item?.type == 7) {
                //暂停播放其他
                VideoPlayerManager.pause()
                return item!!.id
            }
            val playList = ArrayList<PlayDataEntity2>()
            val playDataEntity = PlayDataEntity2()
            playDataEntity.id = item?.id?.toString()
            playDataEntity.setCoverUrl(item?.videoCover)
            // If the saved progress has reached the end, playback restarts: progress 120 with
            // allTime 100 becomes 0.
            var lastPlaySecond = item?.currentProgress ?: 0L
            val allTime = item?.allTime ?: 0L
            if (lastPlaySecond >= allTime) lastPlaySecond = 0
            AppServiceManager.userInfoService.uid

            Logger.e("$tag" + "加密" + (item != null && item.cipherExists == 1))
            // Encrypted parts play through the cloud app id, file id and sign, and plain parts
            // through videoLink. A non-numeric cloud_app_id makes toInt throw, which is caught
            // below.
            if (item != null && item.cipherExists == 1) {
                val txPlayerVideoData = PlayDataEntity2.TxPlayerVideoData()
                txPlayerVideoData.appId = item.cloud_app_id?.toInt() ?: 0
                txPlayerVideoData.fileId = item.cloud_file_id
                txPlayerVideoData.pSign = item.cipherSign
                playDataEntity.txPlayerVideoData = txPlayerVideoData
            } else {
                playDataEntity.uri = item?.videoLink
            }

            // Records the part before playback starts, so errors raised during playback are
            // reported against it.
            videoWrite(item)

            // Converts seconds to milliseconds, for example 40 becomes 40000.
            playDataEntity.lastPlayProgressRecord = (lastPlaySecond * 1000)
            videoUrl = item?.norreVanVideoUrl
            playList.add(playDataEntity)

            // Stops the current video before the play list is replaced. The new list always has
            // exactly one entry, so index 0 selects this part.
            VideoPlayerManager.stop()
            PlayListManager.playList = playList
            PlayListManager.currentIndex = 0

            Logger.e("$tag" + "play_________b")
            VideoPlayerManager.selectIndex(0)

            watermark = item?.watermark

            // Runs only after playback has been started, and does nothing for index 0.
            reportPreVideoProgressFinish(index)
            return item?.id ?: 0
        } catch (e: Exception) {
            // Sends an analytics event with the part's fields plus the error text.
            Logger.e("播放视频异常---学习页---" + e.message)
            try {
                val mutableMapOf = mutableMapOf<String, Any>()
                _parts.value?.get(index)?.toStringMap()?.let {
                    mutableMapOf.putAll(it)
                }
                val errorMsg = e.message.toString()
                // Truncates long messages: a 300-character message keeps its first 250 characters.
                if (errorMsg.length > 250) {
                    mutableMapOf["message_error"] = e.message.toString().substring(0, 250)
                } else {
                    mutableMapOf["message_error"] = errorMsg
                }
                AnalyticsEvents.logEventWithParams(
                    AnalyticsEvents.buildPlayEntityAndPlayError,
                    mutableMapOf as Map<String, Any>
                )
            } catch (e: Exception) {
            }
            // 0 signals failure to callers.
            return 0
        }
    }

    /**
     * Returns null for a position at or beyond the size, including when no list is loaded (size
     * 0).
     */
    fun getItemEntity(position: Int): PartEntity? {
        val size = _parts.value?.size ?: 0
        return if (position < size) {
            _parts.value?.get(position)
        } else {
            null
        }
    }

    /**
     * Returns "" for a null or empty watermark and never returns null.
     */
    fun getWatermark(): String {
        return if (TextUtils.isEmpty(watermark)) {
            ""
        } else {
            watermark ?: ""
        }
    }

    /**
     *  判断是否是上传笔记类型
     */
    fun isUploadNote(index: Int): Boolean {
        // Returns false when the list is not loaded.
        val item = _parts.value?.get(index)
        return item?.type == 7
    }

    /**
     * 是否是视频
     */
    fun isVideo(index: Int): Boolean {
        // Returns true when the list is not loaded, because a null type differs from 3, 10 and 7.
        val item = _parts.value?.get(index)
        return item?.type != 3 && item?.type != 10 && item?.type != 7
    }

    //类型为10且展示AI点评时，更新阅读状态
    fun noteUploadStatus(currentIndex: Int) {
        // Skips out-of-range indexes. It changes the part in place and does not post a new
        // LiveData value.
        if ((_parts.value?.size ?: 0) <= currentIndex) {
            return
        }
        val readStatus = _parts.value?.get(currentIndex)
        if (readStatus?.type == 10 && readStatus.isShowAiComment) {
            readStatus.readStatus = 5
        }
    }

    /**
     *  解锁下一关
     */
    fun unLockNext(currentIndex: Int) {
        // Sets isLock on the following part, if there is one: with 4 parts and currentIndex 2,
        // part 3 gets isLock = 1, while currentIndex 3 returns early.
        if ((_parts.value?.size ?: 0) <= (currentIndex + 1)) {
            return
        }
        _parts.value?.get(currentIndex + 1)?.isLock = 1
    }

    /**
     *  更新讲义
     */
    fun updatePagers(index: Int) {
        // Non-video parts leave the previously shown handout in place.
        val item = _parts.value?.get(index)
        if (item?.type != 10 && item?.type != 3 && item?.type != 7) {
            _pagers.value = item?.handout
        }
    }

    /**
     * 错误日志
     */
    private fun videoWrite(
        courseId: String,
        lessonId: String,
        error: String
    ) {
        // The part fields are left blank because no part is known when the request fails.
        val videoCommonBean =
            VideoCommonBean(courseId, lessonId, "", "", "", "", "")
        FlowPathSaveInfo.getInstance().setVideoCommonBean(videoCommonBean)
        VideoWriteErrorUtil.writeError(
            "- 业务接口报错-非200",
            null,
            "StudyViewModel -- $error"
        )
    }

    @SuppressLint("LogNotTimber")
    fun getStudyInfo(courseId: String, lessonId: String, partIndex: Int) {
        // The block and error callbacks go to launch. On success the response's parts replace the
        // list and the handout of partIndex is published, then the state moves to CONTENT. On
        // error the failure is logged, the state becomes NET_ERROR and the message is shown as a
        // toast.
        launch(block = {
            _loadingState.value = LoadState.LOADING
            val response: StudyPartResponse? = StudyRepo.getStudyInfo(lessonId)
            _parts.value = response?.parts as ArrayList<PartEntity>?
            videoWriteId(response?.courseId.toString(), response?.id.toString())
            _lessonName.value = response?.lessonName
            _requestSuccess.value = true

            response?.let {
                val pagers = it.parts[partIndex].handout
                _pagers.value = pagers
            }
            _loadingState.value = LoadState.CONTENT
        }, error = {
            videoWrite(courseId, lessonId, it.toString())
            _loadingState.value = LoadState.NET_ERROR
            ToastUtils2.show(it.message)
        })
    }

    @SuppressLint("LogNotTimber")
    fun getStudyRouteUrl(courseId: String, lessonId: String, lessonTaskId: String) {
        // Publishes the routeUrl of the result, which may be null, and clears the request flag on
        // both paths.
        launch(block = {
            val result = StudyRepo.getStudyRouteUrl(courseId, lessonId, lessonTaskId)
            _uploadRouteUrl.value = result?.routeUrl
            uploadRouteUrlRequest = false
        }, error = {
            uploadRouteUrlRequest = false
        })
    }

    /**
     * 获取加密投屏链接
     */
    @SuppressLint("LogNotTimber")
    fun getNorreVanUrl(lessonTaskId: String) {
        // Builds the link from the user id, the server timestamp (falling back to the current
        // epoch seconds) and the encrypt value, then publishes the raw result. Failures are only
        // logged.
        launch(block = {
            val result = StudyRepo.getNorreVanUrl(lessonTaskId)

            val uid1 = AppServiceManager.userInfoService.uid
            var url = CipherUrlBuilder(
                uid1,
                result?.timestamp
                    ?: (System.currentTimeMillis() / 1000),
                result?.encrypt
            ).build()

            videoUrl = url
            _norreVan.value = result
        }, error = {
            Logger.e("----获取加密投屏链接失败---" + it.message)
        })
    }
}
