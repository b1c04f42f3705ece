package com.tellatec.talnonor.mingxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.Microphone;
import backend.TestBackend;
import com.sydetra.component.player.sdk.manager.PlayControlManager;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.mingxi.ui.activity.MingXiCoursewareActivity;
import com.tellatec.talnonor.mingxi.ui.dialog.MxAnswerSelectDialogFragment;
import com.tellatec.talnonor.mingxi.ui.fragment.MxCoursewareFragment;
import com.tellatec.talnonor.telteRex.CoursewareDownloadManagerTest;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * STUDY-064/065/066/067/070/071: a lesson link opens the MingXi lesson; it loads the task, downloads
 * the Cocos courseware (MD5 checked, unzipped) and the teacher's videos, loads the courseware page
 * and, once the page's "MingXi" bridge says Cocos is ready and its scene is preloaded, starts the
 * teacher video (the play stops at the refused licence). Licensed, its start is reported; a star the
 * page gives is reported. The timeline then pauses it for a branch question or a shadowing turn,
 * and the teacher's branch video follows the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MingXiCoursewareActivityTest {
    private Backend backend;
    /** How many requests the backend had had when the lesson was opened, and when its page was loaded. */
    private int begin, mark;
    private ActivityController<MingXiCoursewareActivity> controller;
    /** The teacher video's LiteAV player. */
    private TXVodPlayer teacher;

    /** The page leaves the run's one player and its callbacks to the next test. */
    @After
    public void closeLesson() {
        if (controller != null) controller.pause().stop().destroy();
    }

    // STUDY-064, STUDY-065, STUDY-066, STUDY-067, STUDY-070, STUDY-071: task, courseware page, Cocos
    // bridge (ready, scene preloaded, sendReward star), branch answer with its stars and branch video.
    // COMMON-049: MingxiApi
    @Test
    public void lessonLinkLoadsCoursewareAndVideosThenBranchesOnTheAnswer() throws Exception {
        String options = "{\\\"duration\\\":10,\\\"options\\\":["
                + "{\\\"label\\\":\\\"苹果\\\",\\\"interaction_video_md5\\\":\\\"mxb1\\\",\\\"is_right\\\":1,\\\"reward_type\\\":1,\\\"reward_count\\\":2},"
                + "{\\\"label\\\":\\\"香蕉\\\",\\\"interaction_video_md5\\\":\\\"mxb2\\\",\\\"is_right\\\":0,\\\"reward_type\\\":1,\\\"reward_count\\\":0}]}";
        MingXiCoursewareActivity page = openLesson("{\"id\":\"t1\",\"type\":\"teacherBranchVideo\",\"time\":1,\"label\":\"选一选\",\"message\":\"" + options + "\"}");
        assertEquals("认识水果", ((TextView) page.findViewById(R.id.tv_mx_title_name)).getText().toString());
        // The Cocos page gives a star of its own (scene 1, the courseware's).
        ((MxCoursewareFragment) page.getSupportFragmentManager().findFragmentById(R.id.fcv_mx_courseware)).handleAction(
                new BridgeMessage("MingXi", "sendReward", null, null, Map.of("reward_type", 1L, "reward_count", 1L)), null);
        PassServices.await(() -> since("/course/v1/mingxi/reward/give") != null);
        assertTrue(since("/course/v1/mingxi/reward/give").body.contains("\"scene\":1"));

        // One second in, the question pauses the teacher under the answer dialog; the right answer
        // gives its two stars (reported, signed) and the teacher's branch video for it plays.
        playTeacherTo(1000);
        MxAnswerSelectDialogFragment dialog = (MxAnswerSelectDialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("MxAnswerSelect");
        assertNotNull(dialog);
        RecyclerView answers = dialog.requireView().findViewById(R.id.rvOptions);
        answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        answers.layout(0, 0, 1080, answers.getMeasuredHeight());
        answers.getLayoutManager().findViewByPosition(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isAdded());
        PassServices.await(() -> since("/course/v1/mingxi/reward/give").body.contains("\"scene\":3"));
        String reward = since("/course/v1/mingxi/reward/give").body;
        assertTrue(reward, reward.contains("\"scene\":3") && reward.contains("\"reward_num\":2")
                && !reward.contains("\"s\":\"\""));
        awaitTeacherVideo("mxb1/branch1.mp4");
    }

    // STUDY-064, STUDY-071: a lesson continued from its saved place (three seconds in) does not
    // ask again the question it had already passed at one second.
    @Test
    public void continuedLessonSkipsTheQuestionsBeforeItsSavedPlace() throws Exception {
        String options = "{\\\"duration\\\":10,\\\"options\\\":["
                + "{\\\"label\\\":\\\"苹果\\\",\\\"interaction_video_md5\\\":\\\"mxb1\\\",\\\"is_right\\\":1,\\\"reward_type\\\":1,\\\"reward_count\\\":2}]}";
        MingXiCoursewareActivity page = openLesson("{\"id\":\"t1\",\"type\":\"teacherBranchVideo\",\"time\":1,\"label\":\"选一选\",\"message\":\"" + options + "\"}",
                "&isContinue=1", "\"seek_info\":{\"progress\":3},");
        playTeacherTo(3500);
        assertNull(page.getSupportFragmentManager().findFragmentByTag("MxAnswerSelect"));
    }

    // STUDY-064, STUDY-070: a shadowing turn nobody starts ends on the wrong branch (ShadowingViewModel).
    @Test
    public void shadowingUnansweredWithinItsWaitPlaysTheWrongBranch() throws Exception {
        MingXiCoursewareActivity page = openLesson(SHADOWING_TURN);
        View recorder = page.findViewById(R.id.v_mx_speaking_countdown);

        // One second in, the shadowing turn pauses the teacher and waits three seconds for the
        // child to start; nobody does, so the turn ends on the wrong answer's branch, with no star.
        playTeacherTo(1000);
        assertEquals(View.VISIBLE, recorder.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        awaitTeacherVideo("mxb1/branch1.mp4");
        assertEquals(View.GONE, recorder.getVisibility());
        assertNull(since("/course/v1/mingxi/reward/give"));
    }

    // STUDY-064, STUDY-070: the recognizer's keys asked for; a turn recorded (AudioRecorder) and
    // recognized as the text to repeat gives the turn's star and the right answer's branch.
    // SHELL-047: OneSentenceRecognizer, set up with the decrypted keys, recognizes the take.
    @Test
    @Config(shadows = Microphone.class)
    public void shadowingRecognizedAsTheTextGivesItsStarAndTheRightBranch() throws Exception {
        MingXiCoursewareActivity page = openLesson(SHADOWING_TURN);
        View recorder = page.findViewById(R.id.v_mx_speaking_countdown);

        // The lesson asked for the one-sentence recognizer's temporary keys (purpose 3) as it opened.
        PassServices.await(() -> backend.received().subList(begin, backend.received().size()).stream().anyMatch(
                r -> r.path.equals("/common/tencent/getSignature") && "3".equals(r.params.get("purpose"))));
        // The child taps to speak and says the text: the microphone records for the turn's five
        // seconds (past the three-second wait), then the take goes to speech recognition, which
        // hears "苹果": the turn ends on the right answer's branch, with its star (scene 2).
        QCloudOneSentenceRecognizer.hear("苹果");
        playTeacherTo(1000);
        recorder.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, recorder.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        awaitTeacherVideo("mxb2/branch2.mp4");
        assertEquals(View.GONE, recorder.getVisibility());
        PassServices.await(() -> since("/course/v1/mingxi/reward/give") != null);
        assertTrue(since("/course/v1/mingxi/reward/give").body.contains("\"scene\":2"));
    }

    /** A shadowing turn one second in: "苹果" to repeat, checked, three seconds' wait; right -> mxb2, wrong -> mxb1. */
    private static final String SHADOWING_TURN = "{\"id\":\"s1\",\"type\":\"shadowing\",\"time\":1,\"label\":\"跟读\",\"message\":\""
            + "{\\\"duration\\\":5,\\\"content\\\":\\\"苹果\\\",\\\"reward_type\\\":1,\\\"reward_count\\\":1,\\\"shadow_is_right\\\":1,"
            + "\\\"is_right_video_md5\\\":\\\"mxb2\\\",\\\"is_wrong_video_md5\\\":\\\"mxb1\\\",\\\"wait_duration\\\":3}\"}";

    /** Opens task 5 by its link with the one timeline item given; the teacher video starts, and a licensed SDK prepares it. */
    private MingXiCoursewareActivity openLesson(String timeLine) throws Exception {
        return openLesson(timeLine, "", "");
    }

    /** As above, with more of the link's query (from "&") and of the task info (fields ending in ","). */
    private MingXiCoursewareActivity openLesson(String timeLine, String query, String taskFields) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        backend = SignedIn.as("t-6");
        begin = backend.received().size();
        TestBackend.pointRouterAt(app);
        // utilcodex's own manifest provider starts Utils in the app; this build merges no AAR manifest.
        com.blankj.utilcode.util.Utils.init(app);
        String zip = CoursewareDownloadManagerTest.asciiZip("index.html", "<html>mingxi</html>");
        String zipMd5 = CoursewareDownloadManagerTest.md5(zip);
        String base = backend.url();
        backend.answer("/mx/courseware.zip", zip);
        backend.answer("/course/v1/mingxi/task/info", "{\"code\":200,\"msg\":\"ok\",\"data\":{" + taskFields
                + "\"task_info\":{\"course_id\":3,\"lesson_id\":4,\"task_id\":5,\"task_name\":\"认识水果\",\"teacher_name\":\"张老师\",\"student_name\":\"小明\"},"
                + "\"courseware_info\":{\"courseware_id\":8,\"courseware_name\":\"水果\",\"package_md5\":\"" + zipMd5 + "\","
                + "\"package_url\":\"" + base + "/mx/courseware.zip\",\"timeline\":[" + timeLine + "]},"
                + "\"video_info\":{\"video_md5\":\"mxmain\",\"video_url\":\"" + base + "/mx/main.mp4\","
                + "\"interaction_videos\":[{\"interaction_video_md5\":\"mxb1\",\"interaction_video_url\":\"" + base + "/mx/branch1.mp4\"},"
                + "{\"interaction_video_md5\":\"mxb2\",\"interaction_video_url\":\"" + base + "/mx/branch2.mp4\"}]},"
                + "\"preload_info\":{\"scene_list\":[{\"type\":\"preloadScene\",\"scene_name\":\"fruit\",\"message\":\"{}\"}]}}}");

        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/mingXiCourseware?taskId=5" + query);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MingXiCoursewareActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MingXiCoursewareActivity.class, intent).setup();
        MingXiCoursewareActivity page = controller.get();

        PassServices.await(() -> backend.last("/mx/branch1.mp4") != null && backend.last("/mx/branch2.mp4") != null);
        assertEquals("5", backend.last("/course/v1/mingxi/task/info").params.get("task_id"));
        android.webkit.WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.startsWith("file://") && url.endsWith(zipMd5 + "/index.html");
        });
        mark = backend.received().size();

        // The Cocos page reports that it is ready, then that its one scene is preloaded.
        MxCoursewareFragment courseware = (MxCoursewareFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_mx_courseware);
        courseware.handleAction(new BridgeMessage("MingXi", "onCocosInitCompleted", null, null, null), null);
        Map<String, Object> preload = new HashMap<>();
        preload.put("sceneName", "fruit");
        preload.put("success", true);
        courseware.handleAction(new BridgeMessage("MingXi", "onScenePreloadCompleted", null, null, preload), null);
        shadowOf(Looper.getMainLooper()).idle();
        List<?> players = PlayControlManager.INSTANCE.getPlayerList();
        teacher = LicensedPlays.playerOf(players.get(players.size() - 1));
        assertTrue(LicensedPlays.url(teacher).endsWith("mxmain/main.mp4"));
        assertNull(since("/course/v1/mingxi/progress/report"));

        // A licensed SDK reports the video prepared (2013).
        LicensedPlays.send(teacher, 2013);
        PassServices.await(() -> since("/course/v1/mingxi/progress/report") != null);
        assertTrue(since("/course/v1/mingxi/progress/report").body.contains("\"task_id\":5"));
        return page;
    }

    /** The latest request to path since the lesson's page was loaded, or null. */
    private Backend.Received since(String path) {
        List<Backend.Received> all = backend.received();
        for (int i = all.size() - 1; i >= mark; i--) {
            if (all.get(i).path.equals(path)) return all.get(i);
        }
        return null;
    }

    /** A licensed SDK begins the teacher video and reports it at position ms. */
    private void playTeacherTo(int ms) {
        LicensedPlays.send(teacher, LicensedPlays.BEGIN);
        LicensedPlays.progress(teacher, ms, 10_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitTeacherVideo(String pathEnd) throws Exception {
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String url = LicensedPlays.url(teacher);
            return url != null && url.endsWith(pathEnd);
        });
    }
}
