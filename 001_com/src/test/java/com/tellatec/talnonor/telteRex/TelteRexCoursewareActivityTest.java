package com.tellatec.talnonor.telteRex;

import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.kvstore.KeyValueStore;
import backend.Backend;
import backend.TestBackend;
import com.google.gson.JsonParser;
import com.sydetra.component.digital.enums.DigitalPlatformType;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.telteRex.activity.TelteRexCoursewareActivity;
import com.tellatec.talnonor.telteRex.activity.TelteRexHomeActivity;
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean;
import com.tellatec.talnonor.telteRex.fragment.TelteRexCoursewareFragment;
import com.tellatec.talnonor.telteRex.fragment.TelteRexHomeFragment;
import com.tellatec.talnonor.telteRex.dialog.ChallengeSuccessDialogFragment;
import com.tellatec.talnonor.telteRex.dialog.PermissionSettingDialog;
import com.tellatec.talnonor.telteRex.dialog.PermissionTipsDialog;
import com.tellatec.talnonor.telteRex.dialog.QADialogFragment;
import com.tellatec.talnonor.telteRex.util.TelteRexDigitalCacheManager;
import com.tellatec.talnonor.mingxi.ui.dialog.MxIssueFeedbackDialogFragment;
import com.tellatec.uicomponent.widget.dialog.DBJDialog;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tencent.cloud.soe.TAIOralController;
import im.zego.digitalmobile.resource2.ResourcePaths;
import im.zego.zegoexpress.ZegoExpressEngine;
import zego.RoomServer;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * STUDY-075/076/077/084/085/086/088: the camp page's "openAICourseware" opens the super-read courseware
 * with its task as "data". The page order is fetched, the learning round starts, the JS engine
 * (container) and the business zip are downloaded, MD5-checked, unzipped and merged, and each
 * sorted page is shown from the merged folder in the pager. The page's "Courseware" bridge turns the
 * page (progress reported) and reports coins (granted, counted up on the coin total); a digital-human
 * question (its record permission granted) asks for an instance for its page and component and
 * shows the question overlay; its question is spoken (TTS for the instance), the page is told when
 * the digital human's room is entered, when the question's turns are used up and when the digital
 * human leaves its room, and a room that
 * refuses the login is told to the page and offers a retry, which reloads the page (so does a
 * question whose speech fails, status 3); without the
 * microphone the page explains why it asks and then offers the settings (STUDY-083). The courseware
 * asks which digital humans its pages need and preloads them (STUDY-087); the page's broadcast plays its audio from the
 * courseware and tells the page its start and end. A finished task opens on its scores (continue goes on to the next task),
 * a round left midway offers to continue at its page, the page's feedback opens on the config fetched
 * as the courseware opened and submits the picked issue (STUDY-068), five quick taps reload the current
 * page, and a reading (speech evaluation) that the page stops with no score tells the page so.
 */
@RunWith(RobolectricTestRunner.class)
public class TelteRexCoursewareActivityTest {
    private static final String PAGE_SORT = "/course/v1/courseware/preview/page-sort";
    private static final String LEARN = "/course/v1/interaction/learn/progress/report";
    private static final String PROGRESS = "/course/v1/task/courseware/progress/report";
    private static final String GRANT = "/course/v1/courseware/reward/grant";
    private static final String INSTANCE = "/course/v1/interaction/instance/generate";
    private static final String FEEDBACK = "/course/v1/lesson/feedback/config";
    private static final String SOE = "/course/v1/common/soe/credentials";
    private static final String SUBMIT = "/course/v1/lesson/feedback/submit";
    private static final String TTS = "/course/v1/interaction/instance/tts";
    private static final String DELETE = "/course/v1/interaction/instance/delete";
    private static final String PRELOAD = "/course/v1/digitalhuman/preload";

    private final Application app = RuntimeEnvironment.getApplication();
    private Backend backend;
    private ActivityController<TelteRexCoursewareActivity> controller;
    /** The camp home that opened the courseware. */
    private TelteRexHomeActivity home;

    /** The page leaves the run's one player and backend as it found them (no answers for these paths, the stored instances). */
    @After
    public void close() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        if (backend == null) return;
        for (String path : new String[] {GRANT, TTS, FEEDBACK, SOE}) {
            backend.answer(path, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
        }
        backend.answer(INSTANCE, stored(INSTANCE));
    }

