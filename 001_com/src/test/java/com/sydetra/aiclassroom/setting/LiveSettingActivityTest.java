package com.sydetra.aiclassroom.setting;

import android.app.Application;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.TestBackend;

import com.sydetra.aiclassroom.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CLASSROOM-042: the message settings load from the backend; a toggle is posted, and the "all" row follows the rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSettingActivityTest {


    private static SwitchCompat switchAt(RecyclerView list, int row) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(row).findViewById(R.id.sc_msgSettingItem_switch);
    }

    @Test
    public void aToggleIsPostedAndTheAllRowFollows() throws Exception {
        Backend backend = TestBackend.startWithProviders();
        LiveSettingActivity activity = Robolectric.buildActivity(LiveSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_liveSetting_settings);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(switchAt(list, 0).isChecked());

        switchAt(list, 2).setChecked(true);
        TestBackend.idleUntil(() -> backend.last("/live/v1/config/user/set") != null && switchAt(list, 0).isChecked());
        assertTrue(backend.last("/live/v1/config/user/set").body.contains("\"course_change\":\"1\""));
        assertTrue(switchAt(list, 0).isChecked());
    }
}
