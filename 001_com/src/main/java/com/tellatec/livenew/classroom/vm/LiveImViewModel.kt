/*
 * Wraps the Hyphenate chat client for a live classroom: logging in, joining a chat room, fetching
 * history, sending and recalling messages, checking mute status and renewing the token. Each async
 * action runs through BaseViewModel's launch with a result block and an error block that receives
 * the thrown error. Results reach the UI through LiveData, and every failure path calls imReport,
 * which tags the event with imRoomId. Callers are expected to log in, then join a room, then
 * exchange messages, while onDestroy leaves the room before logging out.
 */
package com.tellatec.livenew.classroom.vm

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.livenew.classroom.bean.ClassInfo
import com.tellatec.livenew.classroom.bean.LessonInfo
import com.tellatec.livenew.classroom.bean.RoomUserInfo
import com.tellatec.livenew.classroom.bean.RtmInfo
import com.sydetra.aiclassroom.live.im.bean.ExtUserInfoBean
import com.sydetra.aiclassroom.live.im.bean.ImUserInfo
import com.tellatec.livenew.im.hyphenate.TokenManager
import com.tellatec.livenew.im.manager.HyphenateManager
import com.tellatec.livenew.im.manager.IMConfig
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMFetchMessageOption
import com.hyphenate.chat.EMMessage
import analytics.AnalyticsReporter
import app.core.Logger
import org.json.JSONObject

class LiveImViewModel : BaseViewModel() {

    /**
     * Only ever set to true, so a failed login posts nothing and observers see no new value; the
     * failure shows up only in the analytics report.
     */
    private val _login = MutableLiveData<Boolean>()
    val login: LiveData<Boolean>
        get() = _login

    /**
     * Like login, only set to true; a failed join is reported but never posted.
     */
    private val _joinChatRoom = MutableLiveData<Boolean>()
    val joinChatRoom: LiveData<Boolean>
        get() = _joinChatRoom

    private val _historyMessages = MutableLiveData<List<EMMessage>>()
    val historyMessages: LiveData<List<EMMessage>>
        get() = _historyMessages

    private val _recallMessage = MutableLiveData<EMMessage>()
    val recallMessage: LiveData<EMMessage>
        get() = _recallMessage

    // 我是否被禁言
    private val _isPersonageMemberMuted = MutableLiveData<Boolean>()
    val isPersonageMemberMuted: LiveData<Boolean>
        get() = _isPersonageMemberMuted

    /**
     * Added to every imReport and imReportMsg payload; it stays empty until the caller sets it, so
     * earlier reports carry an empty room id.
     */
    var imRoomId: String = ""

    var imToken: String = ""

    companion object {
        private const val TAG = "LiveImViewModel"
    }

    /**
     * Mutates the given message and returns that same instance. Any null info object or field
     * becomes an empty string, so the attribute keys are always present even when classroom data
     * has not loaded yet.
     */
    fun createMessageAddAttribute(
        message: EMMessage, voiceMsg: String? = "", mRoomUserInfo: RoomUserInfo?,
        rtmInfo: RtmInfo?,
        lessonInfo: LessonInfo?,
        mClassInfo: ClassInfo?
    ): EMMessage {
        //用户信息
        //发送者
        val userInfo = JSONObject()
        userInfo.put("avatar", mRoomUserInfo?.userAvatar ?: "") //学生头像
        userInfo.put("name", mRoomUserInfo?.realName ?: "") //学生姓名
        // sender_type 1 and platform 3 match the values joinChatRoom writes into ExtUserInfoBean.
        userInfo.put("sender_type", 1) //默认1
        userInfo.put("province_name", mRoomUserInfo?.province ?: "") //学生省份
        userInfo.put("platform", 3)

        //班级信息
        val classInfo = JSONObject()
        classInfo.put("subclass_name", mClassInfo?.subclassName ?: "") //班级名称
        classInfo.put("subclass_id", lessonInfo?.subclassId ?: "") //班级ID
        classInfo.put("class_name", mClassInfo?.className ?: "") //课程名称
        classInfo.put("class_id", lessonInfo?.classId ?: "") //课程ID
        classInfo.put("schedule_class_id", lessonInfo?.scheduleClassId ?: "")
        classInfo.put("class_room_id", lessonInfo?.roomId ?: "") //课堂ID

        //直播信息
        val liveInfo = JSONObject()
        liveInfo.put("student_channel_id", rtmInfo?.studentChannelId ?: "")
        liveInfo.put("subclass_channel_id", rtmInfo?.subclassChannelId ?: "")

        //自定义属性
        message.setAttribute("is_favor", 0) //是否收藏0-否1-是
        message.setAttribute("is_wall", 0) //是否上墙0-否1-是
        message.setAttribute("user_info", userInfo)
        message.setAttribute("class_info", classInfo)
        message.setAttribute("live_info", liveInfo)
        message.setAttribute("quete_message_id", "") //引用消息ID
        message.setAttribute("quete_message_text", "") //引用消息文本
        // isEmpty is true for both null and "", so the default argument and a null argument both
        // leave the text attribute unset.
        if (!TextUtils.isEmpty(voiceMsg)) {
            message.setAttribute("text", voiceMsg) //语音转换文字
        }
        return message
    }

