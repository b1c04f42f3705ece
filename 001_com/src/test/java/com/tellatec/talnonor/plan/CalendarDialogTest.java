/*
 * Shows the plan-dates calendar dialog through CalendarUtils with a start, an end, a week text and
 * two study days, then presses its bottom button. Each confirm appends start, end, study dates and
 * week days to the picked list, so the tests count and read the entries there. A fifteen-day range
 * is handed back and closes the dialog. A seven-day range is refused with a toast and leaves the
 * dialog open.
 */
package com.tellatec.talnonor.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.core.AppHolder;

import com.tellatec.talnonor.R;
import com.tellatec.talnonor.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * STUDY-028: the plan-dates dialog shows the plan's range and study days; confirming hands them
 * back, and a range outside the allowed 15-30 days is refused with a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarDialogTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one.
     */
    private final List<String[]> picked = new ArrayList<>();

    private Dialog show(String start, String end) {
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarUtils.getInstance().showCalendarDialog(activity, start, end, "每周两天", "20261220,20261222",
                (s, e, dates, weeks) -> picked.add(new String[]{s, e, dates, weeks}));
        // Idling the main looper runs the posted work, so the dialog is showing before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmHandsBackTheRangeAndTheStudyDays() {
        // The range is fifteen days counting both ends, the smallest range the dialog accepts.
        Dialog dialog = show("20261220", "20270103");
        dialog.findViewById(R.id.mTextViewBottom).performClick();
        assertEquals(1, picked.size());
        assertEquals("20261220", picked.get(0)[0]);
        assertEquals("20270103", picked.get(0)[1]);
        // The study dates come back with a comma after each date, including the last one.
        assertEquals("20261220,20261222,", picked.get(0)[2]);
        // The two study days fall on a Tuesday and a Sunday. The text lists Tuesday first and puts
        // 、 after each day.
        assertEquals("周二、周日、", picked.get(0)[3]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRangeShorterThanTheMinimumIsRefused() {
        // The range is seven days counting both ends, below the fifteen-day minimum.
        Dialog dialog = show("20261220", "20261226");
        dialog.findViewById(R.id.mTextViewBottom).performClick();
        // The toast is posted, so the looper is idled before the toast text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picked.isEmpty());
        assertTrue(dialog.isShowing());
        assertEquals("计划时间仅支持设置15天-30天", ShadowToast.getTextOfLatestToast());
    }
}
