package com.sydetra.aiclassroom.live.im.bean

/**
 * One entry of a message's long-press menu (ChatUIKitMenuHelper.addMenuItem): its id, shown name,
 * sort order, icon and text colour (-1 keeps the layout's).
 */
data class ChatUIKitMenuItem(
    val menuId: Int,
    val name: String,
    val order: Int,
    val groupId: Int = 0,
    val showInMorePopup: Boolean = true,
    val iconResourceId: Int = 0,
    val textColor: Int = -1
) {
    var isVisible: Boolean = true
}
