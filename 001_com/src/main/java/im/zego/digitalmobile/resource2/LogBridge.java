/*
 * Loading this class installs a ZdlLog logger that adds "ZDL_" to each tag. It sends debug, info,
 * warning and error messages to the native log at levels 0, 1, 2 and 3. The exception given to the
 * error method is not logged, and logLevel is fixed at 0.
 */
package im.zego.digitalmobile.resource2;

import im.zego.digitalmobile.jni.DigitalMobileJNI;

import zdl.ZdlLog;

public final class LogBridge {

    public static final int logLevel;

    static {
        logLevel = 0;
        // 将 ZDL 模块的日志加上 "ZDL_" 前缀后按对应级别输出
        ZdlLog.setLogger(new ZdlLog.Logger() {

            // Info goes through DigitalHumanLog, which logs at level 1.
            public void i(String tag, String str) {
                DigitalHumanLog.log("ZDL_" + tag, str);
            }

            @Override
            public void w(String tag, String str) {
                DigitalMobileJNI.log(2, "ZDL_" + tag, str);
            }

            // Only the message is forwarded. The exception argument is dropped.
            public void e(String tag, String str, Exception exp) {
                DigitalMobileJNI.log(3, "ZDL_" + tag, str);
            }

            @Override
            public void d(String tag, String str) {
                DigitalMobileJNI.log(0, "ZDL_" + tag, str);
            }

        });
    }

    public interface DownloadCallback {
    }

}
