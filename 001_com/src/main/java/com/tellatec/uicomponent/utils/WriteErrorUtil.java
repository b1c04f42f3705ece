/*
 * Saves player error text to NetworkErrorSaveUtil under its configured log key, either
 * synchronously or on a new thread.
 */
package com.tellatec.uicomponent.utils;

import component.net.util.NetworkErrorSaveUtil;

/**
 * 写入播放器错误日志
 */
public class WriteErrorUtil {

    public static void writeLog(String content){
        String logKey = NetworkErrorSaveUtil.getInstance().getConfig().getLogKey();
        NetworkErrorSaveUtil.getInstance().saveLog(logKey, "腾讯播放器错误日志" + "\n" +  content);
    }

    public static void writeLogAsync(String content){
        // Each call starts its own thread, so the order of async writes is not guaranteed.
        new Thread(() -> writeLog(content)).start();
    }
}
