package com.sydetra.aiclassroom.live.im.menu;

/**
 * 菜单消失的回调
 */
public interface MenuDismissListener {

    /**
     * 菜单消失处理
     */
    void onDismiss();
}
