package im.zego.zegoexpress.entity;

/** Stand-in for Zego Express's log settings. */
public class ZegoLogConfig {
    public String logPath;
    public long logSize = 5L * 1024 * 1024;
}