    fun login(mAccount: String, token: String) {
        launch({
            // If the client is already ready, true is posted without calling login again, so
            // calling this twice is harmless.
            if (HyphenateManager.isReady()) {
                imReport("info", "环信登录", "0", "上次已登录")
                _login.value = true
                return@launch
            }
            val model = HyphenateManager.login(mAccount, token)
            // t is compared with true, so a null result counts as a failure just like false.
            if (model.t == true) {
                imReport("info", "环信登录", "0", "登入成功")
                _login.value = true
            } else {
                imReport("error", "环信登录失败", model.code.toString(), model.error)
            }
        }, {
            imReport("error", "环信登录失败", "-1", it.message)
        })
    }

    fun joinChatRoom(roomId: String, leaveOtherRooms: Boolean, roomUserInfo: RoomUserInfo?) {
        launch({
            // With no roomUserInfo the room is joined with an empty ext string.
            var ext = ""
            if (roomUserInfo != null) {
                val gson = Gson()
                val extInfo = ExtUserInfoBean()
                extInfo.userName = roomUserInfo.realName
                extInfo.userAvatar = roomUserInfo.userAvatar
                extInfo.userProvince = roomUserInfo.province
                extInfo.userSenderType = 1
                extInfo.platform = 3
                ext = gson.toJson(extInfo) ?: ""
            }

            val model = HyphenateManager
                .joinChatRoom(roomId, leaveOtherRooms, ext)
            // Success here means any non-null result, unlike login, which needs t to be exactly
            // true.
            if (model.t != null) {
                _joinChatRoom.value = true
                imReport("info", "环信加入聊天室成功", "0", ext)
            } else {
                imReport("error", "环信加入聊天室失败", model.code.toString(), model.error)
            }
        }, {
            imReport("error", "环信加入聊天室失败", "-1", it.message)
        })
    }

    fun doAsyncFetchHistoryMessages(
        conversationId: String,
        type: EMConversation.EMConversationType,
        pageSize: Int,
        cursor: String,
        option: EMFetchMessageOption
    ) {
        launch({
            val model = HyphenateManager
                .fetchHistoryMessages(conversationId, type, pageSize, cursor, option)
            // Each fetched page replaces the previous value instead of being appended, so
            // observers must merge pages themselves across cursor calls.
            if (model.t != null) {
                _historyMessages.value = model.t
            } else {
                imReport("error", "获取历史消息失败", model.code.toString(), model.error)
            }
        }, {
            it.printStackTrace()
            imReport("error", "获取历史消息失败", "-1", it.toString())
        })
    }

    fun asyncRecallMessage(message: EMMessage, ext: String) {
        launch({
            val model = HyphenateManager.recallMessage(message, ext)
            // Only an explicit true counts as recalled; the recalled message is then posted so the
            // UI can update it.
            if (true == model.t) {
                _recallMessage.value = message
                imReport("info", "撤回消息成功", "0", "", message.msgId)
                return@launch
            }
            imReport("error", "撤回消息失败", model.code.toString(), model.error, message.msgId)
        }, {
            // The exception path reports no msgId, unlike the failed-result path above.
            imReport("error", "撤回消息失败", "-1", it.toString())
        })
    }

    fun asyncCheckIfInMuteList(chatRoomId: String) {
        launch({
            val model = HyphenateManager.isInMuteList(chatRoomId)
            // Success is judged by an empty error string, not by t; whatever t holds, including
            // null, is posted as the mute state.
            if (TextUtils.isEmpty(model.error)) {
                _isPersonageMemberMuted.value = model.t
                imReport("info", "检查成员自己是否被禁言成功", "0", "")
            } else {
                imReport(
                    "error", "检查成员自己是否被禁言失败", model.code.toString(),
                    model.error
                )
            }

        }, {
            it.printStackTrace()
            imReport("error", "检查成员自己是否被禁言失败", "-1", it.toString())
        })
    }

