/*
 * Keeps a queue of bottom tips loaded from AdvertisingRepo, where the head is the tip being shown,
 * plus an optional float mark tip that appears after a tip is closed. A close whose next step has
 * an image opens the float mark, and the head tip stays queued until closeFloatMark. Clicks and
 * float-mark closes report analytics from the tip's Report and then pop the queue. Requests are
 * throttled and applied on the Main dispatcher, where an unchanged response is ignored.
 * updateVisibility gives the float mark priority over the bottom tip for a scene.
 */
package com.tellatec.advertisingbusiness

import android.os.SystemClock
import analytics.AnalyticsEvents
import app.core.Logger
import com.tellatec.advertisingbusiness.data.model.BottomTip
import com.tellatec.advertisingbusiness.data.model.Report
import com.tellatec.advertisingbusiness.data.repo.AdvertisingRepo
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  <p>Desc: 底部操作提示管理器</p>
 */
internal object AppBottomTipManager {

    /**
     * There is only one observer; while it is null, every prepare and visibility notification is
     * dropped.
     */
    private var observer: BottomTipObserver? = null

    // tip队列
    private val tipQueue = LinkedList<BottomTip>()
    /**
     * While this is non-null, updateVisibility drives only the float mark, and the bottom tip is
     * left untouched.
     */
    private var floatMarkTip: BottomTip? = null

    private var requesting = false
    /**
     * This is set only after getBottomTips returns, so a request that throws does not start the
     * 3000 ms window.
     */
    private var lastRequestTime = 0L

    fun setObserver(data: BottomTipObserver?) {
        AppBottomTipManager.observer = data
    }

    fun reset() {
        // Hide notifications go out only for parts that were actually showing, and they are sent
        // before the state is cleared.
        if (tipQueue.isNotEmpty()) observer?.onBottomTipVisibleChange(null, false)
        if (floatMarkTip != null) observer?.onFloatMarkVisibleChange(null, false)
        tipQueue.clear()
        floatMarkTip = null
    }

    /**
     * 底部操作提示点击
     */
    fun onTipClick() {
        // The head tip's report is logged before showNextTip pops it.
        reportTip(tipQueue.peek()?.report)
        // 显示下一个要展示的底部提示
        showNextTip()
    }

    /**
     * 底部操作提示关闭被点击
     */
    fun onCloseClick() {
        // 队首是当前显示的底部提示
        tipQueue.peek()?.let { tip ->
            Logger.d("AppBottomTips", "点击底部提示关闭按钮")
            // 查询是否需要展示悬浮框
            val nextStep = tip.closeNextStep
            // A null nextStep makes isNullOrEmpty true, so that case goes to showNextTip.
            if (nextStep?.imageUrl.isNullOrEmpty().not()) {
                Logger.d("AppBottomTips", "显示下一步的悬浮框，nextStepRouter=${nextStep?.router}")
                floatMarkTip = tip
                observer?.onFloatMarkViewPrepare(tip)
                observer?.onFloatMarkVisibleChange(tip, true)
            } else {
                Logger.d("AppBottomTips", "显示下一个要展示的底部提示")
                showNextTip()
            }
        }
    }

    /**
     * 悬浮框关闭
     */
    fun closeFloatMark(scene: String) {
        reportTip(floatMarkTip?.report)
        // 显示下一个要展示的底部提示
        floatMarkTip = null
        showNextTip()
    }


    /**
     * 判断服务端返回的底部提示内容是否更新
     */
    private fun isTipsUnchanged(newTips: List<BottomTip>?): Boolean {
        // An empty queue with a null or empty response counts as unchanged.
        if (tipQueue.isEmpty() && newTips.isNullOrEmpty()) {
            Logger.d("AppBottomTips", "bottomTips 数据一致，无需刷新UI")
            return true
        }
        // The lists are compared element by element in order, using BottomTip equality.
        if (newTips != null && tipQueue == LinkedList(newTips)) {
            Logger.d("AppBottomTips", "bottomTips 数据一致，无需刷新UI")
            return true
        }
        return false
    }

    /**
     * 更新底部提示和悬浮框的UI可见状态
     */
    fun updateVisibility(scene: String) {
        if (tipQueue.isEmpty() && floatMarkTip == null) return
        // 悬浮框优先
        floatMarkTip?.let {
            // This returns even when the scene doesn't match, so the bottom tip is never shown
            // while a float mark exists.
            observer?.onFloatMarkVisibleChange(it, it.scenes?.contains(scene) == true)
            return
        }
        // 判断下个要展示的底部提示
        tipQueue.peek()?.let {
            if (it.scenes?.contains(scene) == true) {
                // floatMarkTip is null on this path, so the observer receives null data.
                observer?.onBottomTipVisibleChange(floatMarkTip, true)
                return
            }
        }
        observer?.onBottomTipVisibleChange(floatMarkTip, false)
    }

    /**
     * Only the head tip's scenes are checked.
     */
    fun hasTipForScene(scene: String) =
        tipQueue.peek()?.scenes?.contains(scene) == true

    fun requestBottomTips() {
        if (requesting) {
            return
        }
        // For example, if elapsedRealtime is 10000 and the last response came at 8000, 2000 <
        // 3000, so the request is skipped.
        if (SystemClock.elapsedRealtime() - lastRequestTime < 3000L) {
            return
        }
        requesting = true
        GlobalScope.launch {
            try {
                val response = AdvertisingRepo.getBottomTips()
                lastRequestTime = SystemClock.elapsedRealtime()
                withContext(Dispatchers.Main) {
                    // When nothing changed, the current queue and float mark are kept and only the
                    // flag is cleared.
                    if (isTipsUnchanged(response?.tips)) {
                        requesting = false
                        return@withContext
                    }
                    if (tipQueue.isNotEmpty()) {
                        // 清空前一个队列的内容
                        tipQueue.clear()
                    }
                    response?.tips?.let {
                        tipQueue.addAll(it)
                    }
                    requesting = false
                    // A new tip set discards the float mark, and the observer is prepared with the
                    // new head, or null if the response had no tips.
                    floatMarkTip = null
                    observer?.onBottomTipViewPrepare(tipQueue.peek())
                    // 有新的底部提示要展示，就隐藏悬浮框
                    observer?.onFloatMarkVisibleChange(null, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Clearing the flag on any exception lets later calls request again.
                requesting = false
            }
        }
    }

    // 显示下一个要展示的底部提示
    private fun showNextTip() {
        if (tipQueue.isNotEmpty()) {
            // The shown head is dropped; an empty queue is left as it is.
            tipQueue.pop()
        }
        if (tipQueue.isNotEmpty()) {
            observer?.onBottomTipViewPrepare(tipQueue.first)
        } else {
            // When the queue runs out, the observer gets no notification here.
            Logger.d("AppBottomTips", "没有要展示的底部提示了~")
        }
    }

    private fun reportTip(report: Report?) {
        report ?: return
        val eventName = report.reportEvent
        if (eventName.isNullOrEmpty()) return
        // 获取点击类型，获取不到 不做上报
        val clickType = report.reportClickType
        // Nothing is logged without both an event name and a click type; a null click title is
        // sent as an empty string.
        if (clickType.isNullOrEmpty()) return
        val params = mapOf(clickType to (report.reportClickTitle ?: ""))
        AnalyticsEvents.logEventWithParams(eventName, params)
    }

}
