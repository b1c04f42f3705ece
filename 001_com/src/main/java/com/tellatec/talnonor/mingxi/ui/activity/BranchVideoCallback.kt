/*
 * Returns a handler for a resolved branch video path: a null or empty path logs a warning with the
 * option's key and resumes the main video, otherwise the branch plays.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import com.tellatec.talnonor.mingxi.data.model.InteractionOption

internal fun MingXiCoursewareActivity.branchVideoCallback(chosen: InteractionOption): (String?) -> Unit = { path ->
    if (path.isNullOrEmpty()) {
        report(
            level = "warn",
            data = "主讲分支视频未找到，播放主视频。key: ${chosen.interactionVideoMD5}"
        )
        resumeMainVideoAfterTimeout()
    } else {
        switch2TeacherBranchVideo(path)
    }
}
