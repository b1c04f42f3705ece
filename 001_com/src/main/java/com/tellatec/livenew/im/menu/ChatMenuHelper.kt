/*
 * Holds the state of one long-press menu across several calls. initMenu sets whether recall is
 * visible and builds a popup on the anchor. updateMenuItems collects the visible items. show
 * rebuilds the popup's menu from those items and opens it. Calls must come in that order, because
 * items keep whatever updateMenuItems last built.
 */
package com.tellatec.livenew.im.menu

import android.view.View
import android.widget.PopupMenu
import com.hyphenate.chat.EMMessage
import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem
import interfaces.ChatMenuItemListener

/** The long-press menu of the user's own chat message: recall, while the message may still be recalled. */
class ChatMenuHelper {
    private val recall = ChatUIKitMenuItem(MENU_RECALL, "撤回", 0)
    private var popup: PopupMenu? = null
    private var listener: ChatMenuItemListener? = null
    private var items = listOf<ChatUIKitMenuItem>()

    /**
     * A single recall item is reused for every message, so its visibility comes from the latest
     * canRecall. With a null anchor there is no popup, and refreshMenu and show do nothing.
     */
    fun initMenu(anchor: View?, message: EMMessage, canRecall: Boolean) {
        recall.isVisible = canRecall
        popup = anchor?.let { PopupMenu(it.context, it) }
    }

    fun updateMenuItems(message: EMMessage) {
        items = listOf(recall).filter { it.isVisible }
    }

    fun setOnMenuItemClickListener(listener: ChatMenuItemListener) {
        this.listener = listener
    }

    /**
     * Clears and refills the menu on each call, so items added earlier are not duplicated. Each
     * item's position in items becomes its menu order.
     */
    fun refreshMenu() {
        val menu = popup?.menu ?: return
        menu.clear()
        items.forEachIndexed { index, item -> menu.add(0, item.menuId, index, item.name) }
        // Maps the clicked menu id back to its item and position. An unknown id gives a null item
        // and a position of -1. With no listener set, the click counts as not handled.
        popup?.setOnMenuItemClickListener { menuItem ->
            val index = items.indexOfFirst { it.menuId == menuItem.itemId }
            listener?.onItemClick(items.getOrNull(index), index) ?: false
        }
    }

    /**
     * The menu is rebuilt before the popup opens, so it reflects the latest updateMenuItems.
     */
    fun show() {
        refreshMenu()
        popup?.show()
    }

    companion object {
        const val MENU_RECALL = 1
    }
}
