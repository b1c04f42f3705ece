/*
 * Pairs a page number with its sort position; both default to 0.
 */
package com.tellatec.talnonor.telteRex.bean

data class PageSortItem(
    var page_no: Int = 0,
    var sort: Int = 0
)
