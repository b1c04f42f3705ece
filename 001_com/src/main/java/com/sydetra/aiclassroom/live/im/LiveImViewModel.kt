package com.sydetra.aiclassroom.live.im

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.sydetra.aiclassroom.live.bean.RoomUserInfoResponse
import com.sydetra.aiclassroom.live.im.bean.ExtUserInfoBean
import com.sydetra.aiclassroom.live.manager.SpeechRecognizeManager
import com.sydetra.aiclassroom.log.LogReport
import com.sydetra.aiclassroom.manager.ClassroomBasicOption
import com.sydetra.component.im.ImManager
import com.sydetra.component.im.api.Err
import com.sydetra.component.im.api.ImConversationType
import com.sydetra.component.im.api.ImFetchMessageOption
import com.sydetra.component.im.api.Ok
import com.sydetra.component.im.bean.ImMessage
import com.hyphenate.chat.EMClient
import kotlinx.coroutines.launch

/**
 * The room chat's IM steps for LiveImFragment over ImManager: after a logout the login is asked
 * for (loginEvent), then login (loggedIn), joining the chat room with the user's card as the
 * join ext (roomJoinEvent) and whether the teacher muted this user (teacherMuteData); history
 * pages, sent messages and recalls come back through their LiveData. Failures are reported
 * (LogReport, theme "IM") and post nothing.
 */
class LiveImViewModel : ViewModel() {

    private val _loginEvent = MutableLiveData<Boolean>()
    val loginEvent: LiveData<Boolean> get() = _loginEvent

    private val _loggedIn = MutableLiveData<Boolean>()
    val loggedIn: LiveData<Boolean> get() = _loggedIn

    private val _roomJoinEvent = MutableLiveData<Boolean>()
    val roomJoinEvent: LiveData<Boolean> get() = _roomJoinEvent

    private val _historyData = MutableLiveData<List<ImMessage>?>()
    val historyData: LiveData<List<ImMessage>?> get() = _historyData

    private val _newMessageData = MutableLiveData<ImMessage?>()
    val newMessageData: LiveData<ImMessage?> get() = _newMessageData

    private val _recallData = MutableLiveData<ImMessage?>()
    val recallData: LiveData<ImMessage?> get() = _recallData

    private val _teacherMuteData = MutableLiveData<Boolean>()
    val teacherMuteData: LiveData<Boolean> get() = _teacherMuteData

    var chatRoomId: String = ""
    var token: String = ""

    /** Reports one chat event; the extra fields follow the detail. */
    fun report(level: String, scene: String, code: String, detail: String, vararg extra: String?) {
        LogReport.getInstance().report(level, "IM", scene, "code=$code $detail ${extra.joinToString(" ")}")
    }

    /** Starts the speech recognizer's key check before the first voice message needs it. */
    fun getTXSecretKey() {
        SpeechRecognizeManager.instance.verifySecretKey()
    }

    /** Ends any earlier IM session, then asks for the login whatever its outcome. */
    fun logout() {
        if (!ImManager.instance.isLoggedIn()) {
            _loginEvent.value = true
            return
        }
        ImManager.instance.logout(
            onSuccess = { _loginEvent.postValue(true) },
            onError = {
                report("warn", "环信im-退出登录", it.code.toString(), it.message ?: "")
                _loginEvent.postValue(true)
            }
        )
    }

    fun login(userId: String, token: String) {
        viewModelScope.launch {
            when (val result = ImManager.instance.login(userId, token)) {
                is Ok -> _loggedIn.value = true
                is Err -> report("warn", "环信im-登录", result.error.code.toString(), result.error.message ?: "")
            }
        }
    }

    fun renewToken(token: String) {
        this.token = token
        viewModelScope.launch {
            val result = ImManager.instance.updateToken(token)
            if (result is Err) report("warn", "环信im-更新token", result.error.code.toString(), result.error.message ?: "")
        }
    }

    /** Joins the room; the join ext carries the user's name, avatar and province for the others' welcome line. */
    fun joinChatRoom(userInfo: RoomUserInfoResponse?, chatRoomId: String) {
        val ext = ExtUserInfoBean().apply {
            userAvatar = userInfo?.userAvatar ?: ""
            userName = userInfo?.realName ?: ""
            userProvince = userInfo?.province ?: ""
            userSenderType = 1
            platform = ClassroomBasicOption.platform.code
        }
        viewModelScope.launch {
            when (val result = ImManager.instance.joinChatRoom(chatRoomId, true, Gson().toJson(ext))) {
                is Ok -> _roomJoinEvent.value = true
                is Err -> report("warn", "环信im-加入聊天室", result.error.code.toString(), result.error.message ?: "")
            }
        }
    }

    fun asyncCheckIfInMuteList(chatRoomId: String) {
        viewModelScope.launch {
            val result = ImManager.instance.checkIfInMuteList(chatRoomId)
            if (result is Ok) _teacherMuteData.value = result.value
        }
    }

    fun loadHistory(chatRoomId: String, type: ImConversationType, pageSize: Int, cursor: String?, option: ImFetchMessageOption) {
        viewModelScope.launch {
            when (val result = ImManager.instance.fetchHistoryMessages(chatRoomId, type, pageSize, cursor?.ifEmpty { null }, option)) {
                is Ok -> _historyData.value = result.value
                is Err -> {
                    report("warn", "获取历史消息失败", result.error.code.toString(), result.error.message ?: "")
                    _historyData.value = null
                }
            }
        }
    }

    fun buildMessageText(text: String, chatRoomId: String): ImMessage =
        ImManager.instance.createTextSendMessage(text, chatRoomId)

    fun buildMessage(voiceUri: Uri, duration: Int, chatRoomId: String): ImMessage =
        ImManager.instance.createVoiceSendMessage(voiceUri, duration, chatRoomId)

    /** A line the list shows locally (a welcome or recall notice); it is not sent. */
    fun buildTextMessage(text: String, to: String): ImMessage =
        ImManager.instance.createTextSendMessage(text, to)

    /** Sends; a sent message comes back through newMessageData for the list. */
    fun sendMessage(message: ImMessage) {
        viewModelScope.launch {
            when (val result = ImManager.instance.sendMessage(message)) {
                is Ok -> _newMessageData.value = message
                is Err -> report("warn", "消息发送失败", result.error.code.toString(), result.error.message ?: "")
            }
        }
    }

    fun asyncRecallMessage(message: ImMessage, ext: String?) {
        viewModelScope.launch {
            when (val result = ImManager.instance.recallMessage(message, ext)) {
                is Ok -> _recallData.value = message
                is Err -> report("warn", "消息撤回失败", result.error.code.toString(), result.error.message ?: "")
            }
        }
    }

    fun voiceRecognize(filePath: String?) {
        if (filePath.isNullOrEmpty()) return
        SpeechRecognizeManager.instance.recognizeFile(filePath)
    }

    /** True when the joining member is this user (another device of the same account). */
    fun isSameUser(userId: String, extUserInfo: ExtUserInfoBean): Boolean =
        userId == EMClient.getInstance().currentUser

    /** Leaves the room and logs out when the chat screen goes. */
    fun onDestroy(chatRoomId: String) {
        if (chatRoomId.isNotEmpty()) ImManager.instance.leaveChatRoom(chatRoomId, {}, {})
        if (ImManager.instance.isLoggedIn()) ImManager.instance.logout({}, {})
    }
}
