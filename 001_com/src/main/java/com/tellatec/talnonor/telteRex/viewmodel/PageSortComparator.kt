/*
 * Orders PageSortItem values ascending by sort using compareValues, which places nulls first.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.PageSortItem

internal class PageSortComparator : Comparator<PageSortItem> {
    override fun compare(o1: PageSortItem, o2: PageSortItem): Int {
        return compareValues(o1.sort, o2.sort)
    }
}
