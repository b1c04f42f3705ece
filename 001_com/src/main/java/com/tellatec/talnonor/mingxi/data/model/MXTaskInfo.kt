/*
 * Fastjson model of a whole task payload: preload scenes, seek target, courseware, interaction
 * config, task, main video and partner videos.
 */
package com.tellatec.talnonor.mingxi.data.model

import com.alibaba.fastjson.annotation.JSONField
import com.tellatec.archservice.data.ov.BaseModel
import java.util.ArrayList

class MXTaskInfo : BaseModel<MXTaskInfo>() {

    /**
     * preloadInfo and seekInfo stay null when absent, while the other fields start as empty
     * instances and need no null checks.
     */
    @JSONField(name = "preload_info")
    var preloadInfo: PreloadInfo? = null

    @JSONField(name = "seek_info")
    var seekInfo: SeekInfo? = null

    @JSONField(name = "agora_app_id")
    var agoraAppId: String = ""

    @JSONField(name = "courseware_info")
    var coursewareInfo: CoursewareInfo = CoursewareInfo()

    @JSONField(name = "interaction_config")
    var interactionConfig: InteractionConfig = InteractionConfig()

    @JSONField(name = "task_info")
    var taskInfo: TaskInfo = TaskInfo()

    @JSONField(name = "video_info")
    var videoInfo: VideoInfo = VideoInfo()

    /**
     * The "rtbot_student_videos" key fills partnerVideos, typed as VideoInfo.
     */
    @JSONField(name = "rtbot_student_videos")
    var partnerVideos: List<VideoInfo> = ArrayList()
}
