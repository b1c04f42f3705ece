/*
 * Page states, each carrying an integer value from 1 to 3.
 */
package com.tellatec.talnonor.telteRex.bean

enum class PageState(val value: Int) {
    onPre(1),
    onShow(2),
    onHide(3)
}
