/*
 * Opens classroom screens from a calendar record card. The environment is set up in order before
 * any click: TestBackend providers, the SDKs through InitManager, then a ClassroomManager login.
 * One holder over one inflated item is bound to two cards in turn. Each click's intent is read
 * from the host activity's shadow, and its "data" parcelable is compared by equals with params
 * built from the card's ids.
 */
package com.tellatec.talnonor.home.ui.tophistory;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.IntentCompat;

import backend.TestBackend;

import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean;
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean;
import com.sydetra.aiclassroom.live.ui.activity.DsLiveBootActivity;
import com.sydetra.aiclassroom.manager.ClassroomManager;
import com.sydetra.aiclassroom.replay.ReplayVideoActivity;
import com.tellatec.banxue.InitManager;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.home.data.model.RecordLiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** CLASSROOM-001/002/043 from the study plan: with the classroom SDK set up at start and the user signed in, a live card opens the room and a replay card the replay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyRecordCourseViewHolderTest {

    /**
     * Fixed ids 11 to 14 make the expected parameter beans easy to write. Only the status passed
     * in changes between cards.
     */
    private static RecordLiveBean card(int status) {
        RecordLiveBean card = new RecordLiveBean();
        card.setLive_status(status);
        card.setInner_room_id(11);
        card.setClass_id(12);
        card.setSubclass_id(13);
        card.setSchedule_class_id(14);
        return card;
    }

    @Test
    public void liveAndReplayCardsOpenTheClassroomScreens() throws Exception {
        TestBackend.startWithProviders();
        Application app = RuntimeEnvironment.getApplication();
        InitManager.initSdks(app);
        ClassroomManager.Companion.getInstance().login("u-1", "t-1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View item = LayoutInflater.from(activity).inflate(R.layout.item_calender_record_course, null, false);
        StudyRecordCourseViewHolder holder = new StudyRecordCourseViewHolder(item, null);

        // The card built with status 1 is expected to open DsLiveBootActivity.
        holder.bind(card(1));
        item.performClick();
        Intent room = shadowOf(activity).getNextStartedActivity();
        assertEquals(DsLiveBootActivity.class.getName(), room.getComponent().getClassName());
        // The expected bean takes the four ids from card() in the order they are set there.
        assertEquals(new EnterRoomParamsBean(11, 12, 13, 14), IntentCompat.getParcelableExtra(room, "data", EnterRoomParamsBean.class));

        // Rebinding the same holder and item view with status 4 means the second click uses the
        // new card, and it is expected to open the replay screen.
        holder.bind(card(4));
        item.performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplayVideoActivity.class.getName(), replay.getComponent().getClassName());
        // The replay params keep only the inner room id 11 and the subclass id 13, both as
        // strings.
        assertEquals(new EnterReplayParamsBean("11", "13"), IntentCompat.getParcelableExtra(replay, "data", EnterReplayParamsBean.class));
    }
}
