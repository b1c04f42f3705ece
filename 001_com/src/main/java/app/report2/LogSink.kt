package app.report2

/**
 * Where a LogInitializer's log lines go; NoOpLogSink, the default one, drops them.
 */
interface LogSink
