/*
 * Checks that ProgressReporter.buildReport returns a JSON string of the watch interval and ids.
 * Its watch_start_time is the lastReportTime set before the call, and its watch_end_time is the
 * one the call leaves behind. A "null" duration or an empty watermark yields an empty string and
 * leaves lastReportTime unchanged.
 */
package app.progress;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Watch-progress reports: each one starts where the last ended; incomplete ids give no report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProgressReporterTest {

    // COMMON-067: ProgressReporter
    @Test
    public void reportsChainTheirIntervalsAndSkipMissingIds() {
        // This fixes the start of the interval so the report's watch_start_time can be compared
        // with it.
        ProgressReporter.INSTANCE.updateLastReportTime();
        String start = ProgressReporter.lastReportTime;

        JSONObject report = JSON.parseObject(
                ProgressReporter.INSTANCE.buildReport("30", "c1", "l1", "t1", "wm", "1"));

        assertEquals("30", report.getString("duration"));
        assertEquals(start, report.getString("watch_start_time"));
        assertEquals(ProgressReporter.lastReportTime, report.getString("watch_end_time"));
        assertEquals("c1", report.getString("course_id"));
        assertEquals("l1", report.getString("lesson_id"));
        assertEquals("wm", report.getString("watermark"));

        String before = ProgressReporter.lastReportTime;
        // The literal text "null" as duration is enough to give no report, even with all the ids
        // present.
        assertEquals("", ProgressReporter.INSTANCE.buildReport("null", "c1", "l1", "t1", "wm", ""));
        assertEquals("", ProgressReporter.INSTANCE.buildReport("30", "c1", "l1", "t1", "", ""));
        assertEquals(before, ProgressReporter.lastReportTime);
    }
}