    /**
     * Returns true only when both HyphenateManager.isLoggedIn() and isReady() are true; both
     * values are logged for diagnosis.
     */
    fun getIsConnected(): Boolean {
        val isConnected = HyphenateManager.isLoggedIn()
        val isLoggedIn = HyphenateManager.isReady()
        Logger.debug(
            TAG,
            "getIsConnected. isConnected:$isConnected, isLoggedIn:$isLoggedIn"
        )
        return isConnected && isLoggedIn
    }

    /**
     * Does nothing if the SDK was never initialised or is not ready. The SDK check comes first, so
     * no manager call reaches an uninitialised client.
     */
    fun onDestroy(
        roomId: String
    ) {
        //如果环信未初始化则不调用
        if (!EMClient.getInstance().isSdkInited) {
            return
        }
        //如果环信未连接或者未登录则不调用
        if (!HyphenateManager.isReady()) {
            return
        }
        //退出聊天室
        HyphenateManager.leaveChatRoom(roomId, {
            //环信退出登录
            HyphenateManager.logout({
                Logger.error("onDestroy --- 环信退登成功")
            }, { code, msg ->
                Logger.error("onDestroy --- 环信退登失败")
                imReport("error", "环信退登失败", code.toString(), msg)
            })
        }, { code, msg ->
            imReport("error", "环信退出聊天室失败", code.toString(), msg)
        })
    }

    /**
     * The outcome is only logged and reported; nothing is posted, so callers get no signal that
     * the token changed.
     */
    fun renewToken(token: String) {
        launch({
            val model = TokenManager.refreshToken(token)
            if (model.t == true) {
                Logger.info("token::更换成功")
                imReport("info", "环信更换token成功", "0", "")
                return@launch
            }
            imReport("error", "环信更换token失败", model.code.toString(), model.error)
        }, {
            imReport("error", "环信更换token失败", "-1", it.toString())
        })
    }

    /**
     * Success is only logged; a failure is reported with the message id but not posted, so callers
     * are not told that a send failed.
     */
    fun sendMessage(message: EMMessage) {
        launch({
            val model = HyphenateManager.sendMessage2(message)
            if (model.t == true) {
                Logger.debug(TAG, "sendMessage::发送成功")
                return@launch
            }
            imReport("error", "消息发送失败", model.code.toString(), model.error, message.msgId)
        }, {
            imReport("error", "消息发送失败", "-1", it.toString())
        })
    }

    /**
     * These factories only build messages through HyphenateManager; nothing is sent until
     * sendMessage is called.
     */
    fun createTextSendMessage(content: String, conversationId: String) =
        HyphenateManager.createTextMessage(content, conversationId)

    fun createCustomSendMessage(event: String, conversationId: String) =
        HyphenateManager.createEventMessage(event, conversationId)

    fun createVoiceSendMessage(voiceUri: Uri, duration: Int, conversationId: String) =
        HyphenateManager.createVoiceMessage(voiceUri, duration, conversationId)

    /**
     * Copies only name and avatar into ImUserInfo, with 0L as its third value, and returns
     * whatever IMConfig.saveUserInfo reports.
     */
    fun extToUserInfo(studentId: String, mExtUserInfoBean: ExtUserInfoBean): Boolean {
        return IMConfig.saveUserInfo(
            studentId, ImUserInfo(
                mExtUserInfoBean.userName,
                mExtUserInfoBean.userAvatar,
                0L
            )
        )
    }

    //环信打点
    fun imReport(
        level: String, scene: String, code: String,
        msg: String?, msgId: String = ""
    ) {
        // Uses fastjson's JSONObject, not the org.json type used for message attributes.
        // msg.toString() on a null msg gives the text "null", so a missing error is reported as
        // "null", not left out.
        val json = com.alibaba.fastjson.JSONObject()
        json["scene"] = scene
        json["code"] = code
        json["msg"] = msg.toString()
        json["imRoomId"] = imRoomId
        // With the default empty msgId the key is left out entirely.
        if (!TextUtils.isEmpty(msgId)) {
            json["msgId"] = msgId
        }
        AnalyticsReporter.report(level, json)
    }

    //消息异常打点
    fun imReportMsg(
        level: String,
        scene: String,
        userInfo: String,
        extData: String,
        msgId: String,
        msg: String?
    ) {
        // Unlike imReport, msgId is always written, even when empty, and no code field is sent.
        val json = com.alibaba.fastjson.JSONObject()
        json["scene"] = scene
        json["extData"] = extData
        json["userInfo"] = userInfo
        json["msgId"] = msgId
        json["msg"] = msg.toString()
        json["imRoomId"] = imRoomId
        AnalyticsReporter.report(level, json)
    }

}
