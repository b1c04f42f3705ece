package com.sydetra.aiclassroom.live.game;

/**
 * 游戏直播更新的回调通知
 */
public interface GameLiveListener {

    /**
     * 游戏直播状态已更新
     */
    void onGameUpdate();
}
