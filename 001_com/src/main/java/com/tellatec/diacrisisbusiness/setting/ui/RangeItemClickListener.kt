package com.tellatec.diacrisisbusiness.setting.ui

/**
 * type 0 is the tick area and 1 the buy label.
 */
interface RangeItemClickListener {
    /**
     *@param type 0 勾选，1 购买
     */
    fun onItemClick(type: Int, position: Int)
}
