/*
 * Plays timed messages alongside a video and drives an AiuMsgListNewView that it creates on
 * construction. Messages wait in pendingBeans, ordered by start_time, and move to shownBeans once
 * playback reaches them. advanceToProgress dispatches each message as it moves. A seek rebuilds
 * both lists from the start and replays up to the target, re-showing only a few messages. dispose
 * routes each message by type either to the view or, for type 1009 messages with no localUnique,
 * to the AiMsgListEven callback.
 */
package com.tellatec.videobusiness.aiu.aiumsg

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.view.AiuDanmuView
import app.core.Logger as LogUtils

class AiMsgListViewNewManager(
    private val context: Context,
    private val style: Int,
    private val columns: Int,
    private val limit: Int,
    private val lifecycle: Lifecycle,
    private val mAiMsgListEven: AiMsgListEven
) {


    private lateinit var aiuMsgListNewView: AiuMsgListNewView

    /**
     * Last position passed to advanceToProgress. seekToProgress compares against it, but neither
     * seek path updates it.
     */
    var currentProgress = 0L

    //已经展示过的消息
    val shownBeans = mutableListOf<ActionListBean>()

    //等待展示的消息
    val pendingBeans = mutableListOf<ActionListBean>()

    //本地消息list
    val historyBeans = mutableListOf<ActionListBean>()


    init {
        initView()
    }

    fun setOnlineUser(mOnLineUserBean: OnLineUserBean) {
        aiuMsgListNewView.setAiuPersonBean(mOnLineUserBean)
    }

    fun addAll(mAiMsgListBeans: List<ActionListBean>, currentVideoProgress: Long) {
        // The batch is appended after any messages still pending, so it must start no earlier than
        // they do. A progress of 0 skips the sync and leaves the batch pending.
        pendingBeans.addAll(mAiMsgListBeans)
        //同步当前进度
        if (currentVideoProgress != 0L) syncAllSstToProgress(currentVideoProgress)
    }

    fun initView() {
        aiuMsgListNewView = AiuMsgListNewView(context, style, columns, limit, lifecycle)
    }

    //播放前进时调用
    fun advanceToProgress(currentProgress: Long) { //增加视频最新进度对比
        LogUtils.e("addadd $currentProgress")
        this@AiMsgListViewNewManager.currentProgress = currentProgress
        // Walks from the head and stops at the first message still in the future. With start_time
        // 10, 20, 30 and progress 25, the first two are moved and dispatched with seek cleared,
        // and 30 stays pending.
        val iterator: MutableIterator<ActionListBean> = pendingBeans.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (currentProgress >= next.start_time) {
                shownBeans.add(next)
                iterator.remove()
                next.seek = false
                next.videoProgress = currentProgress
                dispose(next)
            } else {
                break
            }
        }
        shownBeans.size
    }

    //跳转到某一个播放进度，不早于上次进度时前进，否则后退
    fun seekToProgress(progress: Long) {
        // A seek to exactly the last advanced position takes the forward path.
        if (progress >= currentProgress) {
            syncAllSstToProgress(progress)
        } else {
            rewindToProgress(progress)
        }
    }

    //播放暂停时调用
    fun onPause() {
        aiuMsgListNewView.onPause()
    }

    //播放恢复时调用
    fun onResume() {
        aiuMsgListNewView.onResume()
    }

    //播放结束时调用
    fun onDestroy() {
        aiuMsgListNewView.onDestroy()
    }

    //前进到某一个播放进度
    fun syncAllSstToProgress(syncTime: Long) {
        // Shown messages were taken from the head, so putting them back in front restores
        // start_time order. The loop then moves everything up to syncTime again.
        pendingBeans.addAll(0, shownBeans)
        shownBeans.clear()
        val iterator: MutableIterator<ActionListBean> = pendingBeans.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()


            if (syncTime < next.start_time) {
                break
            }
            LogUtils.e("remove -- addAll -- $syncTime")

            //特殊处理AI课堂消息【记录针对该课堂消息生效的一次播放进度】
            if (next.type == 1009) {
                LogUtils.e("remove   addAll -- AI_CLASS_MSG -- $syncTime")

                //对于开始或者进度播放过程中
                if (syncTime > next.start_time && syncTime <= next.end_time) {

                    LogUtils.e("remove  addAll -- AI_CLASS_MSG -- " + next.start_time + " -- " + next.end_time)

                    //seek标记
                    next.seek = true
                    next.videoProgress = syncTime
                    //执行相关消息方法
                    dispose(next)
                }
            } else {
                //非AI课堂类消息，如果进度刚好等于该消息的开始时间，重新分发
                if(syncTime == next.start_time){
                    //重新展示消息
                    dispose(next)
                }
            }
            // Every replayed message has its animation flag cleared, whether it was dispatched or
            // not.
            next.isAnimation = false
            shownBeans.add(next)
            iterator.remove()
        }
    }

    //后退到某一个播放进度
    fun rewindToProgress(rewindTime: Long) {
        // With nothing shown there is nothing to rewind. Otherwise the same replay as
        // syncAllSstToProgress runs up to rewindTime.
        if (shownBeans.size < 1) return
        pendingBeans.addAll(0, shownBeans)
        shownBeans.clear()
        val iterator: MutableIterator<ActionListBean> = pendingBeans.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (rewindTime < next.start_time) {
                break
            }
            LogUtils.e("removeAll -- $rewindTime")

            //特殊处理AI课堂消息【记录针对该课堂消息生效的一次播放进度】
            if (next.type == 1009) {
                LogUtils.e("removeAll -- AI_CLASS_MSG -- $rewindTime")
                //对于开始或者进度播放过程中
                if (rewindTime > next.start_time && rewindTime <= next.end_time) {
                    LogUtils.e("removeAll -- AI_CLASS_MSG -- " + next.start_time + " -- " + next.end_time)

                    //seek标记
                    next.seek = true
                    next.videoProgress = rewindTime
                    //执行相关消息方法
                    dispose(next)
                }
            } else {

                //非AI课堂类消息，如果进度刚好等于该消息的开始时间，重新分发
                if(rewindTime == next.start_time){
                    //执行相关消息方法
                    dispose(next)
                }
            }
            next.isAnimation = false
            shownBeans.add(next)
            iterator.remove()
        }
    }


    //播放时的消息分发
    fun dispose(next: ActionListBean) {
        LogUtils.e("dispose -- " + next.type)
        // Types 1001 to 1004 share the guide display. Types not listed, such as 1007, are dropped
        // silently.
        when (next.type) {
            1001 -> {
                aiuMsgListNewView.showGuideMsg(next)
            }
            1002 -> {
                aiuMsgListNewView.showGuideMsg(next)
            }
            1003 -> {
                aiuMsgListNewView.showGuideMsg(next)
            }
            1004 -> {
                aiuMsgListNewView.showGuideMsg(next)
            }
            1005 -> {
                aiuMsgListNewView.showClassMsg(next)
            }
            1006 -> {
                aiuMsgListNewView.showSignGuide(next)
            }
            1008 -> {
                aiuMsgListNewView.showClassIntroduce(next)
            }
            1009 -> {
                // A null or empty localUnique lets the message through to the callback. A message
                // with one set is not passed on.
                if (TextUtils.isEmpty(next.localUnique)) {
                    //本地不存的消息才回调出去
                    mAiMsgListEven.onDispatch(next)
                }
            }
        }
    }

    /**
     * 本地操作的消息加入统一管理[本地发生的]
     *
     * @param mAiMsgListBean
     */
    fun addLocalAction(mAiMsgListBean: ActionListBean) {
        // Kept only in historyBeans, so seeks never replay it. It is dispatched at once, whatever
        // the progress.
        historyBeans.add(mAiMsgListBean)
        dispose(mAiMsgListBean)
    }

    fun postAiAnswer(bean: AiAnswerBean?) {
        // Both updates go through the view's post, so they run as a later posted task rather than
        // inline with the caller.
        aiuMsgListNewView.post { aiuMsgListNewView.showAiAnswer(bean) }
    }


    fun postAiSpeakUi(mActionListBean: ActionListBean){
        aiuMsgListNewView.post { aiuMsgListNewView.setAiSpeakUi(mActionListBean) }
    }

    fun getAiuDanmuView(): AiuDanmuView? {
        return aiuMsgListNewView.getAiuDanmuView()
    }


    fun getAiuMsgListNewView(): AiuMsgListNewView {
        return aiuMsgListNewView
    }


    interface AiMsgListEven {
        /**
         * 本地未记录的消息回调
         *
         * @param bean
         */
        fun onDispatch(bean: ActionListBean)
    }
}
