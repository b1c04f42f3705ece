/*
 * Runs the mental-guidance route against the shared test backend, which records each request and
 * answers by path. Tests replace the preload and info answers or make the config fail, and their
 * finally blocks restore the answers from backend/study.json and clear the room server and
 * digital-human singletons. Time is moved by idling the main looper, so countdowns end on demand.
 * The first test goes from download and page load through the spoken start, the countdown, the
 * retell round and the instance's deletion; the others cover an early close from the page and a
 * retried failed load.
 */
package com.tellatec.talnonor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tellatec.talnonor.SignedIn.since;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.router.Router;
import backend.Backend;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.sydetra.component.digital.DigitalHumanManager;
import com.tellatec.talnonor.practice.ui.activity.MindGuidanceActivity;
import com.tellatec.talnonor.practice.ui.dialog.GuidanceRetellDialog;
import com.tellatec.talnonor.practice.ui.fragment.CoursewareFragment;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.tellatec.talnonor.telteRex.CoursewareDownloadManagerTest;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import im.zego.zegoexpress.ZegoExpressEngine;
import zego.RoomServer;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * STUDY-048..051, 056: /study/mentalGuidance preloads and downloads the AI courseware, creates the
 * digital human (business type 5) and joins its room; the courseware page opens from the download;
 * when the guidance time is up the task is counted and the retell prompt opens the retell round,
 * which reminds the digital human near its end and closes the page; leaving deletes the instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MindGuidanceActivityTest {
    /**
     * Each path is both the key of a default answer in study.json and what since() matches among
     * received requests.
     */
    private static final String PRELOAD = "/course/v1/ai/courseware/preload";
    private static final String INFO = "/course/v1/ai/aicourseware/info";
    private static final String GENERATE = "/course/v1/ai/instance/generate";

    /**
     * Reads the default answers from the classpath, so tests can build on them and restore what
     * they changed; the reader is closed on exit.
     */
    private static JsonObject studyAnswers() throws Exception {
        try (Reader in = new InputStreamReader(Backend.class.getClassLoader().getResourceAsStream("backend/study.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    // STUDY-048, STUDY-049, STUDY-051, STUDY-056, STUDY-057: download, page, instance, retell dialog, exit.
    @Test
    public void guidanceOpensTheDownloadedCoursewareThenTheRetellRoundClosesThePage() throws Exception {
        // Each test signs in as its own user, whose name ends the agent, room and instance ids
        // checked below.
        Backend backend = SignedIn.as("t-48");
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // A one-entry zip; its md5 is sent as package_md5 and is also the folder name the entry is
        // expected under.
        String zip = CoursewareDownloadManagerTest.asciiZip("mind21/index.html", "<html>mind</html>");
        String md5 = CoursewareDownloadManagerTest.md5(zip);
        // Served by the test backend so that package_url can point at it.
        backend.answer("/zip/mind21.zip", zip);
        JsonObject answers = studyAnswers();
        // The courseware code, md5, package URL and online URL used by both answers below.
        JsonObject courseware = JsonParser.parseString("{\"courseware_code\":\"mind-21\",\"package_md5\":\"" + md5
                + "\",\"package_url\":\"" + backend.url() + "/zip/mind21.zip\",\"url\":\"https://h5.example/ai/mind-21/index.html\"}").getAsJsonObject();
        // The preload answer lists a single courseware, id 21, with the package info.
        backend.answer(PRELOAD, "{\"code\":200,\"msg\":\"ok\",\"data\":[{\"ai_courseware_id\":21,\"courseware_info\":" + courseware + "}]}");
        // A copy, so the parsed defaults stay intact for the restore in finally.
        JsonObject info = answers.getAsJsonObject(INFO).deepCopy();
        info.getAsJsonObject("data").add("courseware_info", courseware);
        backend.answer(INFO, info.toString());
        // The request count before navigation; since() looks only at requests from this index on,
        // so sign-in traffic is not matched.
        int from = backend.received().size();
        // The finally block runs even when an assertion fails, so later tests get the default
        // answers and empty rooms.
        try {
            Router.getInstance().build("/study/mentalGuidance")
                    .withInt("aiCoursewareId", 21).withInt("taskId", 9).withInt("businessType", 5).navigation(app);
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(MindGuidanceActivity.class.getName(), intent.getComponent().getClassName());
            // The controller is kept so the page can be paused, stopped and destroyed at the end.
            ActivityController<MindGuidanceActivity> controller = Robolectric.buildActivity(MindGuidanceActivity.class, intent).setup().visible();
            MindGuidanceActivity page = controller.get();

            // Loaded: the package is downloaded and the page opens from it; the room is joined.
            PassServices.await(() -> ZegoExpressEngine.getEngine() != null && ZegoExpressEngine.getEngine().isPlaying("agent-21-t-48"));
            // Query params are read as strings, while the generate body below holds numbers.
            assertEquals("9", since(backend, from, PRELOAD).params.get("relation_id"));
            assertEquals("5", since(backend, from, PRELOAD).params.get("business_type"));
            assertEquals("21", since(backend, from, INFO).params.get("ai_courseware_id"));
            JSONObject generate = new JSONObject(since(backend, from, GENERATE).body);
            assertEquals(5, generate.getInt("business_type"));
            assertEquals(21, generate.getInt("business_id"));
            assertEquals(9, generate.getInt("relation_id"));
            // The expected unpacked entry: download folder, then md5, then the courseware code,
            // then index.html.
            File entry = new File(AppServiceManager.INSTANCE.getStudyService().getCoursewareDownloadPath(), md5 + "/mind-21/index.html");
            assertTrue(entry.isFile());
            Fragment guidance = page.getSupportFragmentManager().findFragmentById(R.id.mind_guidance_fragment);
            Fragment coursewarePage = guidance.getChildFragmentManager().findFragmentById(R.id.fc_courseware_container);
            // Lets pending main-thread work run so the courseware web view has loaded before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            WebView web = NormalWebActivityTest.findWebView(coursewarePage.requireView());
            assertEquals("file://" + entry.getAbsolutePath(), shadowOf(web).getLastLoadedUrl());
            // STUDY-049: a failed local page falls back once to the online address; a second failure shows the retry cover.
            CoursewareFragment pageFragment = (CoursewareFragment) coursewarePage;
            // Reports the local page as failed; the fragment falls back to the online address
            // taken from courseware_info.
            pageFragment.onLoadFinish(true, "file://" + entry.getAbsolutePath());
            assertEquals("https://h5.example/ai/mind-21/index.html", shadowOf(web).getLastLoadedUrl());
            // A failure of the online address too leaves the retry button in the fragment's view.
            pageFragment.onLoadFinish(true, "https://h5.example/ai/mind-21/index.html");
            assertNotNull(pageFragment.requireView().findViewById(com.sydetra.aiclassroom.R.id.tv_course_load_error_retryBtn));

            // The digital human is heard: it is told to begin.
            RoomServer.get().publish("practice-room-21-t-48", "agent", "agent-21-t-48");
            // Publishing the agent stream is what leads the app to send the TTS request waited for
            // here.
            PassServices.await(() -> since(backend, from, "/course/v1/ai/instance/tts") != null);
            assertEquals(1, new JSONObject(since(backend, from, "/course/v1/ai/instance/tts").body).getInt("type"));

            // The courseware's 120 seconds run out: the guidance task is counted and the retell prompt shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
            // The countdown's end is seen through the quota request rather than through a view.
            PassServices.await(() -> since(backend, from, "/course/v1/task/reduce_quota") != null);
            JSONObject reduce = new JSONObject(since(backend, from, "/course/v1/task/reduce_quota").body);
            // resource_id carries the courseware id 21 given to the route.
            assertEquals(8, reduce.getInt("resource_type"));
            assertEquals(21, reduce.getInt("resource_id"));
            // The latest dialog must be the retell prompt, which proves the countdown's end opened
            // it.
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt instanceof GuidanceRetellDialog);
            assertTrue(prompt.isShowing());

            // Retell: started on the interaction, the tip shows, the digital human is reminded 8 s
            // before the end of the 30 s, and the end closes the page.
            prompt.findViewById(R.id.tv_confirm).performClick();
            // Looked up before the wait, since the confirm only starts the retell.
            View tips = page.findViewById(R.id.tvMicRetellTips);
            PassServices.await(() -> tips.getVisibility() == View.VISIBLE);
            // The retell request carries interaction 55, the same id the delete request carries
            // below.
            assertEquals(55, new JSONObject(since(backend, from, "/course/v1/ai/retell/start").body).getLong("interaction_id"));
            // Runs the whole 30 s retell at once, so both the reminder and the end fall inside it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            // Waits for both: the page finishing alone does not prove the reminder was sent.
            PassServices.await(() -> page.isFinishing() && since(backend, from, "/course/v1/ai/retell/tts") != null);
            assertEquals(1, new JSONObject(since(backend, from, "/course/v1/ai/retell/tts").body).getInt("type"));
            assertEquals(55, new JSONObject(since(backend, from, "/course/v1/ai/retell/end").body).getLong("interaction_id"));

            // Leaving deletes the digital-human instance.
            controller.pause().stop().destroy();
            // The delete request is sent only after the page is destroyed.
            PassServices.await(() -> since(backend, from, "/course/v1/ai/instance/delete") != null);
            JSONObject deleted = new JSONObject(since(backend, from, "/course/v1/ai/instance/delete").body);
            assertEquals(55, deleted.getLong("interaction_id"));
            assertEquals("in-21-t-48", deleted.getString("instance_id"));
        } finally {
            // Puts back the defaults replaced above, then clears the room server and stops the
            // digital human.
            backend.answer(PRELOAD, answers.get(PRELOAD).toString());
            backend.answer(INFO, answers.get(INFO).toString());
            RoomServer.get().reset();
            DigitalHumanManager.Companion.getInstance().stopDigital();
        }
    }

    /** STUDY-050/051: the page's closeCourseware ends the guidance early; declining the retell closes the page. */
    // STUDY-050, STUDY-051: closeCourseware bridge; GuidanceRetellDialog declined.
    @Test
    public void thePagesCloseCoursewareEndsTheGuidanceAndDecliningTheRetellLeaves() throws Exception {
        // No answers are replaced, so the defaults from study.json apply and no package is
        // downloaded.
        Backend backend = SignedIn.as("t-50");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        int from = backend.received().size();
        try {
            Router.getInstance().build("/study/mentalGuidance")
                    .withInt("aiCoursewareId", 21).withInt("taskId", 9).withInt("businessType", 5).navigation(app);
            // Building the activity takes the intent that the router navigation started.
            MindGuidanceActivity page = Robolectric.buildActivity(MindGuidanceActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
            PassServices.await(() -> ZegoExpressEngine.getEngine() != null && ZegoExpressEngine.getEngine().isPlaying("agent-21-t-50"));
            Fragment guidance = page.getSupportFragmentManager().findFragmentById(R.id.mind_guidance_fragment);
            CoursewareFragment coursewarePage = (CoursewareFragment) guidance.getChildFragmentManager().findFragmentById(R.id.fc_courseware_container);
            shadowOf(Looper.getMainLooper()).idle();
            // No package was downloaded: the courseware's online address is loaded.
            assertEquals("https://h5.example/ai/mind-21/index.html",
                    shadowOf(NormalWebActivityTest.findWebView(coursewarePage.requireView())).getLastLoadedUrl());

            // Calls the fragment's bridge handler directly with handler PracticeAfterClass and
            // action closeCourseware, with no web page involved.
            coursewarePage.handleAction(new BridgeMessage("PracticeAfterClass", "closeCourseware", null, null, null), null);
            // Ending early still counts the task before the retell prompt appears.
            PassServices.await(() -> since(backend, from, "/course/v1/task/reduce_quota") != null);
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertTrue(prompt instanceof GuidanceRetellDialog && prompt.isShowing());
            // Declining the prompt finishes the page at once.
            prompt.findViewById(R.id.tv_cancel).performClick();
            assertTrue(page.isFinishing());
            // null from since() means the retell was never started.
            assertEquals(null, since(backend, from, "/course/v1/ai/retell/start"));
        } finally {
            RoomServer.get().reset();
            DigitalHumanManager.Companion.getInstance().stopDigital();
        }
    }

    /** A failed load (the courseware config refused) offers a retry, which loads again and joins. */
    // STUDY-048, STUDY-056: refused config, retry.
    @Test
    public void aFailedLoadIsRetriedFromTheLoadingView() throws Exception {
        Backend backend = SignedIn.as("t-48r");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        JsonObject answers = studyAnswers();
        // A code 500 answer with null data makes the config load fail.
        backend.answer(INFO, "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        int from = backend.received().size();
        try {
            Router.getInstance().build("/study/mentalGuidance")
                    .withInt("aiCoursewareId", 21).withInt("taskId", 9).withInt("businessType", 5).navigation(app);
            MindGuidanceActivity page = Robolectric.buildActivity(MindGuidanceActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
            // The retry view shows only after that failure, so the test waits for it.
            View retry = page.findViewById(R.id.llRetry);
            PassServices.await(() -> retry.getVisibility() == View.VISIBLE);
            // No instance is created when the config fails.
            assertEquals(null, since(backend, from, GENERATE));

            // The default answer goes back before the click, so the second load succeeds.
            backend.answer(INFO, answers.get(INFO).toString());
            retry.performClick();
            // Joining the agent's room shows the retry carried the load through to the join.
            PassServices.await(() -> ZegoExpressEngine.getEngine() != null && ZegoExpressEngine.getEngine().isPlaying("agent-21-t-48r"));
            assertEquals(5, new JSONObject(since(backend, from, GENERATE).body).getInt("business_type"));
        } finally {
            // Restored here too, in case the test stops before the earlier restore.
            backend.answer(INFO, answers.get(INFO).toString());
            RoomServer.get().reset();
            DigitalHumanManager.Companion.getInstance().stopDigital();
        }
    }
}
