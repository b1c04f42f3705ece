package com.tellatec.diacrisisbusiness.setting.ui

/**
 * Callback for cell taps. Row and column are the cell's coordinates, not a flat index.
 */
interface OnRangeItemClickListener {

    /**
     * 单元格点击回调
     *
     * @param row 行坐标
     * @param column 列坐标
     */
    fun onItemClick(row: Int, column: Int)

}
