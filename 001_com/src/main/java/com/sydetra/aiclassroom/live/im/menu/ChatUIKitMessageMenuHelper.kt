/*
 * Rebuilds the message menu for one message. bindMessage empties the helper's list and the popup's
 * items. It then adds one item per entry of actionIds, using the title and icon at the same index,
 * hides all items and re-shows chosen ids. It needs a context, set by attach(), or every entry is
 * skipped; show() later copies the visible items into the popup.
 */
package com.sydetra.aiclassroom.live.im.menu

import com.sydetra.aiclassroom.R
import com.sydetra.component.im.bean.ImMessage
import com.hyphenate.chat.EMTextMessageBody

/**
 * 消息弹出菜单
 */
class ChatUIKitMessageMenuHelper : ChatUIKitMenuHelper() {
    var message: ImMessage? = null

    fun bindMessage(message: ImMessage?) {
        this.message = message
        // Clearing itemMap too is needed: syncMenuItems skips ids already in it, so the new items
        // would never reach the popup.
        getMenuItems().clear()
        popupWindow?.itemModels?.clear()
        popupWindow?.itemMap?.clear()
        popupWindow?.adapter?.notifyDataSetChanged()
        for (index in actionIds.indices) {
            var name = ""
            var icon = 0
            when (actionIds[index]) {
                R.id.action_chat_translation -> {
                    context?.apply {
                        // The title switches to the hide text when a text body's translation list
                        // is non-empty. If ext holds the status key, its Boolean value decides
                        // instead, falling back to that count when the value isn't a Boolean.
                        val hasHide = message?.ext?.keys?.contains("chat_uikit_translation_status")
                        val isVisible = message.let {
                            if (it?.body is EMTextMessageBody) {
                                val body = it.body as EMTextMessageBody
                                val translations = body.translations
                                val showTransMsg = if (hasHide != null && hasHide) {
                                    (it.ext?.get("chat_uikit_translation_status") as? Boolean) ?: (translations.size > 0)
                                } else {
                                    translations.size > 0
                                }
                                showTransMsg
                            } else {
                                false
                            }
                        }
                        name = if (isVisible) getString(R.string.uikit_action_hide_translation) else getString(titleIds[index])
                        icon = iconIds[index]

                    } ?: continue
                }
                else -> {
                    context?.apply {
                        name = getString(titleIds[index])
                        icon = iconIds[index]
                    } ?: continue
                }
            }
            // order is 10 plus the index, so the menu follows the order of actionIds.
            addMenuItem(actionIds[index], name, icon,order = ChatUIKitMenuPopupWindow.baseValue + index)
        }
        this.message?.let { message ->
            message.type
            // Runs only for a non-null message: every item is hidden, then the ids set true below
            // are shown; ids with no item in the list change nothing.
            getMenuItems().forEach {
                it.isVisible = false
            }
            setItemVisible(R.id.action_chat_delete, true)
            setItemVisible(R.id.action_chat_report, true)
            setItemVisible(R.id.action_chat_recall, false)
            setItemVisible(R.id.action_chat_thread, false)
            setItemVisible(R.id.action_chat_reply, true)
            setItemVisible(R.id.action_chat_select, true)
            setItemVisible(R.id.action_chat_translation, true)
            setItemVisible(R.id.action_chat_forward, true)
            setItemVisible(R.id.action_chat_multi_select, true)
        }
        popupWindow?.dismissListener = object : MenuDismissListener {
            override fun onDismiss() {
            }
        }
    }


    companion object {
        val actionIds = intArrayOf(
            R.id.action_chat_reply,
        )

        val titleIds = intArrayOf(
            R.string.uikit_action_reply,
            )

        val iconIds = intArrayOf(
            R.drawable.ds_uikit_chat_item_menu_unsent,
        )

    }
}
