/*
 * One Robolectric test fills the activity's LiveBootViewModel with a student, a lesson and two
 * seats, then shows SelectSeatDialog and waits until its list holds both. It then taps the random
 * choice and reads the last seat-pick request that TestBackend recorded. The dialog reads the
 * room's data from that activity-scoped view model, so the model is filled before show.
 */
package com.tellatec.livenew.classroom.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.TestBackend;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.bean.LessonInfo;
import com.tellatec.livenew.classroom.bean.RoomUserInfo;
import com.tellatec.livenew.classroom.bean.SeatInfo;
import com.tellatec.livenew.classroom.vm.LiveBootViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The seat map after entering the room (LIVE-009): it lists the room's seats, and a student who
 * leaves the choice to chance sends seat 0 with the lesson and closes the map once the server
 * agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSeatDialogTest {

    @Test
    public void aRandomSeatIsAskedForAndTheMapCloses() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Backend backend = TestBackend.startSignedOut(activity.getApplication());
        LiveBootViewModel room = new ViewModelProvider(activity).get(LiveBootViewModel.class);
        room.setUserInfoData(new Gson().fromJson("{\"student_id\":42}", RoomUserInfo.class));
        room.setLessonInfo(new Gson().fromJson("{\"room_id\":\"r1\"}", LessonInfo.class));
        // Seat s1 is already picked by student 7 and s2 is free. The list still counts both, so a
        // picked seat is shown, not filtered out.
        List<SeatInfo> seats = new Gson().fromJson("[{\"seat_id\":\"s1\",\"name\":\"1\",\"is_pick\":1,"
                + "\"student_id\":7,\"user_name\":\"小红\"},{\"seat_id\":\"s2\",\"name\":\"2\"}]",
                new TypeToken<List<SeatInfo>>() {}.getType());
        room.setSeatData(seats);

        SelectSeatDialog dialog = SelectSeatDialog.Companion.create(false, null);
        dialog.show(activity);
        // The wait also checks isAdded, because requireView throws while the dialog has no view
        // yet.
        TestBackend.idleUntil(() -> dialog.isAdded() && ((RecyclerView) dialog.requireView()
                .findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        assertEquals(2, ((RecyclerView) dialog.requireView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        View random = dialog.requireView().findViewById(R.id.tvRandomChoose);
        assertEquals(View.VISIBLE, random.getVisibility());
        random.performClick();
        // The map closes only after the pick request is answered, so this wait also covers the
        // round trip.
        TestBackend.idleUntil(() -> !dialog.isAdded());
        JSONObject sent = JSON.parseObject(backend.last("/live/v1/classroom/seat/pick").body);
        // Seat "0" is the value sent when the student leaves the choice to chance, and room_id
        // comes from the lesson set above.
        assertEquals("0", sent.getString("seat_id"));
        assertEquals("r1", sent.getString("room_id"));
        assertFalse(dialog.isAdded());
        // Runs whatever the dismissal posted to the main looper, so it does not spill into the
        // next test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
