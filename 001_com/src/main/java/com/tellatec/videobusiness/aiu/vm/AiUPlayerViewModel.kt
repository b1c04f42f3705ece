/*
 * Backs the AI lesson video player screen: each request runs through the base class's launch with
 * a success block and an error block, and each result is published through a private
 * MutableLiveData exposed as read-only LiveData. The lesson detail stored by getAiLessonVideo is
 * read again by uploadProblem, getDefaultVideoAnswer and getInventedAnswer to add course and task
 * ids to their request maps, so until it loads those ids go out as empty strings. Progress reports
 * keep the last action in a mutable field, and error reports go through a shared FlowPathSaveInfo
 * bean. Many error blocks are empty, so a failed call leaves its LiveData as it was.
 */
package com.tellatec.videobusiness.aiu.vm

import android.os.Bundle
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppHolder
import app.core.ToastUtils2
import com.component.videoplayer.manager.VideoPlayerManager
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.report.ReportManager
import com.tellatec.report.data.repo.ReportJsonBuilder
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.videobusiness.aiu.data.model.AiLessonVideoResp
import com.tellatec.videobusiness.aiu.data.model.InventedAnswerBean
import com.tellatec.videobusiness.aiu.data.model.LessonVideoBean
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import com.tellatec.videobusiness.aiu.data.repo.AiUPlayerRepo
import com.tellatec.videobusiness.utils.AIMessageReplyPolling
import component.toolkit.utils.DateUtils
import java.io.File

class AiUPlayerViewModel : BaseViewModel() {
    private val _lessonVideoResp = MutableLiveData<AiLessonVideoResp>()
    val lessonVideoResp: LiveData<AiLessonVideoResp> = _lessonVideoResp
    private val _inventedAnswerBean = MutableLiveData<InventedAnswerBean>()
    val inventedAnswerBean: LiveData<InventedAnswerBean> = _inventedAnswerBean
    private val _mAiMsgBeansStatus = MutableLiveData<AiMsgListBean>()
    val mAiMsgBeans: LiveData<AiMsgListBean> = _mAiMsgBeansStatus
    private val _onLineUser = MutableLiveData<OnLineUserBean>()
    val onLineUser: LiveData<OnLineUserBean> = _onLineUser
    private val _upvote = MutableLiveData<ActionListBean>()
    val upvote: LiveData<ActionListBean> = _upvote
    private val _subtitleResp = MutableLiveData<SparseArray<String>>()
    val subtitleResp: LiveData<SparseArray<String>> = _subtitleResp
    private val _pagers = MutableLiveData<List<String>>()
    val pagers: LiveData<List<String>> = _pagers
    /**
     * Last action passed to reportProgress; once it is "4", later reports are dropped.
     */
    var action = ""

    /** 非200上报 */
    private fun netErrorVideoWrite(
        course_id: String,
        lesson_id: String,
        lesson_task_id: String,
        errorMsg: String
    ) {
        // Only the three ids are filled in and the other slots are empty; the bean replaces
        // whatever FlowPathSaveInfo held before the error is written.
        val videoCommonBean =
            VideoCommonBean(
                course_id, lesson_id, lesson_task_id, "",
                "", "", ""
            )
        FlowPathSaveInfo.getInstance().setVideoCommonBean(videoCommonBean)
        VideoWriteErrorUtil.writeError("- 业务接口报错-非200", null, "AiUPlayerActivity -- $errorMsg")
    }

    /**
     * 视频上报
     */
    fun reportProgress(
        mDuration: String,
        mCourseId: String,
        mLessonId: String,
        mLessonTaskId: String,
        watermark: String,
        action: String
    ) {
        // Checks the action stored by an earlier call, not the new argument, so the call that
        // first passes "4" is still reported.
        if (this.action == "4") {
            return
        }
        this.action = action
        ReportManager.reportProgress(
            ReportJsonBuilder.buildLorKProgressJson(
                mDuration,
                "${VideoPlayerManager.getDuration()?.div(1000)}",
                mCourseId,
                mLessonId,
                mLessonTaskId,
                action = action
            )
        )
    }

    /**
     * AiMessageReply轮询
     */
    fun sendPollingMessage(clientUnique: String, lessonTaskChatId: Int) {
        val bundle = Bundle().apply {
            // The client id is stored under the key "localUnique", and the chat id is turned into
            // a string.
            putString("localUnique", clientUnique.toString())
            putString("lessonTaskChatId", lessonTaskChatId.toString())
        }
        // The poll is scheduled with 0 as its first argument, together with the bundle of the two
        // ids.
        AIMessageReplyPolling.scheduleNextPoll(0, bundle)
    }

    /**
     * 上传但问题
     */
    fun uploadProblem(map: MutableMap<String, String>, insertRvItemBean: ActionListBean) {
        // Writes into the caller's map in place, so the caller sees the added ids; any missing
        // field becomes "".
        val lesson_video_bean: LessonVideoBean? = lessonVideoResp.value?.video
        map["course_id"] = lessonVideoResp.value?.course_id ?: ""
        map["lesson_task_resource_id"] = lesson_video_bean?.lesson_task_resource_id ?: ""
        map["lesson_task_id"] = lesson_video_bean?.lesson_task_id ?: ""
        AIMessageReplyPolling.uploadProblem(map, insertRvItemBean)
    }

    /**
     * 视频播放错误上报方法
     */
    fun videoWrite(courseId: String, lessonId: String, url: String) {
        // The URL goes in the last slot and the task id is left empty, unlike the non-200 report.
        val videoCommonBean =
            VideoCommonBean(
                courseId, lessonId, "", "",
                "", "", url
            )
        FlowPathSaveInfo.getInstance().setVideoCommonBean(videoCommonBean)
        VideoWriteErrorUtil.startErrorReport("AiUPlayerActivity")
    }

