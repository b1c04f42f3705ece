/*
 * Fetches replay video data for a live id and publishes it through LiveData, or on failure records
 * an error report and shows a toast. Both write paths first set the video bean on the shared
 * FlowPathSaveInfo instance and only then call VideoWriteErrorUtil.
 */
package com.tellatec.videobusiness.xiaoetong

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ToastUtils2 as ToastUtil
import com.component.videoplayer.player.tx.bean.FlowPathSaveInfo
import com.component.videoplayer.player.tx.bean.VideoCommonBean
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.report.txbox.VideoWriteErrorUtil
import com.tellatec.videobusiness.data.model.XiaoEReplayVideoBean
import com.tellatec.videobusiness.data.repo.KPlayerRepo

class XiaoEReplayVideoModel : BaseViewModel() {
    private val _videoBean = MutableLiveData<XiaoEReplayVideoBean>()
    val videoBean: LiveData<XiaoEReplayVideoBean> = _videoBean

    private fun netErrorVideoWrite(result: String) {

        // No video identifiers are known here, so every field is blank.
        val cloudBean = VideoCommonBean(
            "",
            "",
            "",
            "",
            "",
            "",
            ""
        )
        FlowPathSaveInfo.getInstance().setVideoCommonBean(cloudBean)
        VideoWriteErrorUtil.writeError("- 业务接口报错-非200", null, "XiaoEReplayVideoActivity -- $result")
    }

    fun videoWrite(video: XiaoEReplayVideoBean.VideoBean?) {
        // With a null video, the app id becomes the text "null" through toString, while the other
        // three ids stay null.
        val cloudBean = VideoCommonBean(
            "",
            "",
            "",
            video?.cloud_app_id.toString(),
            video?.cloud_file_id,
            video?.cipher_sign,
            video?.vido_file_id
        )
        FlowPathSaveInfo.getInstance().setVideoCommonBean(cloudBean)
        VideoWriteErrorUtil.startErrorReport("XiaoEReplayVideoActivity")
    }

    fun getLiveLogin(liveId: String) {
        launch({
            val params = HashMap<String, String>()
            params["live_id"] = liveId
            // Whole seconds, truncated: 12345 ms gives "12".
            params["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            val data = KPlayerRepo.getXiaoEReplayVideo(params)
            _videoBean.value = data
        }, {
            // The report gets the exception's toString, its class name plus message, while the
            // toast shows only the message.
            netErrorVideoWrite(it.toString())
            ToastUtil.show(it.message)
        })
    }
}
