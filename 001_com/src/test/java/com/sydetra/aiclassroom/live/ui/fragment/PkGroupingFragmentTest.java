/*
 * Robolectric tests put student 1001 into a live room and play the teacher through a second RTM
 * client. That client publishes team battle events to the student's channel, and the tests check
 * the PK fragment that appears in the room's interaction container. Each test opens the PK through
 * startPk, which sends the launch and then the grouping and waits for the fragment. Assertions
 * read the views and data of the two team panels and check the backend requests recorded after
 * this test began. The main looper is idled after each send so the handlers have run before
 * anything is asserted, and idleFor moves the clock for the timed parts.
 */
package com.sydetra.aiclassroom.live.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.talnonor.SignedIn;

import com.sydetra.aiclassroom.R;
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean;
import com.sydetra.aiclassroom.live.ui.activity.DsLiveBootActivity;
import com.sydetra.aiclassroom.live.ui.view.PkGroupingView;
import com.sydetra.aiclassroom.live.vm.PkGroupingViewModel;
import com.sydetra.aiclassroom.manager.ClassroomManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;

import java.time.Duration;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CLASSROOM-005: the team PK opens over the room once the teacher's launch (RTM interact_team_battle)
 * and the grouping (interact_tb_alloc_result) have both come, shows the two teams with the scores
 * so far (/teamBattle/score/summary), adds the scores pushed to the room and the student's own
 * spoken scores (published, then submitted), and closes when the teacher ends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PkGroupingFragmentTest {

    /**
     * No-op RTM callback for the teacher's login and publish calls; the tests never read these
     * results and instead wait for the effects they cause in the room or on the backend.
     */
    private static final ResultCallback<Void> IGNORE = new ResultCallback<Void>() {
        @Override public void onSuccess(Void responseInfo) {}
        @Override public void onFailure(ErrorInfo errorInfo) {}
    };

    /**
     * Backend paths handed to since. The tests use their own session ids (71 to 76), so matching a
     * body on "session_id" separates this test's request from any earlier one to the same path.
     */
    private static final String SUMMARY = "/live/v1/interaction/teamBattle/score/summary";
    private static final String SUBMIT = "/live/v1/interaction/teamBattle/score/submit";
    private static final String CONTROL = "/live/v1/interaction/media/control";

    private Backend backend;
    /**
     * Number of requests the backend had received before this test, read right after it starts;
     * since() only looks at requests past this count.
     */
    private int from;
    private ActivityController<DsLiveBootActivity> controller;
    private DsLiveBootActivity room;
    private RtmClient teacher;

    @Before
    public void enterTheRoom() throws Exception {
        backend = TestBackend.startWithProviders();
        from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        ClassroomManager manager = ClassroomManager.Companion.getInstance();
        // A Kotlin lambda called from Java must return Unit, so the init callback returns
        // Unit.INSTANCE.
        manager.init(app, false, option -> Unit.INSTANCE);
        manager.login("1001", backend.accounts().signIn("13800000000"));
        // 11 and 13 are the same numbers the launch and grouping messages below carry as
        // classroom_id and subclass_id.
        manager.enterLiveRoom(app, new EnterRoomParamsBean(11, 12, 13, 14));
        // Robolectric records the activity that enterLiveRoom starts instead of running it, so the
        // intent is taken here and built with setup(), which creates, starts and resumes it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(DsLiveBootActivity.class, intent).setup();
        room = controller.get();
        // The teacher starts sending only once the room's UI state exists and equals 2; the idle
        // afterwards runs the main looper work that this change queued.
        TestBackend.idleUntil(() -> room.getViewModel().getUiState().getValue() != null
                && room.getViewModel().getUiState().getValue().getState() == 2);
        idle();
        // The teacher publishes to "s-1001", the channel named after the student id that was
        // logged in above.
        teacher = RtmClient.create(new RtmConfig.Builder("rtm-app", "teacher").build());
        teacher.login("t", IGNORE);
    }

    @After
    public void leave() {
        // The activity is torn down after each test so the room and its fragment do not outlive
        // the test.
        controller.pause().stop().destroy();
    }

    private static void idle() {
        // Runs only the main looper tasks that are already due; delayed tasks such as countdowns
        // need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(String eventId, String interactionData) {
        // The interaction data is wrapped in {"interaction_data":...}, and Gson then turns that
        // text into a quoted JSON string. The payload field therefore holds escaped text, not a
        // nested object: send("x", "{}") publishes
        // {"event_id":"x","payload":"{\"interaction_data\":{}}"}.
        String payload = "{\"interaction_data\":" + interactionData + "}";
        teacher.publish("s-1001", "{\"event_id\":\"" + eventId + "\",\"payload\":" + new Gson().toJson(payload) + "}",
                new PublishOptions(), IGNORE);
        idle();
    }

    private static String launch(int session, int status, int endSecond) {
        // Without the extra arguments, the launch has no silence reminder (0 s) and a score submit
        // interval of 0 ms.
        return launch(session, status, endSecond, 0, 0);
    }

    /** remindAfter: the teacher's silence reminder after that many seconds; interval: ms between score submissions. */
    private static String launch(int session, int status, int endSecond, int remindAfter, int interval) {
        // The tests start a PK with status 1 and end it with status 2. Points are the position of
        // the score_convert_map range the raw score falls in, with max exclusive: 70 gives 2 and
        // 85 gives 3, while 101 fits no range and gives nothing.
        return "{\"action_type\":1,\"classroom_id\":11,\"session_id\":" + session + ",\"status\":" + status
                + ",\"end_second\":" + endSecond + ",\"silent_remind_start_seconds\":" + remindAfter
                + ",\"score_submit_interval_time\":" + interval + ",\"silent_remind_txt\":\"大声说出来\","
                + "\"silent_remind_audio\":\"\",\"silent_remind_teacher_avatar\":\"\",\"mic_auth\":1,\"camera_auth\":1,"
                + "\"score_convert_map\":[{\"min\":0,\"max\":60},{\"min\":60,\"max\":80},{\"min\":80,\"max\":101}]}";
    }

    private static String grouping(int session) {
        // One allocation, team_id 7, with two students for each team code. The RTC and RTM channel
        // ids come from the session, so session 71 gives "pk-rtm-71". Student 1001 is listed
        // second in team A.
        return "{\"action_type\":1,\"team_info\":{\"mic_auth_list\":[],\"camera_auth_list\":[]},\"alloc_info\":[{"
                + "\"classoom_id\":11,\"session_id\":" + session + ",\"subclass_id\":13,\"sub_rtc_channel_id\":\"pk-rtc-" + session + "\","
                + "\"sub_rtm_channel_id\":\"pk-rtm-" + session + "\",\"team_id\":7,\"team\":["
                + "{\"student_id\":32,\"student_name\":\"小刚\",\"team_code\":\"A\",\"team_name\":\"红队\"},"
                + "{\"student_id\":1001,\"student_name\":\"小禾\",\"team_code\":\"A\",\"team_name\":\"红队\"},"
                + "{\"student_id\":33,\"student_name\":\"小红\",\"team_code\":\"B\",\"team_name\":\"蓝队\"},"
                + "{\"student_id\":34,\"student_name\":\"小丽\",\"team_code\":\"B\",\"team_name\":\"蓝队\"}]}]}";
    }

    private PkGroupingFragment startPk(int session, int endSecond) throws Exception {
        return startPk(launch(session, 1, endSecond), session);
    }

    private PkGroupingFragment startPk(String launch, int session) throws Exception {
        send("interact_team_battle", launch);
        // Nothing shows after the launch alone; the PK needs the grouping as well.
        assertNull(room.getSupportFragmentManager().findFragmentById(R.id.fl_classroom_interaction));
        send("interact_tb_alloc_result", grouping(session));
        // The fragment appears only after some asynchronous work, so the test waits for it rather
        // than asserting at once.
        TestBackend.idleUntil(() -> room.getSupportFragmentManager().findFragmentById(R.id.fl_classroom_interaction) != null);
        return (PkGroupingFragment) room.getSupportFragmentManager().findFragmentById(R.id.fl_classroom_interaction);
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    /** The latest request to path since this test began (an earlier test in the JVM may have hit it too). */
    private Backend.Received since(String path) {
        // Latest request to the path among those after index from.
        return SignedIn.since(backend, from, path);
    }

    @Test
    public void theTeamsAreShownWithTheirScoresWhichGrowUntilTheTeacherEndsThePk() throws Exception {
        // An end_second of 60 shows as "01:00" on the countdown.
        PkGroupingFragment pk = startPk(71, 60);
        PkGroupingView left = pk.requireView().findViewById(R.id.mPkGroupViewLeft);
        PkGroupingView right = pk.requireView().findViewById(R.id.mPkGroupViewRight);
        // Team A on the left with the student first, team B on the right.
        assertEquals("红队", text(left, R.id.mTvGrouping));
        assertEquals("蓝队", text(right, R.id.mTvGrouping));
        // The student is listed second in team A but comes first in the left panel.
        assertEquals(1001, left.getData().get(0).getStudentId());
        assertEquals(2, right.getData().size());
        assertEquals("01:00", text(pk.requireView(), R.id.mTvCountDown));

        // The scores so far: A 3 + 2, B 4 + 0.
        TestBackend.idleUntil(() -> left.getTeamScores() == 5);
        String asked = since(SUMMARY).body;
        assertTrue(asked, asked.contains("\"session_id\":71") && asked.contains("\"team_id\":7") && asked.contains("\"student_id\":1001"));
        assertEquals("5", text(left, R.id.mTvTotalPoints));
        assertEquals("4", text(right, R.id.mTvTotalPoints));
        assertEquals("再接再厉", text(left, R.id.mTvWords));
        assertEquals("要加油哦", text(right, R.id.mTvWords));

        // A score pushed to the room for team B.
        send("interact_team_battle_push_score", "{\"classoom_id\":11,\"session_id\":71,\"team_id\":8,\"team_code\":\"B\","
                + "\"student_score\":[{\"student_id\":33,\"increment_score\":\"3\"}]}");
        assertEquals("7", text(right, R.id.mTvTotalPoints));

        // The student's own spoken answer scores 85: the third range, so 3 points, published to the
        // team's RTM channel, then added on the left and submitted.
        new ViewModelProvider(room).get(PkGroupingViewModel.class).convertAndPushScore(85);
        idle();
        assertEquals("8", text(left, R.id.mTvTotalPoints));
        assertEquals("再接再厉", text(left, R.id.mTvWords));
        assertEquals("要加油哦", text(right, R.id.mTvWords));
        // The submit follows the local update asynchronously, so the test waits for a body with
        // this session.
        TestBackend.idleUntil(() -> since(SUBMIT) != null && since(SUBMIT).body.contains("\"session_id\":71"));
        String submitted = since(SUBMIT).body;
        assertTrue(submitted, submitted.contains("\"score\":\"3\"") && submitted.contains("\"team_code\":\"A\"")
                && submitted.contains("\"channel_id\":\"pk-rtm-71\""));

        // The same launch with status 2 ends the PK and removes the fragment.
        send("interact_team_battle", launch(71, 2, 60));
        idle();
        assertNull(room.getSupportFragmentManager().findFragmentById(R.id.fl_classroom_interaction));
    }

    @Test
    public void theCountdownClosesThePkAfterTheTeachersReminderAndAScoreOutsideEveryRangeCountsForNothing() throws Exception {
        // A 5 s countdown, a silence reminder after 1 s, and no submit interval.
        PkGroupingFragment pk = startPk(launch(72, 1, 5, 1, 0), 72);
        PkGroupingView left = pk.requireView().findViewById(R.id.mPkGroupViewLeft);
        TestBackend.idleUntil(() -> left.getTeamScores() == 5);
        // 101 equals the top range's exclusive max, so it converts to nothing and the total stays
        // at 5.
        new ViewModelProvider(room).get(PkGroupingViewModel.class).convertAndPushScore(101);
        idle();
        assertEquals("5", text(left, R.id.mTvTotalPoints));

        View close = pk.requireView().findViewById(R.id.mIvCloseView);
        assertEquals(View.GONE, close.getVisibility());
        // The silence reminder shows a second in and goes 3 s later; the PK closes at 00:00.
        View reminder = pk.requireView().findViewById(R.id.mPkStimulateView);
        assertEquals(View.GONE, reminder.getVisibility());
        // Timeline: the reminder shows at 1 s, goes at 4 s, and the countdown reaches 00:00 at 5
        // s, which closes the PK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, reminder.getVisibility());
        assertEquals("大声说出来", text(reminder, R.id.mIvRemindContent));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, reminder.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
        assertNull(room.getSupportFragmentManager().findFragmentById(R.id.fl_classroom_interaction));
        // The only score converted to nothing, so no submit for session 72 should have gone out.
        assertTrue(since(SUBMIT) == null || !since(SUBMIT).body.contains("\"session_id\":72"));
    }

    @Test
    public void ownScoresWithinTheSubmitIntervalGoOutTogetherWhenItEnds() throws Exception {
        // A submit interval of 3000 ms.
        PkGroupingFragment pk = startPk(launch(73, 1, 60, 0, 3000), 73);
        PkGroupingView left = pk.requireView().findViewById(R.id.mPkGroupViewLeft);
        TestBackend.idleUntil(() -> left.getTeamScores() == 5);
        PkGroupingViewModel viewModel = new ViewModelProvider(room).get(PkGroupingViewModel.class);
        // The first goes at once; the next two wait for the rest of the interval and go as one.
        viewModel.convertAndPushScore(90);
        TestBackend.idleUntil(() -> since(SUBMIT) != null && since(SUBMIT).body.contains("\"session_id\":73"));
        assertTrue(since(SUBMIT).body.contains("\"score\":\"3\""));
        viewModel.convertAndPushScore(70);
        idle();
        viewModel.convertAndPushScore(10);
        idle();
        // Local totals grow at once whatever the interval: 5 + 3 + 2 + 1 = 11.
        assertEquals("11", text(left, R.id.mTvTotalPoints));
        assertTrue(since(SUBMIT).body.contains("\"score\":\"3\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Once the interval is over, the held points go out as one comma-joined string in the
        // order they were scored.
        TestBackend.idleUntil(() -> since(SUBMIT).body.contains("\"score\":\"2,1\""));
        assertTrue(since(SUBMIT).body, since(SUBMIT).body.contains("\"score\":\"2,1\""));
    }

    /**
     * True only when the mic-disabled members of the panel are exactly the listed ids; with no
     * ids, no member may be disabled.
     */
    private static boolean micsOff(PkGroupingView panel, int... ids) {
        for (com.sydetra.aiclassroom.live.bean.parse.TeamMember member : panel.getData()) {
            boolean listed = false;
            for (int id : ids) listed |= member.getStudentId() == id;
            if (member.isMicDisabled() != listed) return false;
        }
        return true;
    }

    @Test
    public void theTeacherTurnsEveryMicOffAndOnAndThenOnlyAListedStudentsMic() throws Exception {
        PkGroupingFragment pk = startPk(74, 60);
        PkGroupingView left = pk.requireView().findViewById(R.id.mPkGroupViewLeft);
        PkGroupingView right = pk.requireView().findViewById(R.id.mPkGroupViewRight);
        assertTrue(micsOff(left) && micsOff(right));
        // Setting action_type to 2 turns the launch into a mic action; mic_auth 0 disables all
        // four mics and 1 enables them again.
        String micsAction = launch(74, 1, 60).replace("\"action_type\":1", "\"action_type\":2");
        send("interact_team_battle", micsAction.replace("\"mic_auth\":1", "\"mic_auth\":0"));
        assertTrue(micsOff(left, 1001, 32) && micsOff(right, 33, 34));
        send("interact_team_battle", micsAction);
        assertTrue(micsOff(left) && micsOff(right));
        // A grouping with action_type 2 and a mic_auth_list of [32] disables only student 32.
        send("interact_tb_alloc_result", grouping(74).replace("\"action_type\":1,\"team_info\":{\"mic_auth_list\":[]",
                "\"action_type\":2,\"team_info\":{\"mic_auth_list\":[32]"));
        assertTrue(micsOff(left, 32) && micsOff(right));
    }

    // The panel's camera and mic setters each change their own state of the student.
    @Test
    public void aStudentsCameraAndMicStatesChangeApart() throws Exception {
        PkGroupingView left = startPk(76, 60).requireView().findViewById(R.id.mPkGroupViewLeft);
        // Index 1 of the left panel is the teammate that the setters below address as "32".
        com.sydetra.aiclassroom.live.bean.parse.TeamMember member = left.getData().get(1);
        int mic = member.getMicState();
        // Each setter takes the new state and the student id as a string.
        left.setStudentCameraState(1, "32");
        assertEquals(1, member.getCameraState());
        assertEquals(mic, member.getMicState());
        left.setStudentMicState(1, "32");
        left.setStudentCameraState(2, "32");
        assertEquals(1, member.getMicState());
        assertEquals(2, member.getCameraState());
    }

    @Test
    public void theStudentTurnsHerOwnMicOffAndTheRoomIsTold() throws Exception {
        // Permissions are granted before the PK opens; the test then waits for the student's own
        // mic state to become 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        PkGroupingFragment pk = startPk(75, 60);
        PkGroupingView left = pk.requireView().findViewById(R.id.mPkGroupViewLeft);
        TestBackend.idleUntil(() -> left.getData().get(0).getMicState() == 1);
        RecyclerView rows = left.findViewById(R.id.mRvMembers);
        // The RecyclerView gets no layout pass on its own here, so it is measured and laid out by
        // hand; without this, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 400, 400);
        // Only the student's own row (the first) answers a tap.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pk_student_microphone).performClick();
        idle();
        assertTrue(since(CONTROL) == null || !since(CONTROL).body.contains("\"session_id\":75"));
        // A tap on the student's own row sends control_type 2 with control_action 2 and sets her
        // mic state to 2.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pk_student_microphone).performClick();
        TestBackend.idleUntil(() -> since(CONTROL) != null && since(CONTROL).body.contains("\"session_id\":75"));
        String body = since(CONTROL).body;
        assertTrue(body, body.contains("\"control_type\":2") && body.contains("\"control_action\":2")
                && body.contains("\"student_id\":1001") && body.contains("\"session_id\":75"));
        assertEquals(2, left.getData().get(0).getMicState());
    }
}
