/*
 * Signs in, dispatches an app-scheme homework link, builds the activity it starts and drives its
 * two courseware pages through the first fragment's bridge actions. Backend requests made after
 * the starting index are found with SignedIn.since, and the JavaScript each page evaluates is read
 * from its web view's shadow. The order matters: a submit before any evaluation must be refused,
 * then each page is recorded and evaluated, and only once the credentials request is seen is the
 * final submit sent. Recording, upload and replies arrive asynchronously, so each step polls with
 * PassServices.await and idles the main looper.
 */
package com.tellatec.talnonor.courseware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import backend.Backend;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.courseware.ui.HomeworkCourseActivity;
import com.tellatec.talnonor.courseware.ui.HomeworkCoursewareFragment;
import com.sydetra.core.utils.FilePathExKt;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * STUDY-041..044: the oral homework link opens the courseware, one H5 page per pager page; the
 * pages' "Courseware" bridge turns the pages, and a submit before every page is answered is refused;
 * once each page is evaluated, the submit uploads the takes and posts both results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeworkCourseActivityTest {
    private static final String DISPATCH = "/course/v1/common/app/jscript/dispatch";

    // STUDY-041, STUDY-042, STUDY-043, STUDY-044: the homework link, its pages, their bridge and HomeworkRepoResource.
    @Test
    public void homeworkLinkOpensTheCoursewarePagesAndTheBridgeDrivesThem() throws Exception {
        // The backend is shared across tests, so it still holds earlier tests' requests.
        Backend backend = SignedIn.as("t-41");
        Application app = RuntimeEnvironment.getApplication();
        // The server names the courseware's JS engine (project type 3), which is injected into each page.
        openAndDrive(backend, app);
    }

    private void openAndDrive(Backend backend, Application app) throws Exception {
        // Index of this test's first request; every lookup below searches from here on.
        int from = backend.received().size();
        // The router needs the common scheme and package name before dispatchUrl can map the link
        // to a screen.
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/extendedListenAndRecitation"
                + "?task_id=9&courseware_id=31&class_id=3&assignment_id=4&content_type=1&lesson_id=7");
        // The start happens asynchronously after dispatch, so wait for it before taking the
        // intent.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeworkCourseActivity.class.getName(), intent.getComponent().getClassName());

        // visible() lets the pager lay out and create its page fragments, which ViewPager2's
        // fragment adapter tags "f" plus the position.
        HomeworkCourseActivity page = Robolectric.buildActivity(HomeworkCourseActivity.class, intent).setup().visible().get();
        ViewPager2 pager = page.findViewById(R.id.coursewarePager);
        PassServices.await(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2
                && page.getSupportFragmentManager().findFragmentByTag("f0") != null);
        // The link's courseware_id 31 goes out as resource_id, and task_id 9 as task_id.
        assertEquals("31", SignedIn.since(backend, from, "/course/v1/task/resources/preload").params.get("resource_id"));
        assertEquals("9", SignedIn.since(backend, from, "/course/v1/homework/read/submit/info").params.get("task_id"));
        assertEquals("3", SignedIn.since(backend, from, DISPATCH).params.get("project_type"));

        HomeworkCoursewareFragment first = (HomeworkCoursewareFragment) page.getSupportFragmentManager().findFragmentByTag("f0");
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = NormalWebActivityTest.findWebView(first.requireView());
        assertEquals("https://h5.example/read/p1.html", shadowOf(web).getLastLoadedUrl());

        // The action is handled by the first fragment but turns the whole pager to page 1.
        first.handleAction(new BridgeMessage("Courseware", "onNext", null, null, null), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // Nothing was recorded yet: the submit answers 2 (not every page answered) and posts nothing.
        first.handleAction(new BridgeMessage("Courseware", "submit", null, null, null), null);
        // The refusal is evaluated in the page now shown, f1, not in the fragment that sent the
        // submit.
        PassServices.await(() -> {
            Fragment shown = page.getSupportFragmentManager().findFragmentByTag("f1");
            String js = shown == null ? null : shadowOf(NormalWebActivityTest.findWebView(shown.requireView())).getLastEvaluatedJavascript();
            return js != null && js.contains("{\"submitResult\":2}");
        });
        // Null means no homework submit was posted after the refusal.
        assertTrue(SignedIn.since(backend, from, "/live/homework/submit") == null);

        // Each page answered in turn (recorded, evaluated with the fetched SOE credentials), the
        // submit uploads both recordings and posts the homework and its oral results.
        answerShownPage(page, first, "f1");
        // Back to page 0 so both pages end up answered, f1 first and then f0.
        first.handleAction(new BridgeMessage("Courseware", "onPrev", null, null, null), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        answerShownPage(page, first, "f0");
        // The submit is only sent once the credentials request has been made.
        PassServices.await(() -> SignedIn.since(backend, from, "/course/v1/common/soe/credentials") != null);
        first.handleAction(new BridgeMessage("Courseware", "submit", null, null, null), null);
        // The success result, 1, arrives in f0, the page now shown.
        PassServices.await(() -> lastJs(page, "f0").contains("{\"submitResult\":1}"));
        PassServices.await(() -> SignedIn.since(backend, from, "/live/homework/submit") != null
                && SignedIn.since(backend, from, "/course/v1/homework/read/submit") != null);
        String homework = SignedIn.since(backend, from, "/live/homework/submit").body;
        // Both takes were given 2300 ms, and the body must hold one duration per page, comma
        // joined, each sent as 3.
        assertTrue(homework, homework.contains("\"file_ids\"") && homework.contains("\"file_durations\":\"3,3\""));
        String oral = SignedIn.since(backend, from, "/course/v1/homework/read/submit").body;
        // One entry per page, 0 and 1, and a non-empty cos_file_path, so the uploaded takes got
        // paths.
        assertTrue(oral, oral.contains("\"page_no\":0") && oral.contains("\"page_no\":1") && oral.contains("\"cos_file_path\":\"") && !oral.contains("\"cos_file_path\":\"\""));
    }

    /**
     * Returns "" instead of null, so callers can call contains while the fragment or its script is
     * not there yet.
     */
    private static String lastJs(HomeworkCourseActivity page, String tag) {
        Fragment shown = page.getSupportFragmentManager().findFragmentByTag(tag);
        String js = shown == null ? null : shadowOf(NormalWebActivityTest.findWebView(shown.requireView())).getLastEvaluatedJavascript();
        return js == null ? "" : js;
    }

    /** The shown page starts an evaluation, the take gets its length (2.3 s), and the page stops it and hears it scored. */
    private static void answerShownPage(HomeworkCourseActivity page, HomeworkCoursewareFragment bridge, String tag) throws Exception {
        // Names already in the folder are kept so the new take is found as the .pcm that was not
        // there before.
        File dir = new File(FilePathExKt.getGeneralFileDirPath(page), "springEnglish");
        // File.list gives null while the folder does not exist yet.
        Set<String> before = new HashSet<>(Arrays.asList(dir.list() == null ? new String[0] : dir.list()));
        bridge.handleAction(new BridgeMessage("Courseware", "startEvaluation", null, null, null), null);
        // A one-element array, because the lambda may only capture effectively final locals.
        String[] take = new String[1];
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String[] names = dir.list();
            // If several new .pcm files appear, the last one listed is taken.
            for (String name : names == null ? new String[0] : names) {
                if (name.endsWith(".pcm") && !before.contains(name)) take[0] = name;
            }
            return take[0] != null;
        });
        // The 2300 ms length is registered under the .wav with the take's base name, and must be
        // in place before the stop asks for it.
        ShadowMediaMetadataRetriever.addMetadata(new File(dir, take[0].replace(".pcm", ".wav")).getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2300");
        bridge.handleAction(new BridgeMessage("Courseware", "stopEvaluation", null, null, null), null);
        PassServices.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            String js = lastJs(page, tag);
            // Done only when this page has evaluated an evaluationResult carrying evalResult 1.
            return js.contains("evaluationResult") && js.contains("\"evalResult\":1");
        });
    }
}
