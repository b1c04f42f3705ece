/*
 * Callback that receives the adapter position of a tapped item.
 */
package com.tellatec.albumbusiness.ui

interface OnItemClickListener {
    fun onItemClick(position: Int)
}
