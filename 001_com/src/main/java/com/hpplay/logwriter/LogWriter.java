/*
 * Exposes one process-wide LogWriteTask through a lazily created singleton and forwards each
 * logging, flush and shutdown call to it. Until start has run, forwarded calls do nothing,
 * isRunning returns false and getLogName returns an empty string.
 */
package com.hpplay.logwriter;

public class LogWriter {
    private static final String TAG = "hpplay-java:LW";
    public static final int TYPE_APP = 1;
    public static final int TYPE_LOGCAT = 2;
    public static final int TYPE_ALL = 100;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LogWriter instance;
    private LogWriteTask writer;


    public static LogWriter getInstance() {
        if (instance == null) {
            synchronized (LogWriter.class) {
                if (instance == null) {
                    instance = new LogWriter();
                }
            }
        }
        return instance;
    }


    public void start(String logFileName, ILogcatCollect collector) {
        // Defaults to TYPE_ALL, so the logcat collector is started as well.
        start(logFileName, TYPE_ALL, collector);
    }

    public void writeSystemLog(String log) {
        if (writer != null) {
            writer.writeSystemLog(log);
        }
    }

    public boolean isRunning() {
        if (writer != null) {
            return writer.isAlive();
        }
        return false;
    }

    public void shutdown() {
        if (writer != null) {
            writer.shutdown();
        }
    }

    public void start(String logFileName, int type, ILogcatCollect collector) {
        // A new task is created only when none exists or the current one reports interrupted;
        // otherwise the call is ignored, even with a different name or type.
        if (writer == null || writer.isInterrupted()) {
            writer = new LogWriteTask();
            writer.startLogging(logFileName, type, collector);
        }
    }


    public String getLogName() {
        if (writer != null) {
            return writer.getLogName();
        }
        return "";
    }

    public void setCallback(FlushCallback cb) {
        if (writer != null) {
            writer.setCallback(cb);
        }
    }

    public void flush() {
        if (writer != null) {
            writer.flush();
        }
    }


    public void writeAppLog(String log) {
        if (writer != null) {
            writer.writeAppLog(log);
        }
    }

    public void log(String message) {
        if (writer != null) {
            writer.log(message);
        }
    }


}
