package com.tellatec.videobusiness.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportHelperTest {

    // VIDEO-054 (no caller in the tree): the progress report carries the lesson's ids, type,
    // watermark and action, starts where the last report ended, and an id that is missing or
    // "null" gives no report and leaves the chain as it was.
    @Test
    public void reportsChainTheirTimesAndCarryTheActionButNotWithoutIds() {
        JSONObject first = JSON.parseObject(
                ReportHelper.INSTANCE.buildReportJson("u1", "c1", "l1", "t1", "wm", "2", "end"));
        assertEquals("c1", first.getString("course_id"));
        assertEquals("l1", first.getString("lesson_id"));
        assertEquals("t1", first.getString("lesson_task_id"));
        assertEquals("2", first.getString("report_type"));
        assertEquals("wm", first.getString("watermark"));
        assertEquals("end", first.getString("action"));
        assertNotEquals("", first.getString("watch_end_time"));

        assertEquals("", ReportHelper.INSTANCE.buildReportJson("u1", "c1", "null", "t1", "wm", "2", "end"));
        assertEquals("", ReportHelper.INSTANCE.buildReportJson("u1", "c1", "l1", "", "wm", "2", "end"));

        JSONObject next = JSON.parseObject(
                ReportHelper.INSTANCE.buildReportJson("u1", "c1", "l1", "t1", "wm", "5", ""));
        assertEquals(first.getString("watch_end_time"), next.getString("watch_start_time"));
    }
}
