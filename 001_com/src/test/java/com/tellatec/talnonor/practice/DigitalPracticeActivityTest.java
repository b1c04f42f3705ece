package com.tellatec.talnonor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.tellatec.talnonor.SignedIn.since;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.router.Router;
import backend.Backend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.sydetra.component.digital.DigitalHumanManager;
import com.tellatec.talnonor.practice.ui.activity.DigitalPracticeActivity;
import com.tellatec.talnonor.practice.ui.dialog.PermissionTipsDialog;
import im.zego.zegoexpress.ZegoExpressEngine;
import zego.RoomServer;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * STUDY-046/047/056: the 1v1 practice route loads the topic, creates the digital-human instance and
 * joins its room (backend/study.json answers the topic and the instance); the practice counts down
 * to the end screen, which counts the topic and offers the next one; camera and mic are explained
 * first (STUDY-052).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DigitalPracticeActivityTest {
    private static final String TOPIC = "/course/v1/learning_task/topic";
    private static final String GENERATE = "/course/v1/ai/instance/generate";

    @After
    public void emptyRooms() {
        RoomServer.get().reset();
        DigitalHumanManager.Companion.getInstance().stopDigital();
    }

    /** The route as the topic page opens it, up to the join of the instance's room (its agent stream). */
    private DigitalPracticeActivity openAndJoin(int topicId, String agent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Router.getInstance().build("/study/extendedTrainingEnterTopic")
                .withInt("taskId", 9).withInt("topicId", topicId).withInt("businessType", 4).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(DigitalPracticeActivity.class.getName(), intent.getComponent().getClassName());
        DigitalPracticeActivity page = Robolectric.buildActivity(DigitalPracticeActivity.class, intent).setup().visible().get();
        // The loading view's success runs the camera and mic check, then the fragment joins the room.
        PassServices.await(() -> ZegoExpressEngine.getEngine() != null && ZegoExpressEngine.getEngine().isPlaying(agent));
        return page;
    }

    // COMMON-036: AiPracticeApi
    // STUDY-046, STUDY-047, STUDY-056: topic, instance, room join, opening words.
    @Test
    public void routeLoadsTheTopicCreatesTheInstanceAndJoinsItsRoom() throws Exception {
        Backend backend = SignedIn.as("t-46");
        int from = backend.received().size();
        DigitalPracticeActivity page = openAndJoin(12, "agent-12-t-46");
        TextView title = page.findViewById(R.id.tv_study_1v1digital_title);
        assertEquals("Talk about your weekend", title.getText().toString());
        assertEquals("9", since(backend, from, TOPIC).params.get("task_id"));
        assertEquals("12", since(backend, from, TOPIC).params.get("topic_id"));
        JSONObject body = new JSONObject(since(backend, from, GENERATE).body);
        assertEquals(4, body.getInt("business_type"));
        assertEquals(12, body.getInt("business_id"));
        assertEquals(9, body.getInt("relation_id"));

        // The digital human is heard: the app asks it for its opening words (type 1) on this interaction.
        RoomServer.get().publish("practice-room-12-t-46", "agent", "agent-12-t-46");
        PassServices.await(() -> since(backend, from, "/course/v1/ai/instance/tts") != null);
        JSONObject tts = new JSONObject(since(backend, from, "/course/v1/ai/instance/tts").body);
        assertEquals(1, tts.getInt("type"));
        assertEquals(55, tts.getLong("interaction_id"));
        assertEquals("in-12-t-46", tts.getString("instance_id"));
    }

    // STUDY-047, STUDY-056: countdown end, reduce_quota, next topic on the same instance.
    @Test
    public void theCountdownEndsOnTheEndScreenWhichCountsTheTopicAndOffersTheNext() throws Exception {
        Backend backend = SignedIn.as("t-47");
        // The end screen's praise clip: Robolectric's MediaPlayer plays a source it has media info for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        int from = backend.received().size();
        DigitalPracticeActivity page = openAndJoin(12, "agent-12-t-47");

        // The instance's 60 seconds run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        PassServices.await(() -> since(backend, from, "/course/v1/task/reduce_quota") != null
                && since(backend, from, "/course/v1/ai/instance/interrupt") != null);
        JSONObject reduce = new JSONObject(since(backend, from, "/course/v1/task/reduce_quota").body);
        assertEquals(9, reduce.getInt("task_id"));
        assertEquals(6, reduce.getInt("resource_type"));
        assertEquals(12, reduce.getInt("resource_id"));
        assertEquals(55, new JSONObject(since(backend, from, "/course/v1/ai/instance/interrupt").body).getLong("interaction_id"));
        View end = page.findViewById(R.id.cl_study_1v1digital_end);
        assertEquals(View.VISIBLE, end.getVisibility());
        TextView next = page.findViewById(R.id.tv_study_1v1digital_nextBtn);
        assertEquals("挑战更难的话题", next.getText().toString());

        // The next topic: fetched, switched on the same instance, and the end screen goes away.
        next.performClick();
        PassServices.await(() -> since(backend, from, "/course/v1/ai/topic/change") != null && end.getVisibility() == View.GONE);
        assertEquals("13", since(backend, from, TOPIC).params.get("topic_id"));
        JSONObject change = new JSONObject(since(backend, from, "/course/v1/ai/topic/change").body);
        assertEquals(12, change.getInt("current_topic_id"));
        assertEquals(13, change.getInt("next_topic_id"));
        assertEquals(55, change.getLong("interaction_id"));
        assertEquals("Talk about the job you dream of", ((TextView) page.findViewById(R.id.tv_study_1v1digital_title)).getText().toString());
    }

    /** STUDY-052: without camera and mic the page explains them first; declined, it joins without them. */
    @Test
    public void withoutCameraAndMicTheTipsDialogExplainsThemBeforeTheJoin() throws Exception {
        SignedIn.as("t-52");
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance().build("/study/extendedTrainingEnterTopic")
                .withInt("taskId", 9).withInt("topicId", 12).withInt("businessType", 4).navigation(app);
        Robolectric.buildActivity(DigitalPracticeActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        PassServices.await(() -> ShadowDialog.getLatestDialog() instanceof PermissionTipsDialog);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        TextView content = tips.findViewById(com.sydetra.aiclassroom.R.id.tv_permissionx_content);
        assertTrue(content.getText().toString().endsWith("App申请相机权限、麦克风权限用于1V1私教互动"));
        assertFalse(ZegoExpressEngine.getEngine() != null && ZegoExpressEngine.getEngine().isPlaying("agent-12-t-52"));

        tips.findViewById(com.sydetra.aiclassroom.R.id.tv_permissionx_negative).performClick();
        assertFalse(tips.isShowing());
        PassServices.await(() -> ZegoExpressEngine.getEngine() != null && ZegoExpressEngine.getEngine().isPlaying("agent-12-t-52"));
    }

    /** The end screen's own countdown (10 s with a next topic offered) leaves the page when nothing is chosen. */
    // STUDY-047: the end view's own countdown.
    @Test
    public void theEndScreenLeavesThePageWhenNothingIsChosen() throws Exception {
        SignedIn.as("t-47b");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DigitalPracticeActivity page = openAndJoin(12, "agent-12-t-47b");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        View end = page.findViewById(R.id.cl_study_1v1digital_end);
        PassServices.await(() -> end.getVisibility() == View.VISIBLE);
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        PassServices.await(page::isFinishing);
    }

    /** A topic the backend doesn't hold comes as empty data: no topic shown, and the end screen offers no next one. */
    // STUDY-046, STUDY-047: empty topic data.
    @Test
    public void aTopicTheBackendDoesNotHoldShowsNoneAndOffersNoNext() throws Exception {
        SignedIn.as("t-46e");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DigitalPracticeActivity page = openAndJoin(462, "agent-462-t-46e");
        assertEquals("", ((TextView) page.findViewById(R.id.tv_study_1v1digital_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        PassServices.await(() -> page.findViewById(R.id.cl_study_1v1digital_end).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.v_study_1v1digital_buttons).getVisibility());
    }
}
