package com.sydetra.aiclassroom.live.im.voice;

/**
 * 音频录制的信息
 */
public interface VoiceRecordListener {
    /**
     * 录音开始
     */
    void onRecordStart();

    /**
     * 录音完成 传入录音文件路径和识别结果
     * @param duration 录音时长
     * @param filePath 录音文件路径
     * @param recognizedText 语音识别文字
     */
    void onRecordComplete(int duration, String filePath, String recognizedText);

    /**
     * 录音出错
     * @param errorMessage 错误信息
     */
    void onRecordError(String errorMessage);

    /**
     * 录音超时
     */
    void onRecordTimeout();

    /**
     * 录音取消
     */
    void onRecordCancel();

    /**
     * 是否正在录音
     * @return 是否正在录音
     */
    boolean isRecording();

    /**
     * 倒计时通知
     * @param remainSeconds 剩余时间
     */
    void onCountdown(int remainSeconds);

    /**
     * 音量变化通知
     * @param level 音量等级
     */
    void onVolumeLevel(int level);
}
