/*
 * Callback that receives a view's new and previous scroll offsets.
 */
package com.tellatec.webservice.view

interface ScrollChanged {
    fun onScrollChanged(scrollX: Int, scrollY: Int, lastX: Int, lastY: Int)
}
