/*
 * Sort key selector returning each goods item's own sort field.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.GoodsInfo

private object GoodsSortOrder : (GoodsInfo) -> Comparable<*> {
    override fun invoke(goods: GoodsInfo): Comparable<*> = goods.sort
}
