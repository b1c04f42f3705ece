/*
 * Sort key giving each goods its mapped position; unmapped ids get Int.MAX_VALUE, sorting last
 * ascending.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.GoodsInfo

private class GoodsIdOrder(private val idSort: Map<Int, Int>) : (GoodsInfo) -> Comparable<*> {
    override fun invoke(goods: GoodsInfo): Comparable<*> = idSort[goods.id] ?: Int.MAX_VALUE
}
