/*
 * A frame that hosts one OperationStateView. init creates it, passes it the horizontal-gesture
 * flag and adds it as a child, and the getter exposes it for further setup.
 */
package com.sydetra.component.player.ui.control

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ReplayControlView @JvmOverloads constructor(private var mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(mContext, attrs, defStyleAttr) {

    private var operationStateView: OperationStateView? = null

    /**
     * 初始化视图
     * @param disableHorizontal 是否可以关闭左右滑动
     */
    fun init(disableHorizontal:Boolean){
        //手势事件
        operationStateView = OperationStateView(mContext)
        operationStateView!!.init(disableHorizontal)
        addView(operationStateView)
    }

    /**
     * 获取控制视图
     */
    fun getOperationStateView():OperationStateView? {
        return operationStateView
    }

    fun setOperationStateView(operationStateView: OperationStateView?) {
        // Only swaps the stored reference; the view is neither added to nor removed from this
        // frame.
        this.operationStateView = operationStateView
    }
}
