/*
 * Holds stacked tip views and is shown only while it has at least one child. addTip makes the
 * container visible, adds the child and can start a coroutine in the context's lifecycle scope.
 * That coroutine removes the tip after a delay and can then resume RtmMessageManager so that the
 * next message is shown. removeTip hides the container again once the last child is gone.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tellatec.livenew.classroom.manager.RtmMessageManager
import app.lifecycle.getLifecycleScopeOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FrameLayoutTipContainerView : FrameLayout {

    init {
        setVisibility(GONE)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 添加提示
     * @param child 子视图
     * @param isAutoCancel 是否自动移除
     * @param isTriggerNext 是否自动触发下一个消息
     * @param autoCancelTime 自动移除时间
     */
    fun addTip(
        child: View,
        isAutoCancel: Boolean = true,
        isTriggerNext: Boolean = true,
        autoCancelTime: Long = 3000
    ) {
        setVisibility(VISIBLE)
        addView(child)
        scheduleDismiss(child, isAutoCancel, isTriggerNext, autoCancelTime)
    }

    /**
     * 移除提示
     */
    fun removeTip(child: View) {
        // A tip that was already removed, for example by hand before its timer ran out, is skipped
        // here, but visibility is still checked again.
        if (indexOfChild(child) != -1) {
            removeView(child)
        }
        if (childCount <= 0) {
            setVisibility(GONE)
        }
    }

    /**
     * 移除指定类型的提示
     * @param viewClass 子视图类型
     */
    fun removeTipOfClass(viewClass: Class<*>): Boolean {
        // Only the first matching child is removed. Returning right away means the index shift
        // caused by the removal does not matter.
        for (i in 0..<childCount) {
            val childAt = getChildAt(i)
            if (viewClass.isInstance(childAt)) {
                removeTip(childAt)
                return true
            }
        }
        return false
    }

    /**
     * 是否包含指定类型的子视图
     * @param viewClass 子视图类型
     */
    fun hasChildOfClass(viewClass: Class<*>): Boolean {
        for (i in 0 until childCount) {
            val childAt = this.getChildAt(i)
            if (viewClass.isInstance(childAt)) {
                return true
            }
        }
        return false
    }

    /**
     * 自动移除提示
     */
    fun scheduleDismiss(
        child: View,
        isAutoCancel: Boolean,
        isTriggerNext: Boolean,
        autoCancelTime: Long
    ) {
        // When auto-cancel is off, the caller must call removeTip, and RtmMessageManager is not
        // resumed here.
        if (isAutoCancel) {
            context.getLifecycleScopeOf().launch {
                delay(autoCancelTime)
                removeTip(child)
                // This runs even if the tip was already removed earlier, because removeTip then
                // does nothing but the resume still happens two seconds later.
                if (isTriggerNext) {
                    delay(2000)//延迟2秒触发下一条消息
                    RtmMessageManager.getInstance().resume()
                }
            }
        }
    }

}
