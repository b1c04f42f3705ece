/*
 * Posts a user's question to a server, polls for the AI's reply, and reports both results as
 * events through EventDispatcher. uploadProblem sends the question on a GlobalScope coroutine and,
 * once the server accepts it, starts a chain with scheduleNextPoll(0). The main-looper
 * PollingHandler turns each queued message into a startPolling call, which either reschedules 500
 * ms later or dispatches the answer. pollGeneration and lastStatus are shared by every chain, and
 * stopPolling cuts all of them short.
 */
package com.tellatec.videobusiness.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.repo.AiUPlayerRepo
import component.event.EventDispatcher
import app.core.Logger
import app.core.ToastUtils2
import app.event.EventMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AIMessageReplyPolling {
    /**
     * This is assigned "4" and cleared when a new question starts polling. While it is set, repeat
     * status-4 replies and the null failure events are not dispatched.
     */
    private var lastStatus : String?= null
    /**
     * Each startPolling captures this before its request and drops the response if it has changed.
     * An answer that arrives after stopPolling therefore dispatches nothing and schedules no
     * further poll.
     */
    @Volatile
    private var pollGeneration = 0
    private val handler = PollingHandler(Looper.getMainLooper())

    /**
     * Returns at once if either id is empty; otherwise fetches the answer off the main thread.
     * currentCount is this poll's number in the chain and is handed on to scheduleNextPoll.
     */
    fun startPolling(localUnique: String, lessonTaskChatId: String, currentCount: Int) {
        if (localUnique.isEmpty() || lessonTaskChatId.isEmpty()) {
            return
        }
        Logger.e("消息轮询 ： $currentCount")
        val generation = pollGeneration
        GlobalScope.launch {
            try {
                val responseJson = AiUPlayerRepo.aiAnswer(lessonTaskChatId,localUnique)
                if (generation != pollGeneration) {
                    return@launch
                }
                Logger.e("ai回答：${responseJson?.toString()}")
                if (responseJson == null
                    || (responseJson.status != "0"
                            && responseJson.status != "1"
                            && responseJson.status != "2"
                            && responseJson.status != "100"
                            && responseJson.status != "4")
                ) {
                    // Keep polling while the status is none of 0, 1, 2, 100 or 4
                    val bundle = Bundle().apply {
                        putString("localUnique", localUnique)
                        putString("lessonTaskChatId", lessonTaskChatId)
                    }
                    scheduleNextPoll(currentCount, bundle)
                    return@launch
                }

                // A final status of 0, 1, 2 or 100 is always dispatched and ends the chain. Status
                // 4 is dispatched only while lastStatus is empty, so replies 4, 4, 1 dispatch the
                // first 4 and then the 1.
                if(TextUtils.isEmpty(lastStatus) || responseJson.status != "4"){
                    handler.post {
                        // 在主线程处理UI更新
                        EventDispatcher.getInstance().dispatch(EventMessage(1048649, responseJson))
                    }
                }

                //如果是 状态”4“ 也走下一轮请求 并且不改变问答列表的状态
                if (responseJson.status == "4") {
                    lastStatus = responseJson.status
                    val bundle = Bundle().apply {
                        putString("localUnique", localUnique)
                        putString("lessonTaskChatId", lessonTaskChatId)
                    }
                    scheduleNextPoll(currentCount, bundle)
                    return@launch
                }

            } catch (e: Exception) {
                // A failed request ends the chain without rescheduling, and a null event is posted
                // only if no status-4 reply was seen.
                e.printStackTrace()
                Logger.e("出现异常了"+e.message)
                handler.post {
                    // 在主线程处理UI更新
                    if(TextUtils.isEmpty(lastStatus)){
                        EventDispatcher.getInstance().dispatch(EventMessage(1048649, null))
                    }

                }
            }
        }
    }

    /**
     * Queues the next poll 500 ms from now with arg1 = currentCount + 1. From uploadProblem's 0,
     * polls run with counts 1 to 40, and a 40th poll still without a final reply stops here. That
     * caps each question at 40 requests, plus a null event when no status 4 came.
     */
    fun scheduleNextPoll(currentCount: Int, bundle: Bundle) {
        // Count 0 starts a new question's polling, so an earlier question's status 4 is forgotten.
        if (currentCount == 0) lastStatus = null
        val interval = 500L // 轮询间隔时间，单位为毫秒
        if (currentCount < 40) { // 如果轮询次数小于40次，则继续轮询
            val message = Message.obtain().apply {
                what = -1
                arg1 = currentCount + 1
                data = bundle
            }
            handler.sendMessageDelayed(message, interval)
        } else { // 如果轮询次数达到40次，则停止轮询
            Logger.e("轮询5次结束")
            if(TextUtils.isEmpty(lastStatus)){
                EventDispatcher.getInstance().dispatch(EventMessage(1048649, null))
            }
        }
    }


    /**
     * The generation bump discards answers still in flight. removeCallbacksAndMessages(null) drops
     * every queued poll and any posted event dispatch not yet run.
     */
    fun stopPolling() {
        pollGeneration++
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * On the main thread, a keyword reply wins and is sent as 1048658 with user_response set from
     * the item's question. An accepted question takes the server's lessonTaskChatId as the item's
     * id and is sent as 1048643. Anything else, including null, toasts and sends 1048643 with
     * null.
     */
    fun uploadProblem(
        requestMap: Map<String, String>,
        insertRvItemBean: ActionListBean
    ) {
        GlobalScope.launch {
            try {
                val responseJson = AiUPlayerRepo.aiAsk(requestMap)
                Logger.e("上传发言返回数据：${responseJson?.toString()}")
                // 在主线程处理UI更新
                handler.post {
                    if (responseJson != null && responseJson.isKeyword) {
                        responseJson.user_response = insertRvItemBean.optionListBean.question
                        EventDispatcher.getInstance()
                            .dispatch(EventMessage(1048658, responseJson))
                    } else if (responseJson != null && responseJson.status == true) {
                        insertRvItemBean.optionListBean?.id = responseJson.lessonTaskChatId
                        insertRvItemBean.optionListBeanToContent()
                        EventDispatcher.getInstance()
                            .dispatch(EventMessage(1048643, insertRvItemBean))
                    }else{
                        ToastUtils2.show("发言内容与课程无关哦~")
                        EventDispatcher.getInstance()
                            .dispatch(EventMessage(1048643, null))
                    }
                }
                // Polling starts only for an accepted, non-keyword question. A missing
                // clientUnique gives an empty id, which makes the first poll return without a
                // request.
                if (responseJson != null && responseJson.status == true && !responseJson.isKeyword) {
                    val localUnique = requestMap["clientUnique"] ?: ""
                    // Start polling for the answer to this question
                    val bundle = Bundle().apply {
                        putString("localUnique", localUnique)
                        putString("lessonTaskChatId", responseJson.lessonTaskChatId.toString())
                    }
                    scheduleNextPoll(0, bundle)
                    return@launch
                }

            } catch (e: Exception) {
                e.printStackTrace()
                EventDispatcher.getInstance().dispatch(EventMessage(1048643, null))
            }
        }
    }

    class PollingHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == -1) {
                val currentCount = msg.arg1
                val localUnique = msg.data.getString("localUnique")
                val lessonTaskChatId = msg.data.getString("lessonTaskChatId")
                // 调用startPolling方法进行下一次轮询
                AIMessageReplyPolling.startPolling(localUnique.toString(), lessonTaskChatId.toString(),currentCount)
            }
        }
    }
}
