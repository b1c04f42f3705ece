/*
 * Holds the log file settings: the directory, the per-file byte limit and the number of files to
 * keep.
 */
package im.zego.digitalmobile.config;

public class ZegoDigitalHumanLogConfig {

    /**
     * 日志文件存储路径
     */
    public String logDirectoryPath = "";

    /**
     * 单个日志文件大小限制，单位为字节（Byte）
     */
    public long logSize = 20971520; // 默认为 20MB

    /**
     * 日志文件数量
     */
    public int logCount = 3;
}
