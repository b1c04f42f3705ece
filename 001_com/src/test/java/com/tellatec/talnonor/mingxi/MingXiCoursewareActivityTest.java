package com.tellatec.talnonor.mingxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import backend.Backend;
import backend.TestBackend;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.mingxi.ui.activity.MingXiCoursewareActivity;
import com.tellatec.talnonor.mingxi.ui.fragment.MxCoursewareFragment;
import com.tellatec.talnonor.telteRex.CoursewareDownloadManagerTest;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * STUDY-064/065/066/071: a lesson link opens the MingXi lesson; it loads the task, downloads the
 * Cocos courseware (MD5 checked, unzipped) and the teacher's videos, loads the courseware page and,
 * once the page's "MingXi" bridge says Cocos is ready and its scene is preloaded, plays the teacher
 * video, whose start is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class MingXiCoursewareActivityTest {
    @Test
    public void lessonLinkLoadsCoursewareAndVideosThenBranchesOnTheAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = SignedIn.as("t-6");
        TestBackend.pointRouterAt(app);
        // utilcodex's own manifest provider starts Utils in the app; this build merges no AAR manifest.
        com.blankj.utilcode.util.Utils.init(app);
        String zip = CoursewareDownloadManagerTest.asciiZip("index.html", "<html>mingxi</html>");
        String zipMd5 = CoursewareDownloadManagerTest.md5(zip);
        String base = backend.url();
        backend.answer("/mx/courseware.zip", zip);
        String options = "{\\\"duration\\\":10,\\\"options\\\":["
                + "{\\\"label\\\":\\\"苹果\\\",\\\"interaction_video_md5\\\":\\\"mxb1\\\",\\\"is_right\\\":1,\\\"reward_type\\\":1,\\\"reward_count\\\":2},"
                + "{\\\"label\\\":\\\"香蕉\\\",\\\"interaction_video_md5\\\":\\\"mxb2\\\",\\\"is_right\\\":0,\\\"reward_type\\\":1,\\\"reward_count\\\":0}]}";
        backend.answer("/course/v1/mingxi/task/info", "{\"code\":200,\"msg\":\"ok\",\"data\":{"
                + "\"task_info\":{\"course_id\":3,\"lesson_id\":4,\"task_id\":5,\"task_name\":\"认识水果\",\"teacher_name\":\"张老师\",\"student_name\":\"小明\"},"
                + "\"courseware_info\":{\"courseware_id\":8,\"courseware_name\":\"水果\",\"package_md5\":\"" + zipMd5 + "\","
                + "\"package_url\":\"" + base + "/mx/courseware.zip\","
                + "\"timeline\":[{\"id\":\"t1\",\"type\":\"teacherBranchVideo\",\"time\":1,\"label\":\"选一选\",\"message\":\"" + options + "\"}]},"
                + "\"video_info\":{\"video_md5\":\"mxmain\",\"video_url\":\"" + base + "/mx/main.mp4\","
                + "\"interaction_videos\":[{\"interaction_video_md5\":\"mxb1\",\"interaction_video_url\":\"" + base + "/mx/branch1.mp4\"}]},"
                + "\"preload_info\":{\"scene_list\":[{\"type\":\"preloadScene\",\"scene_name\":\"fruit\",\"message\":\"{}\"}]}}}");

        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/mingXiCourseware?taskId=5");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MingXiCoursewareActivity.class.getName(), intent.getComponent().getClassName());
        MingXiCoursewareActivity page = Robolectric.buildActivity(MingXiCoursewareActivity.class, intent).setup().get();

        PassServices.await(() -> backend.last("/mx/branch1.mp4") != null);
        assertEquals("5", backend.last("/course/v1/mingxi/task/info").params.get("task_id"));
        android.webkit.WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.startsWith("file://") && url.endsWith(zipMd5 + "/index.html");
        });
        assertEquals("认识水果", ((TextView) page.findViewById(R.id.tv_mx_title_name)).getText().toString());
        assertNull(backend.last("/course/v1/mingxi/progress/report"));

        // The Cocos page reports that it is ready, then that its one scene is preloaded.
        MxCoursewareFragment courseware = (MxCoursewareFragment) page.getSupportFragmentManager()
                .findFragmentById(R.id.fcv_mx_courseware);
        courseware.handleAction(new BridgeMessage("MingXi", "onCocosInitCompleted", null, null, null), null);
        Map<String, Object> preload = new HashMap<>();
        preload.put("sceneName", "fruit");
        preload.put("success", true);
        courseware.handleAction(new BridgeMessage("MingXi", "onScenePreloadCompleted", null, null, preload), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PassServices.await(() -> backend.last("/course/v1/mingxi/progress/report") != null);
        assertTrue(backend.last("/course/v1/mingxi/progress/report").body.contains("\"task_id\":5"));
    }
}
