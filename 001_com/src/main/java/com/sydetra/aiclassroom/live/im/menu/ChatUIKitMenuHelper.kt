/*
 * Keeps a list of menu items and shows them in a popup anchored to a view. attach() builds a
 * ChatUIKitMenuPopupWindow, and addMenuItem and setItemVisible edit the helper's list. show()
 * copies visible items not yet added into the popup, sorts them, hands them to the adapter, then
 * shows the popup. attach() must come before setOnMenuItemClickListener and show(), which do
 * nothing while popupWindow is null.
 */
package com.sydetra.aiclassroom.live.im.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.sydetra.aiclassroom.live.im.bean.ChatUIKitMenuItem
import com.sydetra.aiclassroom.live.im.menu.ChatUIKitMenuPopupWindow.Companion.sortByOrder
import com.sydetra.component.im.bean.ImMessage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.OnMenuItemClickListener

/**
 * 会话列表右键弹出菜单
 */
open class ChatUIKitMenuHelper {
    var popupWindow: ChatUIKitMenuPopupWindow? = null
    var anchorView: View? = null

    private val menuItemList: MutableList<ChatUIKitMenuItem> by lazy {
        mutableListOf()
    }

    var attached: Boolean = false
    var context: Context? = null

    /**
     * 刷新菜单内容
     */
    fun syncMenuItems() {
        if (menuItemList.isEmpty()) {
            return
        }
        popupWindow?.apply {
            if (menuItemList.isNotEmpty()) {
                // Skipping ids already in itemMap means each menuId enters itemModels at most
                // once, however often show() is called.
                menuItemList.filter {
                    it.menuId !in itemMap
                }.filter {
                    it.isVisible
                }.forEach {
                    itemMap[it.menuId] = it
                    itemModels.add(it)
                }
                // Sorted by order before the adapter sees it, e.g. orders 12, 10, 11 become 10,
                // 11, 12.
                itemModels.sortByOrder()
                adapter.setItems(itemModels)
            }
        }
    }

    fun setItemVisible(menuId: Int, visible: Boolean) {
        menuItemList.forEach {
            if (it.menuId == menuId) {
                it.isVisible = visible
            }
        }
    }

    /**
     * Sets attached even when view is null, but only a non-null view yields a popup and a context.
     * Each call builds a fresh popup with empty item lists, so a listener set on the previous
     * popup is lost.
     */
    fun attach(view: View?, message: ImMessage? = null) {
        anchorView = view
        attached = true
        anchorView?.let {
            context = it.context
            popupWindow = ChatUIKitMenuPopupWindow(context, it, message)
        }
    }

    fun show() {
        syncMenuItems()
        if (attached) {
            if (popupWindow is ChatUIKitMenuPopupWindow) {
                // Runs in a new main-thread scope, so layoutAndShow happens after show() returns.
                CoroutineScope(Dispatchers.Main).launch {
                    (popupWindow as ChatUIKitMenuPopupWindow).layoutAndShow()
                }
            }
        } else {
            if ((popupWindow as Any?) is BottomSheetDialogFragment) {
                anchorView?.let {
                    if (it.context !is Activity) {
                        throw IllegalArgumentException("Context must be Activity")
                    }
                    (popupWindow as DialogFragment).show(
                        (it.context as AppCompatActivity).supportFragmentManager, TAG
                    )
                }?: throw IllegalArgumentException("View is null")
            }
        }
    }

    /** The menu's taps go to listener; set after attach, which makes the popup. */
    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        popupWindow?.itemClickListener = listener
    }

    /**
     * Returns the live list, not a copy; callers such as bindMessage clear it.
     */
    fun getMenuItems(): MutableList<ChatUIKitMenuItem> {
        return menuItemList
    }

    companion object {
        private val TAG = "EaseConvMenuHelper"

        @SuppressLint("RestrictedApi")
        @JvmOverloads
        fun ChatUIKitMenuHelper.addMenuItem(
            menuId: Int,
            name: String,
            iconRes: Int,
            groupId: Int = 0,
            order: Int = menuId,
            showInMorePopup: Boolean = true,
            textColor: Int = -1
        ) {
            // order defaults to menuId, so items sort by id unless a caller passes an order; an
            // item equal to one already listed is not added again.
            val item = ChatUIKitMenuItem(
                menuId = menuId,
                name = name,
                order = order,
                groupId = groupId,
                showInMorePopup = showInMorePopup,
                iconResourceId = iconRes,
                textColor = textColor
            )
            if (!getMenuItems().contains(item)) {
                getMenuItems().add(item)
            }
        }
    }
}
