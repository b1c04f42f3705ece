package com.tellatec.videobusiness.data.model

/**
 * The square around a board intersection, in view pixels, inside which a touch counts as a drop
 * on that point (WeiQiView.getBufferPosition).
 */
data class BufferPosition(val left: Int, val top: Int, val right: Int, val bottom: Int)
