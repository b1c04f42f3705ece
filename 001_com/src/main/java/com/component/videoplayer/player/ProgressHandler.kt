/*
 * Reports progress again and again for a BestvPlayerImpl, on the thread whose looper this Handler
 * was built on. Each message sends the position, the duration and the buffered amount while the
 * video plays, then posts itself again after progressInterval. The loop ends once mainView is null
 * or progress is turned off. owner must be set before the first message.
 */
package com.component.videoplayer.player

import android.os.Handler
import android.os.Message
import com.component.videoplayer.manager.PlayCallBackManager

/**
 * 视频进度更新
 */
class ProgressHandler : Handler() {
    lateinit var owner: BestvPlayerImpl
    override fun handleMessage(msg: Message) {
        if (owner.mainView == null) {
            return
        }
        if (!owner.isProgressEnabled) {
            return
        }
        if (owner.isPlaying()) {
            // Only the value Long.MIN_VALUE + 1 is reported as a duration of 0. Any other value is
            // passed on as it is.
            PlayCallBackManager.notifyProgress(
                owner.currentEntity,
                owner.getProgress(),
                if (owner.getDuration() == Long.MIN_VALUE + 1) 0L else owner.getDuration(),
                if (owner.mainView == null) 0L else owner.mainView!!.loadedPosition.toLong()
            )
        }
        // Messages keep being posted while the video is paused, so reports start again when
        // playback resumes.
        sendEmptyMessageDelayed(owner.progressWhat, owner.progressInterval.toLong())
    }
}
