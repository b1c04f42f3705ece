/*
 * Contract for a reporter: set up with a ReportConfig, then report string parameters per topic id.
 */
package app.report2

import android.content.Context
import com.sydetra.core.log.bean.ReportConfig

interface EventReporter {
    fun init(context: Context, reportConfig: ReportConfig)
    fun report(topicId: String, logParams: Map<String, String>)

}