    /**
     * 答题人数接口
     */
    fun getOnLineUser(map: Map<String, String>) =
        launch({ _onLineUser.value = AiUPlayerRepo.onLineUser(map) }, {})

    /**
     * 课程详情
     */
    fun getAiLessonVideo(courseId: String, lessonId: String, lessonTaskId: String) =
        launch({
            val resp = AiUPlayerRepo.aiLessonVideo(lessonId, lessonTaskId)
            // A null response and a response without video are both shown as EMPTY; only a
            // response with video is stored for later id lookups.
            if (resp?.video == null) {
                _loadingState.value = LoadState.EMPTY
            } else {
                _loadingState.value = LoadState.CONTENT
                _lessonVideoResp.value = resp
            }
        }, {
            // On failure a non-200 report is written with the thrown error's text, a toast shows
            // its message, and the state becomes NET_ERROR.
            netErrorVideoWrite(courseId, lessonId, lessonTaskId, it.toString())
            ToastUtils2.error(it.message)
            _loadingState.value = LoadState.NET_ERROR
        })

    /**
     * 默认回复
     */
    fun getDefaultVideoAnswer(map: MutableMap<String, String>) = launch({ AiUPlayerRepo.defaultVideoAnswer(para = map.apply {
        val lesson_video_bean: LessonVideoBean? = lessonVideoResp.value?.video
        put("course_id",lessonVideoResp.value?.course_id?:"")
        put("lesson_task_resource_id",lesson_video_bean?.lesson_task_resource_id?:"")
        put("lesson_task_id",lesson_video_bean?.lesson_task_id?:"")
    }) }, {})

    /**
     * 提问
     */
    fun getInventedAnswer(map: MutableMap<String, String>, mActionListBean: ActionListBean? = null) =
        launch({
            val lesson_video_bean: LessonVideoBean? = lessonVideoResp.value?.video
            map["course_id"] = lessonVideoResp.value?.course_id ?: ""
            map["lesson_task_resource_id"] = lesson_video_bean?.lesson_task_resource_id ?: ""
            map["lesson_task_id"] = lesson_video_bean?.lesson_task_id ?: ""
            // If the repo returns null, apply is skipped but run still executes, so null is posted
            // to inventedAnswerBean.
            AiUPlayerRepo.inventedAnswer(para = map)?.apply {
                // The client id and the action bean are attached only when an action bean is
                // given, and clientUnique defaults to "".
                mActionListBean?.let { action ->
                    this.clientUnique = map["clientUnique"] ?: ""
                    this.mActionListBean = action
                }
            }.run {
                _inventedAnswerBean.value = this
            }
        }, {})

    /**
     * 消息列表
     */
    fun getMsgBeans(map: Map<String, String>) =
        launch({ _mAiMsgBeansStatus.value = AiUPlayerRepo.getMsgBeans(map) }, {})

    /**
     * 获取ai课堂讲义
     */
    fun getNoteInfo(lessonId: String, partIndex: Int) = launch({
        _loadingState.value = LoadState.LOADING
        AiUPlayerRepo.getStudyInfo(lessonId)?.also {
            // Takes the handout of the part at partIndex; if getStudyInfo returns null, pagers is
            // left unchanged but the state still becomes CONTENT.
            _pagers.value = it.parts[partIndex].handout
        }
        _loadingState.value = LoadState.CONTENT
    }, {
        _loadingState.value = LoadState.NET_ERROR
    })


    /**
     * 获取字幕
     */
    fun getSubtitle(url:String,type:Int) = launch({
        // Subtitles are fetched with a folder named "subtitiles" under the app's files directory,
        // along with the current time as text and the type.
        _subtitleResp.value = AiUPlayerRepo.getSubtitle(url,AppHolder.getInstance().app.filesDir.absolutePath+File.separator+"subtitiles", DateUtils.currentTimeMillisText(),type)
    }, {})


    /** 点赞*/
    fun upvote(mActionListBean: ActionListBean) =
        launch({
            // The chat's like state is stored as JSON in the action's content and is parsed here.
            com.alibaba.fastjson.JSON.parseObject(mActionListBean.content, OptionListBean::class.java)
                .also { optionListBean ->
                    LinkedHashMap<String,String>().also { map ->
                        map["lesson_task_chats_id"] = optionListBean.id.toString()
                        // Requests the opposite of the current state: liked sends "0", not liked
                        // sends "1".
                        map["status"] = if (optionListBean.like_status) "0" else "1"
                        AiUPlayerRepo.upvote(map)?.run r@{
                            // Local state is flipped only after a 200 reply, e.g. liked with
                            // like_num 5 becomes not liked with 4.
                            if (this.code == 200) {
                                mActionListBean.apply {
                                    when (optionListBean.like_status) {
                                        true -> {
                                            optionListBean.like_status = false
                                            optionListBean.like_num = optionListBean.like_num.dec()
                                        }
                                        false -> {
                                            optionListBean.like_status = true
                                            optionListBean.like_num = optionListBean.like_num.inc()
                                        }
                                    }
                                    // Writes the updated option back into content as JSON, so the
                                    // same ActionListBean carries the new state.
                                    content = com.alibaba.fastjson.JSON.toJSONString(optionListBean)
                                }
                            } else {
                                // Any other code leaves the run block without posting; a null
                                // response also skips posting.
                                return@r
                            }

                            // The changed bean object itself is posted, not a copy.
                            _upvote.value = mActionListBean
                        }
                    }
                }
        }, {})


}
