/*
 * Callback interface that reports a clicked item by its position.
 */
package com.tellatec.videobusiness.ui

interface ItemClickListener {
    fun onItemClick(position: Int)
}
