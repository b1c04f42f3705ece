package com.tellatec.advertisingbusiness

/**
 *  <p>Desc: 底部提示行为监听 点击或者关闭</p>
 */
interface BottomTipActionListener {
    /**
     * 点击底部提示
     */
    fun onAction()

    /**
     * 底部提示关闭
     */
    fun onClose()
}
