/*
 * Timer listener for the voice recorder view. Each tick stores the elapsed seconds on the view and
 * reports the seconds left. When the timer ends, the view's listener is told the recording timed
 * out.
 */
package com.sydetra.aiclassroom.live.im.voice;

public final class VoiceTimerCallback implements ChatUIKitTimerHelper.TimerListener {

    public final ChatUIKitVoiceRecorderView recorderView;

    @Override
    public final void onTimerEnd() {
        ChatUIKitVoiceRecorderView recorderView = this.recorderView;
        int defaultRecordType = ChatUIKitVoiceRecorderView.DEFAULT_RECORD_TYPE;
        VoiceRecordListener listener = recorderView.listener;
        if (listener != null) {
            listener.onRecordTimeout();
        }
    }

    @Override
    public final void onTimerTick(int seconds) {
        ChatUIKitVoiceRecorderView recorderView = this.recorderView;
        // The tick count is stored even when no countdown is sent.
        recorderView.recordType = seconds;
        // Countdown is sent only before the limit. With maxSeconds 60, tick 55 sends
        // onCountdown(5). Tick 60 sends nothing, and the timeout comes from onTimerEnd.
        if (seconds < recorderView.maxSeconds) {
            VoiceRecordListener listener = recorderView.listener;
            if (listener != null) {
                int maxSeconds = recorderView.maxSeconds;
                listener.onCountdown(maxSeconds - seconds);
            }
        }
    }

    public VoiceTimerCallback(ChatUIKitVoiceRecorderView chatUIKitVoiceRecorderView) {
        this.recorderView = chatUIKitVoiceRecorderView;
    }
}
