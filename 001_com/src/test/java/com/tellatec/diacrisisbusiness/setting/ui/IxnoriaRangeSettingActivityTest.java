/*
 * Robolectric tests of the training range page, each signed in by writing a token into the
 * "dybx_sp_common_config" preferences before PassServices starts. Each test then drives the page's
 * RecyclerView rows and save button and checks what the stub backend received. The range is saved
 * under the archives manager's default archive, so the first test waits for that id to load before
 * opening the page. Fetches and saves run off the test thread, so every step waits on visible
 * state through PassServices.await.
 */
package com.tellatec.diacrisisbusiness.setting.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.tellatec.commonservice.CommonConfig2;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager;
import com.tellatec.passservice.PassServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The training range setting (HOME-020), signed in: the owned courses of ixnoria/course/scope with
 * the ones in range ticked; ticking another and saving posts the range to the default archive and
 * closes the page. The ixnoria repositories fix their URLs at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.ixnoria"})
public class IxnoriaRangeSettingActivityTest {
    // COMMON-031: ArchivesRepository
    // HOME-020, HOME-023: range saved to the default archive
    @Test
    public void tickingAnOwnedCourseAndSavingPostsTheRangeOfTheDefaultArchive() throws Exception {
        // The backend handle is kept so the request posted by the save can be read after the page
        // closes.
        Backend backend = PassServices.backend();
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the token is stored before PassServices.start and
        // before the page first reads it.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", "t-1").putString("username", "小禾").commit();
        PassServices.start(app);
        // The archives fetch is asynchronous; the await holds the test until the stubbed answer
        // has set the default id to 7, the id the edit request must carry.
        TrainingArchivesInfoManager.INSTANCE.requestArchivesInfo();
        PassServices.await(() -> TrainingArchivesInfoManager.INSTANCE.getDefaultArchivesId() == 7);

        // setup() takes the activity through create, start and resume, so the page starts loading
        // its course list.
        ActivityController<IxnoriaRangeSettingActivity> controller = Robolectric.buildActivity(IxnoriaRangeSettingActivity.class).setup();
        IxnoriaRangeSettingActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rvRangeSetting);
        TextView commit = page.findViewById(R.id.tvCommit);
        // The list fills after an async fetch, so the test waits for its four rows: row 0 is a
        // section title and row 2 a course name.
        PassServices.await(() -> list.getChildCount() == 4);
        assertEquals("课程", ((TextView) list.getChildAt(0).findViewById(R.id.tv_course_title)).getText().toString());
        assertEquals("数学思维训练", ((TextView) list.getChildAt(2).findViewById(R.id.ixnoria_range_setting_name)).getText().toString());
        // Save starts enabled because one course is already in range when the page opens.
        assertTrue(commit.isEnabled());

        // The unowned course can't be ticked; the owned one can.
        list.getChildAt(3).findViewById(R.id.ixnoria_range_setting_select_fl).performClick();
        // The click on row 3 above changes nothing; ticking row 2 adds a second course, so the
        // range posted below is the two ids "21,22", comma-joined.
        list.getChildAt(2).findViewById(R.id.ixnoria_range_setting_select_fl).performClick();
        commit.performClick();
        // Saving posts the range and then closes the page, so isFinishing marks the end of the
        // round trip before the request is read.
        PassServices.await(page::isFinishing);
        // last() returns the most recent request to that path, here the one this save posted.
        Backend.Received edit = backend.last("/ixnoria/archives/edit");
        assertEquals("7", edit.params.get("archive_id"));
        assertEquals("21,22", edit.params.get("train_range"));
        // Tearing the controller down keeps this activity from outliving the test.
        controller.pause().stop().destroy();
    }

    /** A signed-in user without archives has no default archive (-1) rather than a failing read. */
    @Test
    public void aUserWithoutArchivesHasNoDefaultArchive() throws Exception {
        Backend backend = PassServices.backend();
        Application app = RuntimeEnvironment.getApplication();
        // Only a token is stored here; this test needs no username.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-1").commit();
        PassServices.start(app);
        // The archives path is answered with an empty list so the manager has no archive to take a
        // default from.
        backend.answer("/ixnoria/archives", received -> "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"show_tip\": 0, \"archives\": []}}");
        try {
            // "-" is a marker: the fetch overwrites the channel name when it finishes, which is
            // how the await below knows it is done.
            CommonConfig2.INSTANCE.setChannelName("-");
            TrainingArchivesInfoManager.INSTANCE.requestArchivesInfo();
            // the fetch ends by setting the archive id (here the saved one, as there is no archive)
            PassServices.await(() -> !"-".equals(CommonConfig2.INSTANCE.getChannelName()));
            // With no archives the default id reads -1 rather than the 7 the stub gives otherwise.
            assertEquals(-1, TrainingArchivesInfoManager.INSTANCE.getDefaultArchivesId());
        } finally {
            // The cast picks the Function overload of answer and hands it null in place of the
            // empty-archives handler; it sits in finally so a failed assertion still undoes the
            // override.
            backend.answer("/ixnoria/archives", (java.util.function.Function<Backend.Received, String>) null);
        }
    }

    // Row 1 is the only course ticked on open, so one click leaves the range empty and the save
    // button turns disabled.
    @Test
    public void untickingEveryCourseDisablesSave() throws Exception {
        PassServices.backend();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-1").commit();
        PassServices.start(app);
        ActivityController<IxnoriaRangeSettingActivity> controller = Robolectric.buildActivity(IxnoriaRangeSettingActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvRangeSetting);
        PassServices.await(() -> list.getChildCount() == 4);
        list.getChildAt(1).findViewById(R.id.ixnoria_range_setting_select_fl).performClick();
        assertFalse(((TextView) controller.get().findViewById(R.id.tvCommit)).isEnabled());
        controller.pause().stop().destroy();
    }
}
