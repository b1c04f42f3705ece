/*
 * Binds an RTM session to a lifecycle owner. On create it initializes the client, installs a
 * ClassroomMessageParser on the shared RtmMessageManager, adds a listener, and logs in and
 * subscribes in the owner's coroutine scope. On destroy it undoes these and empties the cache
 * directory. Storage and message events become RtmMessageBean objects on the UI thread: ids in
 * ClassroomMessageParser.eventIds go through the ordered queue and others are delivered at once.
 */
package com.tellatec.livenew.classroom.observer

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.tellatec.livenew.classroom.bean.parse.EventMessageParseBean
import com.tellatec.livenew.classroom.bean.parse.RtmMessageBean
import com.tellatec.livenew.classroom.manager.RtmMessageManager
import com.tellatec.livenew.classroom.ui.dialog.ExitClassRoomDialog
import com.tellatec.livenew.classroom.ui.view.FrameLayoutTipContainerView
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.im.manager.HyphenateManager
import com.tellatec.rtc.rtm.RtmListener
import com.tellatec.rtc.rtm.RtmManager
import com.google.gson.Gson
import analytics.AnalyticsReporter
import rtcengine.RtcEngineManager
import parser.ClassroomMessageParser
import storage.AppDirectories
import app.core.Logger
import java.io.File
import kotlinx.coroutines.launch

/**
 * 获取rtm消息
 */
class RtmObserver(private val appId: String,
                  private val userId: String,
                  private val token: String,
                  private val channel: List<String>,
                  private val containerView: FrameLayoutTipContainerView,
                  private val viewModel: LiveBootViewModel
) : LifecycleObserver {

    /**
     * Set only in onCreate when all three credentials are non-empty. processMessages and the
     * reason-27 branch cast it to FragmentActivity.
     */
    private var owner: LifecycleOwner? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // With an empty app id, user id or token, nothing is set up, owner stays null and no
        // listener is added.
        if (appId.isEmpty() || userId.isEmpty() || token.isEmpty()) {
            return
        }
        this.owner = owner
        RtmManager.instance.initialize(appId, userId,AppDirectories.getInstance().getLogDir() + File.separator + "agoraRtmSdk.log")
        // The parser is installed before the listener is added, so early events do not reach a
        // manager with no parser, which would drop them.
        RtmMessageManager.getInstance().setParser(ClassroomMessageParser(containerView, viewModel))
        RtmManager.instance.addListener(listener)
        // Login and subscribe run in the owner's lifecycleScope. The callback only reports the
        // result: info on success, error on failure.
        owner.lifecycleScope.launch {
            RtmManager.instance.loginAndSubscribe(token,channel){
                isOk, message ->
                if(isOk){
                    AnalyticsReporter.report("info",message)
                }else{
                    AnalyticsReporter.report("error",message)
                }
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // Pending messages and the parser are cleared before the connection is torn down. This
        // runs even when onCreate skipped setup.
        RtmMessageManager.getInstance().reset()
        RtmManager.instance.unsubscribeAllAndLogout(channel){
            isOk,message-> if(isOk){
                AnalyticsReporter.report("info",message)
            }else{
                AnalyticsReporter.report("warn",message)
            }
        }
        RtmManager.instance.removeListener(listener)
        RtmManager.instance.release()
        // 先获取cache目录的File对象
        val cacheDir = File(AppDirectories.getInstance().getCacheDir())
        val files = cacheDir.listFiles()
        // listFiles gives null when the path is not a readable directory, and then nothing is
        // deleted. Otherwise each entry is removed recursively, and the loop stops at the first
        // failure, leaving later entries.
        if (files != null) {
            for (file in files) {
                // 若要连目录一起删，就用Kotlin扩展函数递归删除
                // 注意：递归删除会先删子目录里的文件，再删目录本身
                val isDeleted = file.deleteRecursively()
                if (!isDeleted) {
                    // 如果删除失败，跳出循环，避免无效操作
                    break
                }
            }
        }

    }

    private val listener = object : RtmListener {
        override fun onStorageEvent(messages: List<Pair<String, String>>) {
            messages.forEach { (eventId, payload) ->
                Logger.d("RtmManager", "onStorageEvent：" + eventId + "->" + payload)
                AnalyticsReporter.report("info","onStorageEvent："+ eventId + "->" + payload)
                processMessages(eventId, payload)
            }
        }

        override fun onLinkStateEvent(linkState: Int, reasonCode: Int) {
            Logger.d("RtmManager", "onLinkStateEvent  linkState：$linkState  reasonCode：$reasonCode")
            AnalyticsReporter.report("info","onLinkStateEvent  linkState：$linkState  reasonCode：$reasonCode")
            // Reason code 27 shows the exit dialog with type 2, then releases the RTC engine and
            // logs out of the IM service.
            if (reasonCode == 27) {//多设备登录相同直播间
                val exitClassRoomDialog = ExitClassRoomDialog.newInstance(
                    2,
                    "您已在另一台设备进入教室，请重新登录~"
                )
                exitClassRoomDialog.show(owner as FragmentActivity)
                AnalyticsReporter.report("warn","多设备登录相同直播间")
                RtcEngineManager.getInstance().release()
                HyphenateManager.logout()
            }
        }

        override fun onMessageEvent(message: String) {
            if (message.isEmpty()) {
                return
            }
            // The JSON is parsed into event_id and payload, which are then routed the same way as
            // storage events.
            val eventMessageParseBean = Gson().fromJson(
                message, EventMessageParseBean::class.java
            )
            Logger.d(
                "RtmManager",
                "onMessageEvent： " + eventMessageParseBean.event_id + "->" + eventMessageParseBean.payload
            )
            AnalyticsReporter.report("info","onMessageEvent： " + eventMessageParseBean.event_id + "->" + eventMessageParseBean.payload)
            processMessages(eventMessageParseBean.event_id, eventMessageParseBean.payload)

        }

        override fun onTokenPrivilegeWillExpire(channelName: String?) {
            AnalyticsReporter.report("warn","rtm的token将要过期"  + channelName)
            Logger.d("RtmManager", "token将要过期")
            // A fresh token is requested for "rtm". Once the view model passes it back, it is
            // applied to the RTM client.
            viewModel.renewToken(
                "rtm"
            ){
                RtmManager.instance.renewToken(it){
                    isOk,message->if(isOk){
                    AnalyticsReporter.report("info",message)
                    }else{
                        AnalyticsReporter.report("error",message)
                    }
                }
            }

        }

    }

    private fun processMessages(eventId: String, payload: String) {
        (owner as FragmentActivity).runOnUiThread {
            if (ClassroomMessageParser.eventIds.contains(eventId)) {
                RtmMessageManager.getInstance().enqueue(RtmMessageBean(eventId, payload))
            } else {
                RtmMessageManager.getInstance().send(RtmMessageBean(eventId, payload))
            }
        }
    }
}
