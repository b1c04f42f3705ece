/*
 * Starts screen casting through NorreVanManager, keeps the cast's mode, room and URL in shared
 * companion state, and reports how the cast was entered to analytics. play stores its arguments in
 * that state before starting the cast, because ScreenCastCallback reads the companion fields when
 * the cast service calls back rather than values captured at creation. A later play or
 * playEncrypted call therefore changes what any earlier callback sees. The callback asks
 * apiCallback for an address when none is known, logs live or mirror usage, forwards start and
 * stop to PlaybackCallback, and hands state changes to LeboUtils together with the current mode.
 */
package com.tellatec.commonservice

import analytics.AnalyticsEvents
import android.content.Context
import android.widget.FrameLayout
import app.core.Logger
import norrevan.service.NorreVanManager
import app.norrevan.ScreenStateListener
import app.norrevan.NorreVanController

class ScreenCastManager {

    companion object ScreenCastController {

        // 投屏模式
        var mode: Int = 0
        var roomId: String = ""
        var url: String = ""
        /**
         * Each of the four keys labels one pairing of live or replay with push or mirror casting
         * in the analytics parameters.
         */
        private var pushReplayKey = "push_replay" // 推送投屏普通回放页面访问
        private var pushLiveReplayKey = "push_live_replay_bjy" // 推送投屏在直播间访问
        private var mirrorReplayKey = "mirror_image_common_replay" // 镜像投屏普通回放
        private var mirrorLiveReplayKey = "mirror_image_live_replay_bjy" // 镜像投屏在直播间访问

        /**
         * 投屏
         * @param supportWay 投屏支持方式
         */
        fun play(
            context: Context,
            targetView: FrameLayout?,
            url: String,
            actionListener: ScreenStateListener?,
            isScreen: Boolean = true, // 是否需要投屏连接提示
            mState: Int,
            roomId: String = "",
            apiCallback: (() -> Unit)? = null,// 接口请求
            supportWay: String = "",
            playerListener: PlaybackCallback? = null, // 播放相关回调
        ) {
            // These fields must be assigned before startNorreVan, since the callback built below
            // reads them.
            val mode = mState
            this.mode = mode
            this.roomId = roomId
            this.url = url

            // The cast type and clarity type are derived from the mode together with supportWay.
            val (norreVanType, norreVanClarityType) = LeboUtils.resolveSupportState(mode, supportWay)

            NorreVanManager.startNorreVan(
                context,
                targetView,
                this.url,
                actionListener,
                isScreen,
                norreVanType,
                norreVanClarityType,
                ScreenCastCallback(apiCallback, playerListener)
            )
        }

        class ScreenCastCallback(private val apiCallback: (() -> Unit)?, private val playerListener: PlaybackCallback?): NorreVanController {

            /**
             * 模式为 1、2 且投屏地址为空时交由 apiCallback 请求，返回是否已处理
             */
            override fun isThrowingScreen(): Boolean {
                // With mode 2, an empty url and an apiCallback, the callback runs and true is
                // returned. Any other mode, a stored URL or a null apiCallback returns false.
                if ((mode == 1 || mode == 2) && url.isEmpty()) {
                    apiCallback?.let {
                        it()
                        return true
                    }
                }
                return false
            }

            override fun setScreenMirror(isNorreVanMirror: Boolean) {
                // The callback reports only the mirror flag; whether the cast counts as live is
                // taken from the stored mode.
                reportEntry(mode == 1, isNorreVanMirror)
            }

            override fun start() {
                // 开始播放
                playerListener?.onPrepare()
            }

            override fun setNorreVanState(state: Int) {
                LeboUtils.saveNorreVanState(mode, state)
            }

            override fun stop() {
                // 结束播放
                playerListener?.onStop()
            }

        }

        /**
         * 埋点上报
         */
        fun reportEntry(isLive: Boolean, isNorreVanMirror: Boolean) {
            // Each case sends one screenCastingView event whose parameters hold a single key for
            // that pairing.
            Logger.logE("isLive = $isLive  ---- isNorreVanMirror = $isNorreVanMirror")
            if (isLive) {
                if (isNorreVanMirror) {
                    val map = mapOf(mirrorLiveReplayKey to "镜像投屏在直播间访问")
                    AnalyticsEvents.logEventWithParams(
                        AnalyticsEvents.screenCastingView, map
                    )
                } else {
                    val map = mapOf(pushLiveReplayKey to "推送投屏在直播间访问")
                    AnalyticsEvents.logEventWithParams(
                        AnalyticsEvents.screenCastingView, map
                    )
                }
            } else {
                if (isNorreVanMirror) {
                    val map = mapOf(mirrorReplayKey to "镜像投屏普通回放")
                    AnalyticsEvents.logEventWithParams(
                        AnalyticsEvents.screenCastingView, map
                    )
                } else {
                    val map = mapOf(pushReplayKey to "推送投屏普通回放页面访问")
                    AnalyticsEvents.logEventWithParams(
                        AnalyticsEvents.screenCastingView, map
                    )
                }
            }
        }


        /**
         * 推送投屏
         */
        fun playEncrypted(encrypted: String) {
            // Storing the decrypted address makes later isThrowingScreen checks treat the URL as
            // known.
            val realUrl = AesDecryptor.decryptWithDefaultKey(encrypted)
            url = realUrl
            NorreVanManager.playVideo(realUrl)
        }
    }

}
