/*
 * Opens each exercise web route from a deep link through the app router, then checks which
 * activity starts and that its web view loads the page named in the link. Every test signs in and
 * initialises the router first; open() is the shared path, from dispatch through the started
 * intent to a set-up activity. The upload test fires a dispatcher event and records what is sent
 * on, and the share test swaps in a web view shadow whose captured picture gives the share real
 * image bytes.
 */
package com.tellatec.talnonor.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Picture;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.event.EventListener2;
import app.event.EventMessage;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.note.ui.ExercisePosterShareActivity;
import com.tellatec.talnonor.note.ui.ExercisePosterUploadActivity;
import com.tellatec.talnonor.practice.ui.activity.ExerciseHomeworkActivity;
import com.tellatec.talnonor.practice.ui.activity.FeynmanDetailActivity;
import com.tellatec.talnonor.practice.ui.activity.SelectTopicActivity;
import com.tellatec.talnonor.practice.ui.activity.HomeworkAnalysisActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import component.event.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** STUDY-032/033/045/053/054/055: the exercise H5 pages that server links open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExerciseWebPagesTest {
    /**
     * The decoded form of the url query parameter that open() sends percent-encoded; open()
     * compares the web view's last loaded URL with it, so the two must change together.
     */
    private static final String PAGE = "https://h5.example/exercise/poster";
    /**
     * Set before every test; open() uses it both to dispatch the link and, through its shadow, to
     * read the started intents.
     */
    private Application app;

    /**
     * Each test starts signed in as the same user, with the router set up with the common scheme
     * and package name that the links in open() must match.
     */
    @Before
    public void signIn() throws Exception {
        SignedIn.as("t-9");
        app = RuntimeEnvironment.getApplication();
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
    }

    /**
     * Builds the link from the route plus a fixed query (url, course_id 5, lesson_id 7,
     * lesson_task_id 72), waits for the router to start an activity, checks its class, then
     * creates, starts and resumes it.
     */
    private <T extends Activity> T open(String route, Class<T> type) throws Exception {
        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/" + route
                + "?url=https%3A%2F%2Fh5.example%2Fexercise%2Fposter&course_id=5&lesson_id=7&lesson_task_id=72");
        // peek leaves the intent in place, so the next line can still take it.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Taking the intent removes it, so a second open() call in the same test, or the wait
        // after a share, sees only intents started after this one.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(PAGE, shadowOf(NormalWebActivityTest.findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        return page;
    }

    /** When the page reports the upload done, the lesson is told to unlock, refresh and move on, and the page closes. */
    // STUDY-032: /study/exercisePosterUpload.
    @Test
    public void posterUploadDoneTellsTheLessonAndCloses() throws Exception {
        ExercisePosterUploadActivity page = open("exercisePosterUpload", ExercisePosterUploadActivity.class);
        List<Integer> events = new ArrayList<>();
        EventListener2 recorder = (EventMessage message) -> events.add(message.getCode());
        // The same recorder listens on three codes, so the list keeps the order in which they
        // arrive.
        for (int code : new int[] {1048578, 1048660, 1048673}) EventDispatcher.getInstance().register(code, recorder);

        // A single event is dispatched; the page alone turns it into the three recorded ones.
        EventDispatcher.getInstance().dispatch(new EventMessage(1048662, null));
        // Comparing lists checks order and count as well, so a missing, extra or repeated event
        // fails.
        assertEquals(List.of(1048578, 1048660, 1048673), events);
        assertTrue(page.isFinishing());
    }

    /** A web view whose page draws as a white poster, where Robolectric's web view captures none. */
    @Implements(WebView.class)
    public static class PosterWebView extends ShadowWebView {
        /**
         * Replaces the capture for every WebView in a test configured with this shadow.
         */
        @Implementation
        protected Picture capturePicture() {
            Picture poster = new Picture();
            // A 360 by 640 canvas filled white, so the captured picture is not empty.
            poster.beginRecording(360, 640).drawColor(Color.WHITE);
            poster.endRecording();
            return poster;
        }
    }

    /** The poster page's "share to WeChat chat" captures the whole page and sends it to WeChat as an image. */
    // STUDY-033, STUDY-053: /study/exercisePosterShare and /study/exercisePosterResult.
    @Test
    @Config(shadows = PosterWebView.class)
    public void posterShareSendsThePageToWeChatAndTheResultPageOpens() throws Exception {
        ExercisePosterShareActivity page = open("exercisePosterShare", ExercisePosterShareActivity.class);
        // WeChat must look installed for the share to start its activity; the finally block
        // removes the package again even when an assertion fails.
        PassServices.installWeChat(app);
        try {
            // The page's Study bridge asks for the share to the chat (shareType 0).
            WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
            ((WebChromeClient) shadowOf(web).getWebChromeClient()).onJsPrompt(web, web.getUrl(),
                    "{\"handler\":\"Study\",\"action\":\"shareChannel\",\"callbackFunction\":\"window.cb\","
                            + "\"callbackId\":\"1\",\"params\":{\"shareType\":\"0\"}}", "", new JsPromptResult(r -> { }));
            // The share starts an activity whose intent is read instead of a real app opening.
            PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent sent = shadowOf(app).getNextStartedActivity();
            assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
            // The request is rebuilt from the intent's extras; a non-empty image array shows the
            // page capture went through PosterWebView.
            SendMessageToWX.Req share = new SendMessageToWX.Req(sent.getExtras());
            assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
            assertTrue(((WXImageObject) share.message.mediaObject).imageData.length > 0);
        } finally {
            shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        }
        // Works only because the share intent was already taken, so the next started activity is
        // the result page.
        FeynmanDetailActivity result = open("exercisePosterResult", FeynmanDetailActivity.class);
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    /** The extended-training link opens the landscape topic picker on its page. */
    // STUDY-045: /study/extendedTraining (SelectTopicActivity).
    @Test
    public void extendedTrainingOpensTheTopicPicker() throws Exception {
        open("extendedTraining", SelectTopicActivity.class);
    }

    /** The homework pages show the H5 page without a title bar. */
    // STUDY-054, STUDY-055: /study/homeworkAnalysis and /study/exerciseHomework.
    @Test
    public void homeworkPagesHaveNoTitleBar() throws Exception {
        // findViewById returns null when the page's layout holds no header view.
        assertNull(open("homeworkAnalysis", HomeworkAnalysisActivity.class).findViewById(R.id.chv_header));
        assertNull(open("exerciseHomework", ExerciseHomeworkActivity.class).findViewById(R.id.chv_header));
    }
}
