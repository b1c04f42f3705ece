/*
 * Fetches replay video details for a classroom into a LiveData, feeds video ids to the error
 * reporting utilities, and starts encrypted screen casting of a classroom's replay. Both reporting
 * paths set the video fields on the shared FlowPathSaveInfo singleton first and only then call
 * VideoWriteErrorUtil. A failed replay request records an error with empty video fields and shows
 * the error message as a toast.
 */
package com.tellatec.live.replay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.live.data.model.BjyReplayVideoBean
import com.tellatec.live.data.repo.LiveRepo
import com.tellatec.report.txbox.VideoWriteErrorUtil
import app.core.ToastUtils2

class BJYVideoModel : BaseViewModel() {
    //视频数据
    private val _videoBean = MutableLiveData<BjyReplayVideoBean>()
    val videoBean: LiveData<BjyReplayVideoBean> = _videoBean
    private fun netErrorVideoWrite(error: String) {
        // All seven fields are empty because a failed request has no video to describe.
        val videoCommonBean = VideoCommonBean("", "", "", "", "", "", "")
        FlowPathSaveInfo.getInstance().setVideoCommonBean(videoCommonBean)
        VideoWriteErrorUtil.writeError(
            "- 业务接口报错-非200",
            null,
            "BJYReplayVideoActivity -- $error"
        )
    }

    fun videoWrite(videoBean: BjyReplayVideoBean?) {
        // With a null bean, cloud_app_id becomes the text "null" through toString, and the other
        // three ids are null.
        val videoCommonBean = VideoCommonBean(
            "",
            "",
            "",
            videoBean?.cloud_app_id.toString(),
            videoBean?.cloud_file_id,
            videoBean?.cipher_sign,
            videoBean?.video_file_id
        )
        FlowPathSaveInfo.getInstance().setVideoCommonBean(videoCommonBean)
        VideoWriteErrorUtil.startErrorReport("BJYReplayVideoActivity")
    }

    /**
     * 直播 获取回放视频信息
     */
    fun getLiveLogin(liveId: String) {
        // Success posts the repo result to _videoBean for observers, and any failure goes to the
        // error branch instead.
        launch(block = {
            val params = hashMapOf<String, String>()
            params["classroom_id"] = liveId
            params["timestamp"] = ((System.currentTimeMillis() / 1000).toString())
            val bean = LiveRepo.getLiveReplayVideo(params)
            _videoBean.value = bean

        }, error = {
            netErrorVideoWrite(it.toString())
            ToastUtils2.show(it.message)
        })
    }

    /**
     *  投屏. 直播回放
     */
    fun requestNorreVanUrl(classroomId: String, livePlatform: String = "") {
        launch(block = {
            val params = LinkedHashMap<String, String>()
            params["classroom_id"] = classroomId
            if (livePlatform.isNotEmpty()) {
                // Sent only when the caller passes a non-empty platform, so the default leaves the
                // key out entirely.
                params["live_platform"] = livePlatform
            }
            val bean = LiveRepo.getLiveNorreVanUrl(params)
            if (bean != null && !bean.video_file_id.isNullOrEmpty()) {
                try {
                    ScreenCastManager.playEncrypted(bean.video_file_id!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils2.show("投屏失败，请稍后重试")
                }
            } else {
                ToastUtils2.show("投屏失败，请稍后重试")
            }

        })
    }


}
