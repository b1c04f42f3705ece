/*
 * Schedules timed AI classroom actions against video playback and hands each due one either to a
 * message-list view or to a callback. Actions wait in queuedActions until playback reaches their
 * start_time, then move to pendingActions. advanceTo handles forward playback. rewindTo and
 * rollback put everything back in the queue and replay the walk for the new time, re-showing only
 * answer cards in progress or actions that start exactly there. dispatchAction routes by type, and
 * every view-facing method goes to the single view built in init.
 */
package app.aiu.message

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import app.core.Logger
import com.alibaba.fastjson.JSON
import com.tellatec.videobusiness.aiu.aiumsg.AiuMsgListNewView
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import com.tellatec.videobusiness.aiu.view.AiuDanmuView

class AiuMessageDispatcher(
    private val context: Context,
    private val width: Int,
    private val videoWidth: Int,
    private val blackEdgeWidth: Int,
    private val lifecycle: Lifecycle,
    private val mAiMsgListEven: AiMessageCallback
) {
    /**
     * Last time given to advanceTo. seek compares against it to choose between rewindTo and
     * rollback, and no other method updates it.
     */
    private var currentTime: Long = 0
    /**
     * Actions passed to insertAction, kept apart from the timed queue.
     */
    private val triggeredActions: MutableList<ActionListBean> = mutableListOf()
    /**
     * Actions whose start_time has been reached, in the order they were processed. rewindTo and
     * rollback put them back in front of queuedActions.
     */
    private val pendingActions: MutableList<ActionListBean> = mutableListOf()
    /**
     * Actions not yet reached. Each walk stops at the first entry that starts after the given
     * time, so only a leading run is handled. The list must be sorted by start_time for every due
     * action to fire.
     */
    private val queuedActions: MutableList<ActionListBean> = mutableListOf()

    private lateinit var mAiuMsgListNewView: AiuMsgListNewView

    init {
        createView()
    }

    /**
     * actions 时间范围之间触发事件
     */
    fun advanceTo(time: Long) {
        Logger.e("addadd $time")
        currentTime = time
        // 遍历上次播放后插入进的数据
        val waitIterator = queuedActions.iterator()
        while (waitIterator.hasNext()) {
            val action = waitIterator.next()
            // Example: start_times 10, 20 and 30 with time 25 dispatch the first two and leave 30
            // queued.
            if (time < action.start_time) {
                break
            }
            pendingActions.add(action)
            waitIterator.remove()

            // Marks the action as reached by forward playback rather than by a seek, stamped with
            // the current progress.
            action.seek = false
            action.videoProgress = time
            dispatchAction(action)
        }
    }

    fun rewindTo(time: Long) {
        // 扩展时间范围成回溯时间之前的
        queuedActions.addAll(0, pendingActions)
        pendingActions.clear()

        val waitIterator = queuedActions.iterator()
        while (waitIterator.hasNext()) {
            val action = waitIterator.next()
            if (time < action.start_time) {
                break
            }
            Logger.e("remove -- addAll -- $time")

            if (action.type == ActionListBean.AI_CLASS_MSG) {
                Logger.e("remove   addAll -- AI_CLASS_MSG -- $time")
                // The lower bound is strict. With start 10 and end 20, time 15 re-shows the card
                // with seek=true and progress 15. Time 10 or 21 moves it on without dispatching.
                if (time > action.start_time && time <= action.end_time) {
                    Logger.e("remove  addAll -- AI_CLASS_MSG -- " + action.start_time + " -- " + action.end_time)
                    // 拖动当前有答题消息内，重新设置进度，展示消息卡片
                    action.seek = true
                    action.videoProgress = time
                    dispatchAction(action)
                }
            } else {
                // Other types fire only on an exact start match, so a seek that lands past their
                // start skips them.
                if (time == action.start_time) {
                    // 广播信息ai_card
                    dispatchAction(action)
                }
            }

            // Every due action is marked not animated and counted as passed, whether or not it was
            // dispatched.
            action.isAnimation = false
            pendingActions.add(action)
            waitIterator.remove()
        }
    }

    fun dispatchAction(mActionListBean: ActionListBean) {
        Logger.e("dispose -- ${mActionListBean.type}")
        when (mActionListBean.type) {
            1001, 1002, 1003, 1004 -> {
                mAiuMsgListNewView.showTeacherCard(mActionListBean)
            }

            1005 -> {
                mAiuMsgListNewView.pushDanmuItem(mActionListBean)
            }

            1006 -> {
                mAiuMsgListNewView.pushDanmuReplay(mActionListBean)
            }

            1008 -> {
                mAiuMsgListNewView.pushDanmuNotice(mActionListBean)
            }

            ActionListBean.AI_CLASS_MSG -> {
                // TextUtils.isEmpty is true for null as well, so only actions with no localUnique
                // reach the callback.
                if (TextUtils.isEmpty(mActionListBean.localUnique)) {
                    mAiMsgListEven.onAction(mActionListBean)
                }
            }
        }
    }

    /**
     * 提供外部调用，便于提前做资源预加载
     */
    fun extractVideoUrls(mAiMsgListBeans: List<ActionListBean>): MutableList<String> {
        // For every AI_CLASS_MSG action, collects each option's video_url and then the default
        // one, in input order with duplicates kept. Other types are skipped without parsing their
        // content.
        val videoUrls: MutableList<String> = ArrayList()
        for (bean in mAiMsgListBeans) {
            if (bean.type != ActionListBean.AI_CLASS_MSG) {
                continue
            }
            val optionListBean: OptionListBean =
                JSON.parseObject(bean.content, OptionListBean::class.java)
            for (optionBean in optionListBean.option_list) {
                val video_url = optionBean.video_url
                videoUrls.add(video_url)
            }
            //最后的视频
            if (optionListBean.isExistDefaultVideoUrl()) {
                val default_video_url = optionListBean.default_video_url
                videoUrls.add(default_video_url)
            }
        }
        return videoUrls
    }

    fun addActions(mAiMsgListBeans: List<ActionListBean>, startDuration: Long) {
        queuedActions.addAll(mAiMsgListBeans)
        // Zero means starting from the beginning. Any other start replays the queue up to that
        // point through rewindTo.
        if (startDuration != 0L) {
            rewindTo(startDuration)
        }
    }

    fun seek(time: Long) {
        // currentTime comes only from advanceTo, so the direction is judged against the last
        // forward tick, not the last seek.
        if (time >= currentTime) {
            rewindTo(time)
        } else {
            rollback(time)
        }
    }

    fun rollback(time: Long) {
        // Unlike rewindTo, this returns at once when nothing has been passed yet, leaving the
        // queue untouched.
        if (pendingActions.size < 1) {
            return
        }
        // 扩展时间范围成回溯时间之前的
        queuedActions.addAll(0, pendingActions)
        pendingActions.clear()

        val waitIterator = queuedActions.iterator()
        while (waitIterator.hasNext()) {
            val action = waitIterator.next()
            if (time < action.start_time) {
                break
            }
            Logger.e("removeAll -- $time")

            if (action.type == ActionListBean.AI_CLASS_MSG) {
                Logger.e("removeAll -- AI_CLASS_MSG -- $time")
                if (time > action.start_time && time <= action.end_time) {
                    Logger.e("removeAll -- AI_CLASS_MSG -- " + action.start_time + " -- " + action.end_time)
                    // 拖动当前有答题消息内，重新设置进度，展示消息卡片
                    action.seek = true
                    action.videoProgress = time
                    dispatchAction(action)
                }
            } else {
                if (time == action.start_time) {
                    // 广播信息ai_card
                    dispatchAction(action)
                }
            }

            action.isAnimation = false
            pendingActions.add(action)
            waitIterator.remove()
        }
    }

    fun insertAction(mAiMsgListBean: ActionListBean) {
        // Dispatched at once, regardless of playback time, and kept out of the queued and pending
        // lists.
        triggeredActions.add(mAiMsgListBean)
        dispatchAction(mAiMsgListBean)
    }

    fun setIds(uid: String, courseId: String, lessonId: String) {
        mAiuMsgListNewView.uid = uid
        mAiuMsgListNewView.courseId = courseId
        mAiuMsgListNewView.lessonId = lessonId
    }

    fun showAiAnswer(mAiAnswerBean: AiAnswerBean?) {
        // post runs the update on the view's UI thread, so these two methods can be called from
        // any thread.
        mAiuMsgListNewView.post {
            mAiuMsgListNewView.updateAnswer(mAiAnswerBean)
        }
    }

    fun showAiSpeak(mActionListBean: ActionListBean) {
        mAiuMsgListNewView.post {
            mAiuMsgListNewView.setAiSpeakUi(mActionListBean)
        }
    }

    val danmuView: AiuDanmuView
        get() = mAiuMsgListNewView.danmuView!!

    fun getAiuMsgListView(): AiuMsgListNewView {
        return mAiuMsgListNewView
    }

    fun createView() {
        mAiuMsgListNewView = AiuMsgListNewView(context, width, videoWidth, blackEdgeWidth, lifecycle)
    }

    fun pauseView() {
        mAiuMsgListNewView.releaseTimers()
    }

    fun destroyView() {
        mAiuMsgListNewView.onPauseDanmu()
    }

    fun resumeView() {
        mAiuMsgListNewView.onResumeDanmu()
    }

    fun setOnlineUser(mOnLineUserBean: OnLineUserBean) {
        mAiuMsgListNewView.setAiuPersonBean(mOnLineUserBean)
    }

    interface AiMessageCallback {
        fun onAction(mActionsBean: ActionListBean)
    }
}
