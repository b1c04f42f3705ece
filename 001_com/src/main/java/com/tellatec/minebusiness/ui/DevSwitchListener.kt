package com.tellatec.minebusiness.ui

import com.tellatec.minebusiness.data.model.SwitchEnum

/**
 * Reports a toggled switch, with its meaning and list position.
 */
interface DevSwitchListener {

    /**
     * @param switchEnum 开关含义
     * @param isChecked 是否选中
     * @param position 当前操作开关位置
     */
    fun onCheckedChange(switchEnum: SwitchEnum, isChecked: Boolean, position: Int)
}