    // STUDY-073, STUDY-075, STUDY-076, STUDY-077, STUDY-084, STUDY-085, STUDY-086, STUDY-087: openAICourseware,
    // download and merge, the page fragment's "Courseware" bridge (courseLoadFinish, onNext, reportCoinResult).
    // COMMON-077: getStudyService gives the courseware's storage root
    @Test
    public void campPageOpensTheCoursewareWhosePagesTurnAndGrantCoins() throws Exception {
        TelteRexCoursewareActivity courseware = open();
        TelteRexCoursewareFragment page = page(courseware);

        page.handleAction(new BridgeMessage("Courseware", "courseLoadFinish", null, null, null), null);
        page.handleAction(new BridgeMessage("Courseware", "onNext", null, null, null), null);
        PassServices.await(() -> backend.last(PROGRESS) != null);
        String turned = backend.last(PROGRESS).body;
        // The turn names the round that the learning report opened, as the round's heartbeat does.
        Matcher round = Pattern.compile("\"round_id\":(\\d+)").matcher(turned);
        assertTrue(turned, turned.contains("\"page_no\":2") && turned.contains("\"sort\":2") && round.find() && !round.group(1).equals("0"));
        PassServices.await(() -> backend.received().stream().anyMatch(r -> r.path.equals(LEARN)
                && r.body.contains("\"event_type\":2") && Pattern.compile("\"round_id\":" + round.group(1) + "\\b").matcher(r.body).find()));

        Map<String, Object> coins = new HashMap<>();
        coins.put("page_no", 2);
        coins.put("coins", 3);
        coins.put("courseware_component_id", "quiz-1");
        page.handleAction(new BridgeMessage("Courseware", "reportCoinResult", null, null, coins), null);
        PassServices.await(() -> backend.last(GRANT) != null);
        PassServices.await(() -> backend.last(PRELOAD) != null);
        String preload = backend.last(PRELOAD).body;
        assertTrue(preload, preload.contains("\"business_id\":24") && preload.contains("\"business_type\":3"));
        TextView total = courseware.findViewById(R.id.tvCoinTotal);
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "10".contentEquals(total.getText());
        });
    }

    // STUDY-077, STUDY-082, STUDY-088: showDigital -> instance, TTS, room, QA overlay, the pupil's turn, turn limit, digitalOver.
    // The instance is the backend's own for courseware 24's page 1 (backend/study.json): its room, question and one turn.
    @Test
    public void aDigitalQuestionIsSpokenInItsRoomUntilItsTurnsAreUsedUp() throws Exception {
        String room = "qa-room-24-1";
        TelteRexCoursewareActivity courseware = askQuestion();
        WebView web = NormalWebActivityTest.findWebView(page(courseware).requireView());
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return backend.last(INSTANCE) != null;
        });
        String asked = backend.last(INSTANCE).body;
        assertTrue(asked, asked.contains("\"ai_courseware_id\":24") && asked.contains("\"courseware_component_id\":\"qa-1\""));
        PassServices.await(() -> backend.last(TTS) != null);
        String tts = backend.last(TTS).body;
        assertTrue(tts, tts.contains("\"instance_id\":\"qa-24-1\"") && tts.contains("\"interaction_id\":241") && tts.contains("\"type\":2"));

        // The room is entered (status 4) with the microphone muted until the pupil's turn, and the
        // question's overlay shows over the page.
        awaitTold(web, 4);
        assertTrue(ZegoExpressEngine.getEngine().isMicrophoneMuted());
        Fragment qa = await(courseware, QADialogFragment.class);
        assertEquals("你最喜欢哪种水果？", ((TextView) qa.requireView().findViewById(R.id.tvQuestion)).getText().toString());
        View speaking = qa.requireView().findViewById(R.id.llSelfSpeaking);
        PassServices.await(() -> speaking.getVisibility() == View.GONE);
        // The question spoken, the pupil's turn opens the microphone and shows the "you are speaking" strip.
        RoomServer.get().customCommand(room, "agent", speakEnd(1));
        PassServices.await(() -> !ZegoExpressEngine.getEngine().isMicrophoneMuted() && speaking.getVisibility() == View.VISIBLE);
        // One turn is allowed: the pupil's answer uses it (the microphone mutes), and the teacher's reply ends the question.
        RoomServer.get().customCommand(room, "agent", speakEnd(2));
        PassServices.await(() -> ZegoExpressEngine.getEngine().isMicrophoneMuted());
        RoomServer.get().customCommand(room, "agent", speakEnd(1));
        awaitTold(web, 7);
        // The digital human leaving its room ends the chat on the page.
        RoomServer.get().join(room, "agent");
        RoomServer.get().kickOut(room, "agent", 0);
        awaitTold(web, "digitalOver", "");
    }

    // STUDY-087, CLASSROOM-064: the digital humans the courseware needs (backend's preload for 24: dh-1) are
    // preloaded by the Zego SDK: its render info names the package, which is downloaded, unzipped and
    // decoded into frames (the stand-in of its native library), and the id is kept for the next courseware;
    // a next courseware whose pages need none (the backend holds no digital human for 25) deletes it.
    @Test
    public void theDigitalHumansThePagesNeedAreDownloadedAndDecoded() throws Exception {
        String id = ResourcePaths.getResourceId(TestBackend.start().url() + "/media/digital/dh-1.zip");
        File dir = new File(ResourcePaths.getResourceDir(app, id));
        // What the device's extractor reads from the package's origin.mp4 (backend/media/default.mp4):
        // its sequence parameter set (32x32) and one picture.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 32, 32);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(hex("000000016764000aacd9496c044000000300400000030083c4896580")));
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(new File(dir, "origin.mp4").getAbsolutePath()), format,
                hex("0000000165888400"));
        open();
        PassServices.await(() -> new File(ResourcePaths.getConfigPath(app, id)).exists());
        assertTrue(new File(dir, "frames/000000.jpg").exists());
        PassServices.await(() -> KeyValueStore.INSTANCE.getStringSet("SUPER_READ_DIGITAL_IDS", Set.of()).contains("dh-1"));

        controller.pause().stop().destroy();
        controller = null;
        CoursewareParamsBean next = new CoursewareParamsBean();
        next.setAi_courseware_id(25);
        TelteRexDigitalCacheManager.Companion.getInstance().diffLoadDigitalResource(app, next, DigitalPlatformType.ZEGO);
        PassServices.await(() -> !KeyValueStore.INSTANCE.getStringSet("SUPER_READ_DIGITAL_IDS", Set.of()).contains("dh-1"));
        assertFalse(new File(ResourcePaths.getConfigPath(app, id)).exists());
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    // STUDY-076, STUDY-088: refused room login -> status 5, instance deleted, retry reloads the page.
    @Test
    public void aRoomThatRefusesTheLoginOffersARetryThatReloadsThePage() throws Exception {
        // The stored instances, with no room token.
        PassServices.backend().answer(INSTANCE, stored(INSTANCE).replace("\"token\":\"zego-token\"", "\"token\":\"\""));
        TelteRexCoursewareActivity courseware = askQuestion();
        WebView web = NormalWebActivityTest.findWebView(page(courseware).requireView());
        awaitTold(web, 5);
        // The instance is given back, and the page's retry reloads it.
        PassServices.await(() -> backend.last(DELETE) != null && backend.last(DELETE).body.contains("\"instance_id\":\"qa-24-1\""));
        DBJDialog retry = (DBJDialog) await(courseware, DBJDialog.class);
        TextView text = retry.requireView().findViewById(com.tellatec.uicomponent.R.id.tv_content);
        assertEquals("网络开小差，请重试", text.getText().toString());
        retry.requireView().findViewById(com.tellatec.uicomponent.R.id.tv_confirm).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    // STUDY-088: refused TTS -> status 3 and the retry dialog.
    @Test
    public void aQuestionWhoseSpeechFailsIsDroppedAndOffersTheRetry() throws Exception {
        PassServices.backend().answer(TTS, "{\"code\":500,\"msg\":\"tts busy\",\"data\":{}}");
        TelteRexCoursewareActivity courseware = askQuestion();
        awaitTold(NormalWebActivityTest.findWebView(page(courseware).requireView()), 3);
        await(courseware, DBJDialog.class);
    }

    // STUDY-076, STUDY-083: record permission tips, refusal, settings dialog.
    @Test
    public void withoutTheMicrophoneTheQuestionExplainsThenOffersTheSettings() throws Exception {
        TelteRexCoursewareActivity courseware = open();
        TelteRexCoursewareFragment page = page(courseware);
        WebView web = NormalWebActivityTest.findWebView(page.requireView());
        page.handleAction(showDigital(), null);
        PassServices.await(() -> ShadowDialog.getLatestDialog() instanceof PermissionTipsDialog);
        ((PermissionTipsDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
        // Refused in the system's dialog for good: only the settings can grant it.
        ShadowActivity.PermissionsRequest request = shadowOf(courseware).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), List.of(request.requestedPermissions));
        courseware.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        PassServices.await(() -> ShadowDialog.getLatestDialog() instanceof PermissionSettingDialog);
        Dialog settings = ShadowDialog.getLatestDialog();
        ((PermissionSettingDialog) settings).getNegativeButton().performClick();
        awaitTold(web, 1);
    }

    // STUDY-077, STUDY-088: startDigitalHumanBroadcast plays the courseware's audio (LocalDigitalBroadcastPlayer).
    @Test
    public void aBroadcastPlaysTheCoursewareAudioAndTellsThePageItsStartAndEnd() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        TelteRexCoursewareFragment page = page(open());
        WebView web = NormalWebActivityTest.findWebView(page.requireView());
        // The business package's files lie under courseware/ in the merged folder.
        page.handleAction(new BridgeMessage("Courseware", "startDigitalHumanBroadcast", null, null,
                Map.<String, Object>of("file", "courseware/read.mp3")), null);
        awaitTold(web, "digitalHumanBroadcastState", "\"state\":1}");
        awaitTold(web, "digitalHumanBroadcastState", "\"state\":2}");
    }

    // STUDY-072, STUDY-075, STUDY-081: a finished task's scores; continue closes it and tells the camp
    // page (event 1048693) to go on to the next task.
    @Test
    public void aFinishedTaskShowsItsScoresAndContinueGoesToTheNextTask() throws Exception {
        TelteRexCoursewareActivity courseware = open(Map.of("latest_round_id", 0,
                "task_latest_scores", List.of(Map.of("page_no", 1, "score", 3))));
        page(courseware).handleAction(new BridgeMessage("Courseware", "courseLoadFinish", null, null, null), null);
        ChallengeSuccessDialogFragment success = (ChallengeSuccessDialogFragment) await(courseware, ChallengeSuccessDialogFragment.class);
        success.requireView().findViewById(R.id.btnContinue).performClick();
        assertTrue(courseware.isFinishing());
        String camp = shadowOf(NormalWebActivityTest.findWebView(home.getWindow().getDecorView())).getLastEvaluatedJavascript();
        assertTrue(camp, camp != null && camp.contains("toNextTask") && camp.contains("\"task_id\":21"));
    }

    // STUDY-075: a round left midway continues at its page.
    @Test
    public void aRoundLeftMidwayOffersToContinueAtItsPage() throws Exception {
        TelteRexCoursewareActivity courseware = open(Map.of("latest_round_id", 5, "latest_study_page_no", 2));
        page(courseware).handleAction(new BridgeMessage("Courseware", "courseLoadFinish", null, null, null), null);
        Fragment ask = await(courseware, com.tellatec.uicomponent.view.CustomConfigDialogFragment.class);
        ask.requireView().findViewById(com.tellatec.uicomponent.R.id.btn_right).performClick();
        ViewPager2 pager = courseware.findViewById(R.id.coursewarePager);
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return pager.getCurrentItem() == 1;
        });
    }

    // STUDY-068, STUDY-076, STUDY-077: openFeedback -> MxIssueFeedbackDialogFragment -> submit.
    @Test
    public void feedbackFromThePageOpensTheFetchedConfigAndSubmitsThePickedIssue() throws Exception {
        backend = SignedIn.as("t-9");
        backend.answer(FEEDBACK, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"biz_code\":\"super_read\",\"category_list\":"
                + "[{\"category_id\":1,\"category_name\":\"声音\",\"item_list\":[{\"item_id\":11,\"item_name\":\"听不清\"}]}]}}");
        // The courseware fetches its feedback config as it opens.
        TelteRexCoursewareActivity courseware = open();
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return courseware.getCachedFeedbackConfig() != null;
        });
        page(courseware).handleAction(new BridgeMessage("Courseware", "openFeedback", null, null, null), null);
        View dialog = await(courseware, MxIssueFeedbackDialogFragment.class).requireView();
        RecyclerView categories = dialog.findViewById(R.id.rvCategories);
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        categories.layout(0, 0, 1080, categories.getMeasuredHeight());
        ((ViewGroup) categories.getLayoutManager().findViewByPosition(0).findViewById(R.id.flTags)).getChildAt(0).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        PassServices.await(() -> backend.last(SUBMIT) != null);
        String submitted = backend.last(SUBMIT).body;
        assertTrue(submitted, submitted.contains("\"biz_code\":\"super_read_camp\"") && submitted.contains("\"ai_courseware_id\":24")
                && submitted.contains("\"category_id\":1") && submitted.contains("\"item_id_list\":[11]"));
    }

    // STUDY-075, STUDY-076: the hidden five-tap refresh reloads the current page.
    @Test
    public void fiveQuickTapsReloadTheCurrentPage() throws Exception {
        TelteRexCoursewareActivity courseware = open();
        WebView web = NormalWebActivityTest.findWebView(page(courseware).requireView());
        long start = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 5; tap++) {
            long down = start + tap * 300L;
            courseware.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50f, 50f, 0));
            courseware.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 50f, 50f, 0));
            assertEquals(tap == 4 ? 1 : 0, shadowOf(web).getReloadInvocations());
        }
    }

    // STUDY-077, STUDY-089: startEvaluation/stopEvaluation through TelteRexEvaluationCoordinator.
    @Test
    public void aReadingStoppedWithNoScoreTellsThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TelteRexCoursewareFragment page = page(open());
        backend.answer(SOE, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"app_id\":1,\"tmp_secret_id\":\"id\","
                + "\"tmp_secret_key\":\"key\",\"token\":\"tk\",\"start_time\":0,\"expired_time\":1800}}");
        page.handleAction(new BridgeMessage("Courseware", "startEvaluation", null, null,
                Map.<String, Object>of("page_no", 1, "refText", "苹果", "courseware_component_id", "read-1")), null);
        PassServices.await(() -> backend.last(SOE) != null);
        PassServices.await(() -> TAIOralController.hear(""));
        shadowOf(Looper.getMainLooper()).idle();
        // The reading runs until the page stops it.
        WebView web = NormalWebActivityTest.findWebView(page.requireView());
        String before = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(before, before == null || !before.contains("evaluationResult"));
        page.handleAction(new BridgeMessage("Courseware", "stopEvaluation", null, null, null), null);
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String js = shadowOf(web).getLastEvaluatedJavascript();
            return js != null && js.contains("evaluationResult");
        });
        String told = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(told, told.contains("evalResult\\\\\":0"));
    }

    /** A QA digital human (type 2) for page 1's component, as the page asks for it. */
    private static BridgeMessage showDigital() {
        Map<String, Object> show = new HashMap<>();
        show.put("page_no", 1);
        show.put("courseware_component_id", "qa-1");
        show.put("type", 2);
        return new BridgeMessage("Courseware", "showDigital", null, null, show);
    }

    /** Opens the courseware (microphone granted), whose first page asks for a QA digital human. */
    private TelteRexCoursewareActivity askQuestion() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TelteRexCoursewareActivity courseware = open();
        page(courseware).handleAction(showDigital(), null);
        return courseware;
    }

    /** What backend/study.json holds for path. */
    private static String stored(String path) throws Exception {
        try (InputStream in = TelteRexCoursewareActivityTest.class.getClassLoader().getResourceAsStream("backend/study.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get(path).toString();
        }
    }

    /** The room's end-of-speech command: 1 when the digital human finished, else the pupil. */
    private static String speakEnd(int type) {
        return "{\"eventId\":\"SpeakEndEvent\",\"eventData\":\"{\\\"type\\\":" + type + "}\"}";
    }

    /** Waits until the page is told this digital-human status. */
    private static void awaitTold(WebView web, int status) throws Exception {
        awaitTold(web, "digitalStatus", "\"status\":" + status + "}");
    }

    /** Waits until the page is told this event with these params. */
    private static void awaitTold(WebView web, String type, String params) throws Exception {
        // One main-thread task at a time, so a later call to the page can't hide this one.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int waits = 0; waits < 1500 && !told(web, type, params); ) {
            if (looper.isIdle()) {
                Thread.sleep(20);
                ShadowSystemClock.advanceBy(Duration.ofMillis(20));
                waits++;
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(told(web, type, params));
    }

    private static boolean told(WebView web, String type, String params) {
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js != null && js.contains("\"type\":\"" + type + "\"") && js.contains(params);
    }

    private static Fragment await(TelteRexCoursewareActivity courseware, Class<?> type) throws Exception {
        Fragment[] found = new Fragment[1];
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            courseware.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findAny()
                    .ifPresent(f -> found[0] = f);
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the camp home, then the courseware through its bridge, and waits for the first page to load. */
    private TelteRexCoursewareActivity open() throws Exception {
        return open(Collections.emptyMap());
    }

    /** Opens with this stage entry (its latest round, page and scores) for the courseware. */
    private TelteRexCoursewareActivity open(Map<String, Object> stage) throws Exception {
        backend = SignedIn.as("t-9");
        TestBackend.pointRouterAt(app);
        // utilcodex's own manifest provider starts Utils in the app; this build merges no AAR manifest.
        com.blankj.utilcode.util.Utils.init(app);
        String business = CoursewareDownloadManagerTest.asciiZip("audio/read.mp3", "read aloud");
        String businessMd5 = CoursewareDownloadManagerTest.md5(business);
        backend.answer("/sr/business.zip", business);
        backend.answer(GRANT, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"old_total_amount\":7,\"reward_amount\":3,\"new_total_amount\":10}}");

        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/telteRexHome?url="
                + Uri.encode(backend.url() + "/camp/home.html"));
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        home = Robolectric.buildActivity(TelteRexHomeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        Map<String, Object> task = new HashMap<>();
        task.put("task_id", 21);
        task.put("lesson_id", 22);
        task.put("course_id", 23);
        task.put("ai_courseware_id", 24);
        task.put("md5", businessMd5);
        task.put("zipUrl", backend.url() + "/sr/business.zip");
        if (!stage.isEmpty()) {
            Map<String, Object> entry = new HashMap<>(stage);
            entry.put("ai_courseware_id", 24);
            task.put("ai_courseware_list", List.of(entry));
        }
        ((TelteRexHomeFragment) home.getSupportFragmentManager().getFragments().get(0))
                .handleAction(new BridgeMessage("TelteRex", "openAICourseware", null, null, task), null);
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TelteRexCoursewareActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(TelteRexCoursewareActivity.class, intent).setup();
        TelteRexCoursewareActivity courseware = controller.get();

        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !courseware.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof TelteRexCoursewareFragment).findAny().isEmpty();
        });
        assertEquals("24", backend.last(PAGE_SORT).params.get("ai_courseware_id"));
        assertTrue(backend.last(LEARN).body, !stage.isEmpty() || backend.received().stream()
                .anyMatch(r -> r.path.equals(LEARN) && r.body.contains("\"event_type\":1")));
        // The container is the super-read engine package (project type 5) as the backend serves it.
        String containerMd5;
        try (InputStream served = new URL(backend.url() + "/media/engine/super_read.zip").openStream()) {
            containerMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(served.readAllBytes())));
        }
        WebView web = NormalWebActivityTest.findWebView(page(courseware).requireView());
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.startsWith("file://")
                    && url.endsWith(containerMd5 + "_" + businessMd5 + "/index.html#/courseware?id=1&pageNo=1");
        });
        return courseware;
    }

    private static TelteRexCoursewareFragment page(TelteRexCoursewareActivity courseware) {
        List<Fragment> fragments = courseware.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f instanceof TelteRexCoursewareFragment && f.requireArguments().getInt("index") == 0) {
                return (TelteRexCoursewareFragment) f;
            }
        }
        throw new AssertionError("no first courseware page in " + fragments);
    }
}
