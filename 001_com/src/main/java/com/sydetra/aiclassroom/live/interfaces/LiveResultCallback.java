package com.sydetra.aiclassroom.live.interfaces;

/**
 * The enter and exit results each carry a code and a message.
 */
public interface LiveResultCallback {

    /**
     * 进入结果
     * @param code 进入结果码
     * @param message 进入结果消息
     */
    void onEnterResult(int code, String message);

    /**
     * 退出结果
     * @param code 退出结果码
     * @param message 退出结果消息
     */
    void onExitResult(int code, String message);
}
