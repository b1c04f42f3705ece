package app.report2

import android.content.Context
import com.sydetra.core.log.LogConfig

/**
 * Implementations set up logging from the given context and config; a null config keeps their defaults.
 */
interface LogInitializer {
    fun init(context: Context, config: LogConfig?)
}
