/*
 * Holds two enums naming a menu's orientation and its item gravity.
 */
package com.sydetra.aiclassroom.live.im.menu

/**
 * 聊天菜单item的view
 */
class ChatUIKitMenuItemView {
    enum class MenuOrientation {
        HORIZONTAL,
        VERTICAL
    }

    enum class MenuGravity {
        CENTER,
        LEFT,
        RIGHT
    }

}
