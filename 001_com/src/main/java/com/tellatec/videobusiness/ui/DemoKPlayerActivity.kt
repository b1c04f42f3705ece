package com.tellatec.videobusiness.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.core.DensityUtils2
import app.core.Logger
import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tencent.rtmp.downloader.ITXVodPreloadListener
import app.operate.OnOperateListener2

//播放Activity
class DemoKPlayerActivity{



    /**
     * 思路：裁剪的时候利用outline把控件的边缘圆角设置为5dp即可
     */
    class RoundOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Clips the whole view bounds with 5dp corners converted to pixels.
            outline?.setRoundRect(0, 0, view!!.width, view.height, DensityUtils2.dpToPx(5f))
        }
    }

    /**
     * Only retry, play/pause, seek and speed reach VideoPlayerManager; the other callbacks do
     * nothing.
     */
    class PlayerControlListener : OnOperateListener2 {
        override fun onRetry() {
            VideoPlayerManager.play()
            Logger.e(
                "----棋盘点击----播放器错误---点击了重试"
            )
        }

        override fun onExtraAction() {
        }

        override fun onBack() {
        }

        override fun onToggleControls() {
        }

        override fun onPlayOrPause() {
            VideoPlayerManager.playOrPause()
        }

        override fun onFullScreenChanged(isFullScreen: Boolean) {
        }

        override fun onSeek(timeStamp: Long) {
            VideoPlayerManager.seek(timeStamp)
        }

        /**
         * 倍速播放设置
         */
        override fun onSpeedChanged(speed: Float) {
            VideoPlayerManager.setRate(speed)
        }

    }

    class PreloadListener : ITXVodPreloadListener {
        /**
         * Preload results are only logged; nothing else reacts to them.
         */
        override fun onComplete(p0: Int, p1: String?) {
            Logger.e("onComplete --- p0 = $p0, p1 = $p1")
        }

        override fun onError(p0: Int, p1: String?, p2: Int, p3: String?) {
            Logger.e("onError --- p0 = $p0, p1 = $p1, p2 = $p2, p3 = $p3")
        }
    }



    /**
     * As a function object it can be passed wherever a MediaPlayUtil factory is expected, and each
     * call builds a new instance.
     */
    object MediaPlayUtilFactory : () -> MediaPlayUtil {
        override fun invoke(): MediaPlayUtil {
            return MediaPlayUtil()
        }

    }

}
