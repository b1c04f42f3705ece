/*
 * Predicate that keeps goods whose id is a key in the id-to-position map.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.GoodsInfo

private class ContainsGoodsId(private val idSort: Map<Int, Int>) : (GoodsInfo) -> Boolean {
    override fun invoke(goods: GoodsInfo): Boolean = goods.id in idSort
}
