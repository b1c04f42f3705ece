package com.sydetra.aiclassroom.live.manager;

import com.sydetra.aiclassroom.live.enums.DefinitionState;
import com.sydetra.aiclassroom.live.enums.LineState;

/**
 * 直播状态回调接口
 */
public interface StateChangeListener {
    /**
     * 屏幕状态改变
     * @param before 变化前状态
     * @param current 变化后状态
     */
    void onScreenStateChanged(PlayerScreenState before, PlayerScreenState current);

    /**
     * 清晰度改变
     * @param before 变化前清晰度
     * @param current 变化后清晰度
     */
    void onDefinitionChanged(DefinitionState before, DefinitionState current);

    /**
     * 线路改变
     * @param before 变化前线路
     * @param current 变化后线路
     */
    void onLineChanged(LineState before, LineState current);
}
