/*
 * Receives notifications from AppBottomTipManager: prepare calls bind a tip to its view,
 * visibility calls show or hide it, and data may be null.
 */
package com.tellatec.advertisingbusiness

import com.tellatec.advertisingbusiness.data.model.BottomTip

/**
 *  <p>Desc: 底部操作提示更新相关监听 主要用于通知UI更新</p>
 */
interface BottomTipObserver {
    fun onBottomTipViewPrepare(data: BottomTip?)
    fun onFloatMarkViewPrepare(data: BottomTip?)

    fun onBottomTipVisibleChange(data: BottomTip?, visible: Boolean)
    fun onFloatMarkVisibleChange(data: BottomTip?, visible: Boolean)
}
