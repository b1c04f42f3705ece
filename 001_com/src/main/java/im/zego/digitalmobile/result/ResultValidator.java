/*
 * Checks a result code against the success code and reports failures. validate always logs a start
 * message. It returns true when code equals successCode, which the constructor fixes at 0.
 * Otherwise it logs the action, code and message at level 3 and calls the listener, if one is set,
 * before returning false.
 */
package im.zego.digitalmobile.result;

import im.zego.digitalmobile.config.ZegoDigitalHumanLogConfig;
import im.zego.digitalmobile.resource2.DigitalHumanLog;
import im.zego.digitalmobile.jni.DigitalMobileJNI;

/**
 * 错误码校验器
 * 校验结果码，失败时记录日志并回调错误监听器
 */
public final class ResultValidator {

    public final String tag;

    public final int successCode;

    public final String action;

    public final int code;

    public final Integer errorCode;

    public final String message;

    public final ErrorListener listener;

    /**
     * 执行错误码校验
     *
     * @return true表示校验通过，false表示校验失败
     */
    public final boolean validate() {
        String startMessage = "start validate error code, action: " + this.action;
        ZegoDigitalHumanLogConfig logConfig = DigitalHumanLog.config;
        DigitalMobileJNI.log(1, tag, startMessage);
        if (this.code == this.successCode) {
            return true;
        }

        DigitalMobileJNI.log(3, tag, String.format("%s error, code: %d, msg: %s", action, this.code, this.message));
        if (listener != null) {
            // An explicit errorCode overrides the raw code. For example, code 5 with errorCode
            // null reports 5, while code 5 with errorCode 1001 reports 1001.
            int finalErrorCode = errorCode == null ? code : errorCode;
            listener.onError(finalErrorCode, message);
        }
        return false;
    }

    public ResultValidator(String[] tags, String action, int code, String message, Integer errorCode, ErrorListener listener) {
        this.tag = String.join(",", tags);
        // Success is fixed at 0, so any non-zero code, including a negative one, fails validation.
        this.successCode = 0;
        this.action = action;
        this.code = code;
        this.message = message;
        this.errorCode = errorCode;
        this.listener = listener;
    }

    /**
     * 错误监听器接口
     */
    public interface ErrorListener {
        void onError(int errorCode, String message);
    }

}
