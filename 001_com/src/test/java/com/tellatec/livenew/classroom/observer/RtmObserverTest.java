/*
 * Builds a bare FragmentActivity whose content is a FrameLayoutTipContainerView. It attaches an
 * RtmObserver for app app-1, user 42 and the channels student-42 and subclass-3, and logs in a
 * second RTM client as the teacher. Each test publishes a JSON message with event_id and payload
 * on one of those channels and idles the main looper. It then checks which views the tip container
 * holds or what LiveBootViewModel received. The RtmManager and RtmMessageManager singletons
 * outlive each test, so tearDown releases and resets them after the activity is destroyed.
 */
package com.tellatec.livenew.classroom.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.AppHolder;
import com.tellatec.livenew.R;
import com.tellatec.livenew.classroom.bean.parse.RtmMessageBean;
import com.tellatec.livenew.classroom.manager.RtmMessageManager;
import com.tellatec.livenew.classroom.ui.dialog.ExitClassRoomDialog;
import com.tellatec.livenew.classroom.ui.view.AnswerDialogView;
import com.tellatec.livenew.classroom.ui.view.CommonRewardDialogView;
import com.tellatec.livenew.classroom.ui.view.FrameLayoutTipContainerView;
import com.tellatec.livenew.classroom.ui.view.InUnisonDialogView;
import com.tellatec.livenew.classroom.ui.view.SignRewardDialogView;
import com.tellatec.livenew.classroom.ui.view.VoiceReadingLikeView;
import com.tellatec.livenew.classroom.ui.view.VoiceReadingView;
import com.tellatec.livenew.classroom.vm.LiveBootViewModel;
import com.tellatec.rtc.rtm.RtmManager;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import parser.ClassroomMessageParser;

/**
 * The live room's signalling (LIVE-007) as LiveBootActivity joins it: RtmObserver follows the
 * room's lifecycle, logs in to RTM and hands the teacher's messages to ClassroomMessageParser,
 * which shows the quiz (LIVE-015), the coin rewards (LIVE-020, one queued pop-up at a time), the
 * oral test card (LIVE-016), the class's same-screen count (LIVE-019) and the teacher's like of a
 * reading (LIVE-018) in the tip container and passes seats to the room's view model; a login of
 * the same student elsewhere shows the forced exit.
 */
@RunWith(RobolectricTestRunner.class)
public class RtmObserverTest {

    /**
     * Callback that does nothing, used for login and publish. Their failures show only as missing
     * views in later assertions.
     */
    private static final ResultCallback<Void> IGNORE = new ResultCallback<Void>() {
        @Override public void onSuccess(Void responseInfo) {}
        @Override public void onFailure(ErrorInfo errorInfo) {}
    };

    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FrameLayoutTipContainerView tips;
    private LiveBootViewModel vm;
    private RtmClient teacher;

    @Before
    public void enterTheRoom() {
        // setup drives the activity to resumed. The observer is added after that, so AndroidX
        // dispatches its lifecycle events up to the current state when it is registered.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        AppHolder.getInstance().app = activity.getApplication();
        tips = new FrameLayoutTipContainerView(activity, null);
        activity.setContentView(tips);
        vm = new ViewModelProvider(activity).get(LiveBootViewModel.class);
        // The observer gets the app id, user id 42, a token and the channels to join. In these
        // tests rewards come on the student channel, and quizzes, seats and oral tests come on the
        // subclass channel.
        activity.getLifecycle().addObserver(new RtmObserver("app-1", "42", "rtm-token",
                Arrays.asList("student-42", "subclass-3"), tips, vm));
        // Idles so the login and channel joins started by the lifecycle events finish before the
        // teacher publishes.
        shadowOf(Looper.getMainLooper()).idle();
        // The teacher's client uses the same app id, so its publishes reach the observer's
        // channels.
        teacher = RtmClient.create(new RtmConfig.Builder("app-1", "teacher").build());
        teacher.login("t", IGNORE);
    }

    @After
    public void leaveTheRoom() {
        // The activity is destroyed first, so the observer handles ON_DESTROY before the
        // singletons are released and reset for the next test.
        controller.pause().stop().destroy();
        RtmManager.Companion.getInstance().release();
        RtmMessageManager.Companion.getInstance().reset();
    }

