/*
 * Runs as the callback when an option of a class exercise is chosen. It first removes the exercise
 * view from the activity. For a non-null option it may then play that option's branch video and
 * send an answer request through the activity's view model. Finally it shows or hides the AI video
 * reminder according to the option's auto_click flag. Which request is sent depends on whether the
 * exercise has a default video URL and the option is auto-clicked.
 */
package com.tellatec.videobusiness.aiu.ui

import android.widget.FrameLayout
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.videobusiness.aiu.data.model.aiu.AiMsgListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean

internal class SetClassExerciseOptionHandler(
    private val activity: AiUPlayerActivity,
    private val msgListLayout: FrameLayout?,
    private val aiuMsgListView: FrameLayout?,
    private val dataBean: OptionListBean
) : (OptionListBean.OptionBean?) -> Unit {

    override fun invoke(optionBean: OptionListBean.OptionBean?) {
        // Runs even when the option is null, so the exercise view is removed in every case.
        activity.removeClassExView(msgListLayout, aiuMsgListView)
        if (optionBean != null) {
            //选项-分支视频
            optionBean.video_url?.let {
                // A null or empty video URL skips the branch video, but the answer is still sent.
                if (it.isNotEmpty()) {
                    activity.playBranchVideo(activity.getPlayEntity(it, optionBean.video_srt_url))
                }
            }
            //作答
            //选项
            if (dataBean.isExistDefaultVideoUrl() && optionBean.auto_click) {
                // Reached only when the exercise has a default video URL and the option is
                // auto-clicked. This request carries the same base fields as the other branch but
                // no content or option_id.
                val clientUnique = AiMsgListBean.getItemLocalUnique()
                var currentTimeSecond = VideoPlayerManager.getMainPlayerProgress() ?: 0L
                // Player progress is in milliseconds and is cut to whole seconds, so 83500 gives
                // 83; a null progress sends 0.
                currentTimeSecond /= 1000
                val params = mutableMapOf<String, String>()
                params["lesson_id"] = activity.lessonId
                params["ks_exercises_id"] = dataBean.ks_id
                params["play_time"] = currentTimeSecond.toString()
                params["event_type"] = "2"
                params["clientUnique"] = clientUnique
                // Nothing is sent when the view model is null.
                activity.mViewModel?.getDefaultVideoAnswer(params)
            } else {
                // Every other chosen option sends its text and id along with the answer request.
                val clientUnique = AiMsgListBean.getItemLocalUnique()
                var currentTimeSecond = VideoPlayerManager.getMainPlayerProgress() ?: 0L
                currentTimeSecond /= 1000
                val params = mutableMapOf<String, String>()
                params["lesson_id"] = activity.lessonId
                params["ks_exercises_id"] = dataBean.ks_id
                params["play_time"] = currentTimeSecond.toString()
                params["event_type"] = "2"
                params["content"] = optionBean.option_text
                params["option_id"] = optionBean.option_id.toString()
                params["clientUnique"] = clientUnique
                activity.mViewModel?.getInventedAnswer(params)

            }
            // The reminder flag passed to the activity is the option's auto_click value.
            if (optionBean.auto_click) {
                activity.mCardAiVideoRemindView(true)
            } else {
                activity.mCardAiVideoRemindView(false)
            }
        }
    }
}
