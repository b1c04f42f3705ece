/*
 * Overlay that can be shown or hidden and locked or unlocked.
 */
package com.sydetra.aiclassroom.live.ui.view;

/**
 * 直播间覆盖层抽象接口
 */
public interface LiveOverlayControl {

    void show();

    void hide();

    boolean isLocked();

    void setLocked(boolean locked);
}
