package com.tellatec.uicomponent.widget.dialog

/**
 * 对话框点击事件接口
 */
interface DialogButtonListener {

    /**
     * 积极按钮点击
     * @param dialog 弹框
     */
    fun onPositiveClick(dialog: DBJDialog)

    /**
     * Negative button click. Receives the dialog the click came from.
     */
    fun onNegativeClick(dialog: DBJDialog)
}
