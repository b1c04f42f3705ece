package com.tellatec.livenew.classroom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.bean.Classroom;
import com.tellatec.livenew.classroom.bean.RoomUserInfo;
import com.tellatec.livenew.classroom.bean.parse.StageOperationBean;
import com.tellatec.livenew.classroom.manager.ClassroomStateManager;
import com.tellatec.livenew.classroom.manager.DefinitionState;
import com.tellatec.livenew.classroom.manager.LineState;
import com.tellatec.livenew.classroom.ui.view.VideoPlayerLayout;
import com.tellatec.livenew.classroom.vm.LiveBootViewModel;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rtcengine.RtcEngineManager;

/**
 * The teacher's live video (LIVE-002) as the live room joins it: the room's view model hands the
 * channel to VideoPlayerFragment, which joins through RtcEngineManager and waits for the teacher;
 * the teacher entering the channel turns the wait into loading and binds the teacher's video, the
 * teacher's camera starting hides the state, and the teacher calling the student on stage shows the
 * stage strip and makes the student broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerFragmentTest {

    @After
    public void releaseEngines() {
        RtcEngineManager.instance.destroy();
        RtcEngine.destroy();
        ClassroomStateManager.INSTANCE.release();
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurface(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private LiveBootViewModel vm;

    /** The teacher's video as the room adds it, with the room's channel handed to it and joined. */
    private VideoPlayerFragment openTheTeachersVideo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        vm = new ViewModelProvider(activity).get(LiveBootViewModel.class);
        Classroom classroom = new Gson().fromJson("{\"live_info\":{\"aid\":\"app-1\",\"token\":\"t-1\","
                + "\"channel_id\":\"lesson-7\"},\"class_info\":{\"teacher_id\":\"900\"}}", Classroom.class);
        vm.setClassroomData(classroom);
        vm.setUserInfoData(new Gson().fromJson("{\"student_id\":42}", RoomUserInfo.class));

        VideoPlayerFragment fragment = VideoPlayerFragment.Companion.newInstance("app-1", "lesson-7", "900");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        vm.joinChannel();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    // LIVE-002; LIVE-003: the player frame's state view (waiting, loading, hidden once the camera runs).
    @Test
    public void theTeachersStreamIsShownOnceTheTeacherJoinsAndStartsTheCamera() {
        VideoPlayerFragment fragment = openTheTeachersVideo();
        VideoPlayerLayout player = fragment.requireView().findViewById(R.id.v_classroom_player);
        View state = player.getLiveStateShowView();
        TextView text = state.findViewById(R.id.lv_liveState_desc);
        assertEquals("老师正在来的路上，请稍安勿躁", text.getText().toString());

        RtcEngineConfig config = new RtcEngineConfig();
        config.mAppId = "app-1";
        RtcEngine teacher = RtcEngine.create(config);
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        options.publishCameraTrack = false;
        assertEquals(0, teacher.joinChannel("t-900", "lesson-7", 900, options));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, state.getVisibility());
        assertEquals(View.GONE, ((View) text.getParent()).getVisibility());
        assertNotNull(findSurface(player));

        teacher.muteLocalVideoStream(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, state.getVisibility());

        vm.updateStudentStage(new Gson().fromJson("{\"stage_type\":2,\"user_list\":[{\"studentId\":\"42\","
                + "\"micAuth\":0,\"cameraAuth\":0}]}", StageOperationBean.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.ll_classroom_studentStage_container).getVisibility());
        assertEquals(0, RtcEngineManager.instance.getStreamState());
    }

    /** The picker the bottom bar's label opens, as its PopupWindow shows it. */
    private static View pick(View label, int option) {
        label.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View chosen = popup.getContentView().findViewById(option);
        chosen.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        return chosen;
    }

    // LIVE-003: the player frame's line picker switches the room to the line it rejoins on; its definition
    // picker asks for the teacher's stream in that definition.
    @Test
    public void theBottomBarsPickersSwitchTheLineAndTheDefinition() {
        VideoPlayerFragment fragment = openTheTeachersVideo();
        VideoPlayerLayout player = fragment.requireView().findViewById(R.id.v_classroom_player);

        TextView line = player.findViewById(R.id.tv_live_bottomController_line);
        pick(line, R.id.btn_line_1);
        assertEquals(LineState.LINE_1, ClassroomStateManager.INSTANCE.lineState());
        assertEquals(LineState.LINE_1, vm.getLine());
        assertEquals("线路一", line.getText().toString());

        TextView definition = player.findViewById(R.id.tv_live_bottomController_definition);
        pick(definition, R.id.btn_definition_high);
        assertEquals(DefinitionState.HIGH, ClassroomStateManager.INSTANCE.definitionState());
        assertEquals("高清", definition.getText().toString());
    }
}
