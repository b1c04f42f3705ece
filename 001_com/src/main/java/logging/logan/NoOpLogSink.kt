package logging.logan

import app.report2.LogSink

/**
 * 空实现：作为默认的日志输出器
 */
internal class NoOpLogSink : LogSink
