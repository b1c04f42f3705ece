package io.agora.rtc2;

import android.content.Context;

/** Stand-in for the Agora RTC engine settings. */
public class RtcEngineConfig {

    public Context mContext;
    public String mAppId;
    /** The handler of the engine's main channel (joinChannel). */
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig;

    /** Where the engine would write its log. */
    public static class LogConfig {
        public String filePath;
    }
}
