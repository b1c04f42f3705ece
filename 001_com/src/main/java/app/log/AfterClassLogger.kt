/*
 * Provides static helpers that pass a level and a message to LogReport under the fixed AfterClass
 * tag, each helper adding its own feature key as the third argument.
 */
package app.log

import com.tellatec.log.LogReport

/**
 * 类AfterClassLogger是课后版本的日志类
 * 用于单独过滤课后版本的log日志
 *
 */
class AfterClassLogger {
    companion object {
        const val TAG = "AfterClass"                            // 标签
        const val KEY_AI_COURSE = "AICourseware"            //AI课件
        const val KEY_DIGITAL = "Digital"                       //Digital

        /**
         * AI课件
         */
        fun logAiCourseware(level: String, msg: String) {
            LogReport.getInstance3().report(
                level,  //日志等级
                TAG,
                KEY_AI_COURSE,
                msg
            )
        }

        /**
         * Digital，默认日志等级为 info
         */
        fun logDigital(level: String = "info", msg: String) {
            // Callers may pass only msg by name, e.g. logDigital(msg = "x"), which reports at
            // level info.
            LogReport.getInstance3().report(
                level,  //日志等级
                TAG,
                KEY_DIGITAL,
                msg
            )
        }

    }
}
