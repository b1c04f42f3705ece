/*
 * Keeps a chat message RecyclerView's data and scroll position in step. Message adds, in-place
 * flag updates and lookups change the adapter's list, then go through scrollToPosition, which
 * posts a check that can align the last row with the bottom edge when the content overflows. A
 * layout-change listener set up in init reacts to height changes: while stickToBottom holds it
 * smooth-scrolls to the end, otherwise it shifts by the bottom delta and records or restores an
 * anchor row and offset. Most data updates run as coroutines in the lifecycle scope from
 * getLifecycleScopeOf, and scrolls are posted so they run after pending layout.
 */
package com.sydetra.aiclassroom.live.im.controllers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.getLifecycleScopeOf
import chat.ui.ChatMessageAdapter
import com.sydetra.aiclassroom.live.im.enums.ChatUIKitLoadDataType
import com.sydetra.component.im.bean.ImMessage
import kotlinx.coroutines.launch

class ChatUIKitMessageListScrollAndDataController(
    val rvList: RecyclerView,
    var adapter: ChatMessageAdapter,
    private val context: Context
) {
    val scrollEnabled: Boolean = true
    // 是否跟随底部滚动
    var stickToBottom = true
    /**
     * 0 means no height has been seen yet; the first bottom change seeds it with the current
     * height, so that event does not count as a resize.
     */
    private var lastHeight = 0
    /**
     * Set when the bottom edge moves up while not sticking, and read when it moves back down;
     * NO_POSITION until then, which finds no view and falls back to the delta scroll.
     */
    private var anchorPosition = RecyclerView.NO_POSITION
    /**
     * The anchor row's top relative to the list bottom at the time it was recorded, so usually
     * negative.
     */
    private var anchorOffset = 0
    private val loadDataType: ChatUIKitLoadDataType = ChatUIKitLoadDataType.LOCAL

    fun scrollToPosition(position: Int) {
        // Out-of-range positions, including -1 from an empty adapter, are dropped before anything
        // is posted.
        if (position < 0 || position >= adapter.itemCount) return
        // Posting runs the scroll after the current layout pass, so itemCount and child views
        // reflect a just-added item.
        rvList.post {
            scrollToPositionWithCheck(position)
        }
    }

    private fun scrollToPositionWithCheck(position: Int) {
        // Targeting the last row while the list cannot scroll further down needs no scroll at all.
        if (position == adapter.itemCount - 1 && !rvList.canScrollVertically(1)) {
            return
        }
        val layout = rvList.layoutManager
        if (layout is LinearLayoutManager) {
            // Offset 0 puts the row at the top of the viewport; for the last row,
            // alignItemToBottom may then move it to the bottom edge.
            layout.scrollToPositionWithOffset(position, 0)
            alignItemToBottom(position, layout)
        }
    }

    private fun alignItemToBottom(position: Int, layout: LinearLayoutManager) {
        if (position < 0 || position >= adapter.itemCount) return
        if (!rvList.canScrollVertically(1)) return
        // Only the last row is realigned, and only when visible children are taller than the list;
        // otherwise top alignment stands.
        if (position == adapter.itemCount - 1 && isContentOverflowing()) {
            rvList.post {
                alignItemToBottomOffset(layout, position)
            }
        }
    }

    /**
     * isScroll is nullable: only an explicit true forces the scroll, while null or false leave it
     * to stickToBottom.
     */
    fun addMessage(message: ImMessage?, isScroll: Boolean?=true){
        if(message == null) return
        context.getLifecycleScopeOf().launch {
            adapter.addItem(message)
            adapter.notifyDataSetChanged()
            if (stickToBottom || isScroll == true) {
                // itemCount is read after addItem, so the target is the new message's row.
                scrollToPosition(this@ChatUIKitMessageListScrollAndDataController.adapter.itemCount - 1)
            }
        }
    }
    
    /**
     * 更新收藏消息状态
     * @param messageId 消息ID
     */
    fun updateFavorMessage(messageId: String) {
        context.getLifecycleScopeOf().launch {
            // Every row with a matching id is replaced by a copy whose ext map carries the flag,
            // and only that row is rebound.
            val items = adapter.getItems()
            items?.let {
                for (i in it.indices) {
                    if (it[i].id == messageId) {
                        it[i] = it[i].copy(ext = it[i].ext.toMutableMap().apply {
                            put("is_favor", if (true) 1 else 0)
                        })
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }
    
    /**
     * 更新墙消息状态
     * @param messageId 消息ID
     * @param wallState 是否上墙
     */
    fun updateWallMessage(messageId: String, wallState: Boolean) {
        context.getLifecycleScopeOf().launch {
            val items = adapter.getItems()
            items?.let {
                for (i in it.indices) {
                    if (it[i].id == messageId) {
                        it[i] = it[i].copy(ext = it[i].ext.toMutableMap().apply {
                            put("is_wall", if (wallState) 1 else 0)
                        })
                        adapter.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /** Scrolls to the last row holding this message id, if the list has it. */
    fun locateMessage(messageId: String) {
        locateMessageWithFlag(messageId, false)
    }

    /** As locateMessage; with showFlag the row is highlighted once (ChatMessageAdapter.highlightPosition). */
    fun locateMessageWithFlag(messageId: String, showFlag: Boolean) {
        // indexOfLast picks the newest row when ids repeat; a null item list counts as not found.
        val position = adapter.getItems()?.indexOfLast { it.id == messageId } ?: -1
        if (position == -1) return
        if (showFlag) {
            // The highlight index is set before notifyItemChanged so the rebind sees it.
            adapter.highlightPosition = position
            adapter.notifyItemChanged(position)
        }
        scrollToPosition(position)
    }

    /**
     * Sums the heights of attached children only and returns at the first sum above the list
     * height; with a 1000 px list and rows 400, 400, 300 it returns true on the third row.
     */
    private fun isContentOverflowing(): Boolean {
        var totalHeight = 0
        for (i in 0 until rvList.childCount) {
            totalHeight += rvList.getChildAt(i).height
            if (rvList.height < totalHeight) return true
        }
        return false
    }

    private fun smoothScrollToBottom() {
        context.getLifecycleScopeOf().launch {
            if (stickToBottom && scrollEnabled) {
                rvList.post {
                    val itemCount = adapter.itemCount
                    // itemCount and canScrollVertically are read inside the posted block, so they
                    // reflect layout at run time, not at launch.
                    if (!rvList.canScrollVertically(1)) return@post
                    val scrollToPosition = itemCount - 1
                    rvList.smoothScrollToPosition(scrollToPosition)
                }
            }
        }
    }

    private fun alignItemToBottomOffset(
        layout: LinearLayoutManager,
        position: Int
    ) {
        // The gap between last and first visible positions is used as the child index of the last
        // visible row; with first 5 and last 9 it reads child 4.
        val childCount =
            layout.findLastVisibleItemPosition() - layout.findFirstVisibleItemPosition()
        if (rvList.childCount > childCount) {
            val child = rvList.getChildAt(childCount)
            val childBottom = child.bottom
            // With the row's top at 0 from the earlier scroll, a 1000 px list and a row bottom at
            // 300 give offset 700, putting the row's bottom on the list bottom.
            layout.scrollToPositionWithOffset(position, rvList.height - childBottom)
        }
    }

    init {
        rvList.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (bottom != oldBottom) {
                val newHeight = rvList.height
                if (lastHeight == 0) {
                    lastHeight = newHeight
                }
                
                if (lastHeight != newHeight) {
                    // Sticking needs items, room to scroll down, a load type other than SEARCH,
                    // scrolling enabled and stickToBottom.
                    if (adapter.getItems()?.isNotEmpty() == true && rvList.canScrollVertically(1) && loadDataType != ChatUIKitLoadDataType.SEARCH && scrollEnabled && stickToBottom) {
                        smoothScrollToBottom()
                    } else {
                        if (!stickToBottom) {
                            // 如果不是跟随底部滚动，则根据列表底部变化调整滚动位置
                            val delta = oldBottom - bottom
                            val layoutManager = rvList.layoutManager as? LinearLayoutManager
                            if (layoutManager != null) {
                                if (delta > 0) {
                                    // 列表底部上移，向上滚动以保持可见内容
                                    rvList.scrollBy(0, delta)
                                    // 计算新的锚点位置
                                    val lastVisible = layoutManager.findLastVisibleItemPosition()
                                    anchorPosition = lastVisible
                                    val view = layoutManager.findViewByPosition(lastVisible)
                                    view?.let {
                                        // With the row top at 1100 and bottom 1200, the stored
                                        // offset is -100.
                                        anchorOffset = it.top - bottom
                                    }
                                } else {
                                    // 列表底部下移，按锚点恢复可见内容
                                    val view = layoutManager.findViewByPosition(anchorPosition)
                                    view?.let {
                                        // 按记录的锚点偏移滚动
                                        val targetTop = it.top - bottom - anchorOffset
                                        rvList.scrollBy(0, targetTop)
                                    } ?: run {
                                        // 如果找不到锚点视图，则按底部变化量滚动
                                        rvList.scrollBy(0, delta)
                                    }
                                }
                            }
                        }
                    }
                }
                // Updated on every bottom change, so the next comparison is against this height.
                lastHeight = newHeight
            }
        }
    }

    /**
     * Replaces the newest row with the same id and rebinds it with payload 0; an unknown id
     * changes nothing.
     */
    private fun refreshMessage(message: ImMessage){
        context.getLifecycleScopeOf().launch {
            val selectPosition = adapter.getItems()?.indexOfLast {
                it.id == message.id
            }?:-1
            if(selectPosition != -1) {
                adapter.setItem(selectPosition, message)
                adapter.notifyItemChanged(selectPosition,0)
            }
        }
    }

    private fun refreshMessages(messages: List<ImMessage>){
        context.getLifecycleScopeOf().launch {
            // toMutableList hands the adapter a new list, so later changes to the caller's list do
            // not reach it.
            adapter.setItems(messages.toMutableList())
        }
    }

    /**
     * With isRefresh the scroll happens only while sticking and enabled; otherwise the last row is
     * always requested, and an empty list yields -1, which scrollToPosition drops.
     */
    fun scrollToBottom(isRefresh: Boolean = false) {
        context.getLifecycleScopeOf().launch {
            if (isRefresh) {
                if (stickToBottom && scrollEnabled) {
                    scrollToPosition(adapter.itemCount - 1)
                }
            } else {
                scrollToPosition(adapter.itemCount - 1)
            }
        }
    }
}