    private void send(String channel, String eventId, String payload) {
        try {
            // The payload stays a JSON string nested inside the message, not a nested object.
            JSONObject message = new JSONObject().put("event_id", eventId).put("payload", payload);
            teacher.publish(channel, message.toString(), new PublishOptions(), IGNORE);
        } catch (Exception e) {
            // JSONObject.put declares the checked JSONException, so a message that cannot be built
            // fails the test as an AssertionError.
            throw new AssertionError(e);
        }
        // Idling after each send delivers the message and builds its views before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The reward is aimed at student 42, the observer's own user id, and the same body serves both
     * reward events.
     */
    private static final String REWARD = "{\"student_id\":42,\"amount\":\"5\",\"multiple\":\"1\","
            + "\"seat_position\":1,\"seat_name\":\"A\",\"subclass_name\":\"1班\",\"student_name\":\"小明\","
            + "\"student_role_avatar\":\"\",\"reward_desc\":\"\"}";

    @Test
    public void theTeachersQuizRewardsAndSeatsReachTheRoom() {
        send("subclass-3", "clicker_launch_clicker", "{\"clicker_id\":7,\"end_second\":30,"
                + "\"option_lists\":[{\"option_id\":\"1\",\"option_name\":\"A\"},{\"option_id\":\"2\",\"option_name\":\"B\"}]}");
        assertTrue(tips.hasChildOfClass(AnswerDialogView.class));

        // Two rewards are sent back to back: the sign-in reward waits in the queue while the first
        // pop-up is shown.
        send("student-42", "magicCoin_SunShines", REWARD);
        send("student-42", "magicCoin_SignIn", REWARD);
        assertTrue(tips.hasChildOfClass(CommonRewardDialogView.class));
        assertFalse(tips.hasChildOfClass(SignRewardDialogView.class));
        // After 3 s the first pop-up is gone, and 2 s more lets the queued sign-in pop-up appear.
        // The child count in the assertion message helps when it has not appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(tips.hasChildOfClass(CommonRewardDialogView.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(String.valueOf(tips.getChildCount()), tips.hasChildOfClass(SignRewardDialogView.class));

        send("subclass-3", "seat_choose_seat", "{\"seat_lists\":[{\"seat_id\":\"s1\",\"student_id\":42,\"user_name\":\"小明\"}]}");
        // The seat list lands in the view model's live data, not in the tip container.
        assertEquals("s1", vm.getSeatDataLiveData().getValue().get(0).getSeatId());

        // Closing the clicker removes the quiz opened at the start, even though the reward pop-ups
        // came and went in between.
        send("subclass-3", "clicker_close_clicker", "{}");
        assertFalse(tips.hasChildOfClass(AnswerDialogView.class));
    }

    // A queued message left over from the last room, before this room's parser is set, does not hold up the queue.
    @Test
    public void aMessageBetweenRoomsDoesNotHoldUpTheNextRoomsRewards() {
        // Puts a leftover reward in the queue while no parser is set, then sets this room's
        // parser. The reward sent next still has to be shown.
        RtmMessageManager queue = RtmMessageManager.Companion.getInstance();
        queue.reset();
        queue.enqueue(new RtmMessageBean("magicCoin_SunShines", REWARD));
        queue.setParser(new ClassroomMessageParser(tips, vm));

        send("student-42", "magicCoin_SunShines", REWARD);
        assertTrue(tips.hasChildOfClass(CommonRewardDialogView.class));
    }

    @Test
    public void theOralTestCardComesAndGoesWithTheTeacher() {
        // end_timestamp is set 30 s ahead of now, so the card's time window is still open when it
        // is shown.
        send("subclass-3", "oral_test_launch", "{\"live_room_id\":1,\"oral_test_id\":5,"
                + "\"oral_content\":\"Good morning\",\"oral_type\":2,\"oral_score_coeff\":\"1.0\",\"status\":1,"
                + "\"operator_id\":1,\"operator_type\":1,\"start_timestamp\":0,\"end_timestamp\":"
                + (System.currentTimeMillis() + 30_000) + ",\"end_second\":30,\"standard_oral_url\":\"\","
                + "\"standard_oral_second\":3,\"soe_auth\":{}}");
        // The card is taken as the container's first child, which assumes nothing else was shown
        // before it in this test.
        VoiceReadingView reading = (VoiceReadingView) tips.getChildAt(0);
        assertEquals("Good morning", ((TextView) reading.findViewById(R.id.tvContent)).getText().toString());

        send("subclass-3", "oral_test_close", "{}");
        assertFalse(tips.hasChildOfClass(VoiceReadingView.class));
    }

    @Test
    public void theClassSpeakingInUnisonAndTheTeachersLikeShowOneAfterTheOther() {
        send("subclass-3", "im_one_voice", "{\"message_text\":\"老师好\",\"count\":5}");
        // The like is sent while the unison view is up, and the assertion below checks that it is
        // not shown yet.
        send("subclass-3", "oral_test_like", "{\"live_room_id\":\"1\",\"oral_test_id\":\"5\",\"like_data\":{\"star_id\":1}}");
        InUnisonDialogView unison = (InUnisonDialogView) tips.getChildAt(0);
        assertFalse(tips.hasChildOfClass(VoiceReadingLikeView.class));
        // The count runs up to the class's number in 200 ms steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("老师好", ((TextView) unison.findViewById(R.id.tvContent)).getText().toString());
        // Five steps of 200 ms take 1 s, so 1500 ms of idle is enough for the count to reach x5.
        assertEquals("x5", ((TextView) unison.findViewById(R.id.tvNumber)).getText().toString());

        // Idles in 500 ms steps for at most 10 s until the like view appears, because how long the
        // unison view stays is not fixed here.
        for (int i = 0; i < 20 && !tips.hasChildOfClass(VoiceReadingLikeView.class); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertFalse(tips.hasChildOfClass(InUnisonDialogView.class));
        assertTrue(tips.hasChildOfClass(VoiceReadingLikeView.class));
    }

    // LIVE-007 reason 27; LIVE-010: the forced notice for a login elsewhere.
    @Test
    public void theSameStudentEnteringElsewhereShowsTheForcedExit() {
        // Only the user id matches the observer's; this client logs in with a different token.
        RtmClient.create(new RtmConfig.Builder("app-1", "42").build()).login("other-device", IGNORE);
        shadowOf(Looper.getMainLooper()).idle();
        // The forced exit is a dialog fragment in the activity's fragment manager, so it is looked
        // for there rather than in the tip container.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ExitClassRoomDialog));
    }
}
