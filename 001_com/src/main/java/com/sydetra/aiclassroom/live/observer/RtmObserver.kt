/*
 * Connects a classroom screen's lifecycle to the RTM messaging session and routes incoming RTM
 * events into the classroom message pipeline. When the screen is created, it initializes the RTM
 * client, installs a ParserMessageImpl as the RtmMessageManager listener, logs in and subscribes,
 * and clears the recording folder. The nested listener turns link-state, message, storage and
 * token-expiry callbacks into log entries and actions. Message and storage events are handed to
 * the UI thread, where some event ids are queued and all others are delivered to the listener at
 * once. When the screen is destroyed, the pipeline state is reset and the client logs out and is
 * released.
 */
package com.sydetra.aiclassroom.live.observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sydetra.aiclassroom.live.bean.parse.EventMessageParseBean
import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.interfaces.ParserMessageImpl
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import com.sydetra.aiclassroom.live.ui.dialog.ExitClassRoomDialog
import com.sydetra.aiclassroom.live.ui.view.FrameLayoutTipContainerView
import com.sydetra.aiclassroom.live.ui.view.soe.VoiceReadingView
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.manager.ClassroomLogPathOption
import com.sydetra.component.im.ImManager
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtm.RtmManager
import com.sydetra.component.rtm.interfaces.IEventListener
import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import com.google.gson.Gson
import kotlinx.coroutines.launch
import java.io.File

class RtmObserver(
    private val appId: String,
    private val userId: String,
    private val token: String,
    private val channel: ArrayList<String>,
    private val containerView: FrameLayoutTipContainerView,
    private val viewModel: LiveBootViewModel
) : DefaultLifecycleObserver {

    /**
     * Set only in onCreate after the credential check; postOnUiThread and the link-state dialog
     * cast it to FragmentActivity, so they rely on onCreate having run with an activity owner.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    private val listener = RtmListener(this)

    /**
     * The queue is cleared and the listener detached before logout, so anything still in flight
     * finds no parser to reach the destroyed views.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        RtmMessageManager.instance.apply {
            // The lock is taken on the queue itself so clearing cannot interleave with an enqueue
            // running on the UI thread.
            synchronized(messageQueue) { messageQueue.clear() }
            messageListener = null
            processing = false
        }
        RtmManager.instance.logoutAndUnSubscribe(
            channel
        ) { isSuccess, reason ->
            ClassroomLogger.logRtmEvent(
                if (isSuccess) "info" else "warn",
                reason
            )
        }
        RtmManager.instance.removeListener(listener)
        RtmManager.instance.release()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // If any credential is empty, nothing is initialized and lifecycleOwner stays null, though
        // onDestroy still logs out and releases.
        if (appId.isEmpty() || userId.isEmpty() || token.isEmpty()) {
            return
        }
        lifecycleOwner = owner
        RtmManager.instance.init(
            appId, userId,
            ClassroomLogPathOption.rtmLogPath + File.separator
                    + "agoraRtmSdk.log"
        )
        RtmMessageManager.instance.messageListener = ParserMessageImpl(containerView, viewModel)
        RtmManager.instance.addListener(listener)
        owner.lifecycleScope.launch {
            RtmManager.instance.loginAndSubscribe(
                token, channel
            ) { isSuccess, reason ->
                ClassroomLogger.logRtmEvent(
                    if (isSuccess) "info" else "error",
                    reason
                )
            }
        }
        // 清理录音目录下的文件，遇到删除失败即停止
        owner.lifecycleScope.launch {
            // listFiles returns null when the directory is missing, and the safe call then skips
            // cleanup.
            File(VoiceReadingView.audioDir).listFiles()?.all { file ->
                file.deleteRecursively()
            }
        }
    }

    private class RtmListener(private val observer: RtmObserver) : IEventListener {
        override fun onLinkStateEvent(linkState: Int, reasonCode: Int) {
            Logger.i(
                "RTM",
                "onLinkStateEvent  linkState：$linkState  reasonCode：$reasonCode"
            )
            ClassroomLogger.logRtmEvent(
                "info",
                "onLinkStateEvent  linkState：$linkState  reasonCode：$reasonCode"
            )
            // For reasonCode 27 only, the user is shown a forced-exit dialog and the RTC channel
            // and IM session are also dropped; other codes are only logged.
            if (reasonCode == 27) {
                val dialog =
                    ExitClassRoomDialog.Factory.newInstance(
                        2,
                        "您已在另一台设备进入教室，请重新登录~"
                    )
                dialog.show((observer.lifecycleOwner) as FragmentActivity)
                ClassroomLogger.logRtmEvent("warn", "多设备登录相同直播间")
                // 释放音视频
                RtcManager.instance.leaveChannel(null)
                ImManager.instance.logout()
            }
        }

        override fun onMessageEvent(message: String) {
            if (message.isEmpty()) {
                return
            }
            // The raw string is parsed as an EventMessageParseBean, whose event_id and payload
            // take the same route as storage items.
            val messageObj = Gson().fromJson(message, EventMessageParseBean::class.java)
            Logger.i(
                "RTM",
                "onMessageEvent： ${messageObj.event_id}->${messageObj.payload}"
            )
            ClassroomLogger.logRtmEvent(
                "info",
                "onMessageEvent： ${messageObj.event_id}->${messageObj.payload}"
            )
            observer.postOnUiThread(
                messageObj.event_id, messageObj.payload
            )
        }

        /**
         * Each storage pair is treated as an event: first is the event id and second is its
         * payload, posted in list order.
         */
        override fun onStorageEvent(items: MutableList<Pair<String, String>>) {
            items.forEach { item ->
                Logger.i(
                    "RTM",
                    "onStorageEvent：${item.first}->${item.second}"
                )
                ClassroomLogger.logRtmEvent(
                    "info",
                    "onStorageEvent：${item.first}->${item.second}"
                )
                observer.postOnUiThread(item.first, item.second)
            }
        }

        /**
         * The fresh token comes back asynchronously from the view model and is then passed to RTM;
         * both outcomes are logged.
         */
        override fun onTokenPrivilegeWillExpire(channelName: String) {
            ClassroomLogger.logRtmEvent(
                "warn",
                "rtm的token将要过期${channelName}"
            )
            Logger.i("RTM", "token将要过期")
            observer.viewModel.renewToken(
                "rtm"
            ) { token ->
                RtmManager.instance.renewToken(
                    token
                ) { isSuccess, reason ->
                    ClassroomLogger.logRtmEvent(
                        if (isSuccess) "info" else "error",
                        reason
                    )
                }
            }
        }
    }

    private companion object {
        /**
         * Event ids in SUPPORTED_MAGIC_EVENTS go through the manager's queue to be handled in
         * turn; any other id is delivered to the listener straight away, skipping the queue.
         */
        private fun enqueueMessage(eventId: String, payload: String) {
            if (ParserMessageImpl.SUPPORTED_MAGIC_EVENTS.contains(eventId)) {
                RtmMessageManager.instance
                    .enqueue(RtmMessageBean(eventId, payload))
            } else {
                RtmMessageManager.instance.notifyListener(RtmMessageBean(eventId, payload))
            }
        }
    }

    /**
     * Whatever thread the SDK callback arrives on, queuing and delivery run on the activity's UI
     * thread.
     */
    private fun postOnUiThread(eventId: String, payload: String) {
        (lifecycleOwner as FragmentActivity).runOnUiThread {
            enqueueMessage(eventId, payload)
        }
    }
}
