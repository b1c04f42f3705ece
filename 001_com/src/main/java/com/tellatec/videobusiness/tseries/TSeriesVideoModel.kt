/*
 * Loads a lesson's video through AiUPlayerRepo and turns the outcome into a loading state plus a
 * LiveData of the response. getTSeriesLessonVideo is the entry point. A null response, or one
 * without a video, sets EMPTY; otherwise it sets CONTENT and publishes the response. A thrown
 * error stores a failure bean for the error reporter, shows a toast and sets NET_ERROR.
 * videoWrite, which records the played URL and starts error reporting, is not called here, so the
 * screen must call it separately.
 */
package com.tellatec.videobusiness.tseries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ToastUtils2
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.videobusiness.aiu.data.model.AiLessonVideoResp
import com.tellatec.videobusiness.aiu.data.repo.AiUPlayerRepo

class TSeriesVideoModel :
    BaseViewModel(){

    /**
     * Stays null until a response with a video arrives, because the EMPTY and error paths never
     * write it; observers keep the last published value.
     */
    private val _lessonVideoResp = MutableLiveData<AiLessonVideoResp?>()
    val lessonVideoResp:LiveData<AiLessonVideoResp?> = _lessonVideoResp

    /**
     * vp 数据 各种错误的 数据上报 com.component.videoplayer.player.tx.bean.VideoCommonBean
     */

    /**
     *
     *      * 接口请求失败
     */
    private fun netErrorVideoWrite(courseId: String, chapterId: String, taskId: String, netError: String) {
        // Only the three ids are known when the request fails, so the other fields and the URL are
        // left empty before the bean becomes the current report context for writeError.
        val bean = VideoCommonBean(courseId, chapterId, taskId,"","","","")
        FlowPathSaveInfo.getInstance().setVideoCommonBean(bean)
        VideoWriteErrorUtil.writeError(
            "- 业务接口报错-非200", null,
            "TSeriesVideoActivity -- $netError"
        )
    }

    /**
     * 视频资源返回
     */
    fun videoWrite(courseId: String, lessonId: String, videoBean: AiLessonVideoResp?) {
        val videoUrl=videoBean?.video?.video_url
        // videoUrl is null when either the response or its video is missing.
        val bean = VideoCommonBean(courseId, lessonId, "","","","",videoUrl)
        FlowPathSaveInfo.getInstance().setVideoCommonBean(bean)
        VideoWriteErrorUtil.startErrorReport("TSeriesVideoActivity")
    }

    fun getTSeriesLessonVideo(courseId: String, lessonId: String, lessonTaskId: String){
        launch(
            block = {
                val tSeriesLessonVideoResp=AiUPlayerRepo.aiLessonVideo(lessonId,lessonTaskId)
                if(tSeriesLessonVideoResp?.video == null) {
                    _loadingState.value = LoadState.EMPTY
                } else {
                    _loadingState.value = LoadState.CONTENT
                    _lessonVideoResp.value = tSeriesLessonVideoResp
                }
            },
            error = {
                netErrorVideoWrite(courseId,lessonId,lessonTaskId,it.toString())
                ToastUtils2.e(it.message)
                _loadingState.value = LoadState.NET_ERROR   //显示网络错误的状态布局

            }
        )
    }

}
