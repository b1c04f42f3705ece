/*
 * Robolectric tests of the camp flow, each against a freshly signed-in backend that the router is
 * pointed at in setUp. The first test builds the study tab's card list on a bare activity, loads
 * one date's cards through the view model and clicks the third card. It then follows each started
 * activity in turn: the home page's WebView, a bridge message that opens the learning report, and
 * a second message that finishes it. The second test starts the guide activity directly, checks
 * that the video is downloaded to a file before anything is reported, then sends the player's
 * begin and end events. startNext links the steps by building whichever activity the previous step
 * started.
 */
package com.tellatec.talnonor.telteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import com.tellatec.talnonor.SignedIn;
import backend.TestBackend;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.home.ui.view.StudyCardListView;
import com.tellatec.talnonor.home.vm.RaldaRiaViewModel;
import com.sydetra.component.web.bridge.BridgeMessage;
import com.tellatec.talnonor.telteRex.activity.TelteRexGuideActivity;
import com.tellatec.talnonor.telteRex.activity.TelteRexHomeActivity;
import com.tellatec.talnonor.telteRex.activity.TelteRexLearnReportActivity;
import com.tellatec.talnonor.telteRex.fragment.TelteRexHomeFragment;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tencent.rtmp.LicensedPlays;
import com.tencent.rtmp.TXVodPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * STUDY-072/073/078/079: the camp home page, reached by the study tab's camp card through its
 * link (AppRouter.dispatchUrl), loads the camp's H5 page; its "TelteRex" bridge opens the learning report,
 * whose own bridge closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TelteRexHomeActivityTest {
    private Application app;
    /**
     * Camp page on the current backend, used as the report URL and as the guide's route target.
     */
    private String page;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = SignedIn.as("t-9");
        page = backend.url() + "/camp/home.html";
        TestBackend.pointRouterAt(app);
        // utilcodex's own manifest provider starts Utils in the app; this build merges no AAR manifest.
        com.blankj.utilcode.util.Utils.init(app);
    }

    /**
     * Takes the next intent recorded on the application shadow, asserts its target class, and runs
     * that activity through create, start and resume with the intent attached.
     */
    private <T extends android.app.Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The study tab's started camp card (no guide video) opens its link: the camp's page in the home. */
    // STUDY-072, STUDY-073, STUDY-078, STUDY-079: camp home H5, its "TelteRex" bridge's openLearnReport,
    // the report page and its closeLearnReport.
    @Test
    public void campCardOpensTheHomePageAndItsBridgeOpensAndClosesTheReport() throws Exception {
        // A plain FragmentActivity gives the card view a context and gives the view model's
        // LiveData a lifecycle owner.
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyCardListView cards = new StudyCardListView(tab);
        tab.setContentView(cards);
        RaldaRiaViewModel vm = new ViewModelProvider(tab).get(RaldaRiaViewModel.class);
        vm.getStudyCardData().observe(tab, cards::setData);
        // Cards arrive asynchronously, so the wait below blocks until the adapter holds all four.
        vm.getStudyPlanCalendar("2026-12-16");
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        PassServices.await(() -> list.getAdapter().getItemCount() == 4);
        // RecyclerView creates no child views until it is measured and laid out, and
        // findViewByPosition returns null for positions it has not laid out. A 1080-wide exact,
        // up-to-6000-high pass gives position 2, the third card, a view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getLayoutManager().findViewByPosition(2).performClick();
        TelteRexHomeActivity home = startNext(TelteRexHomeActivity.class);
        // Idling the main looper lets the fragment load its page before the WebView is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = NormalWebActivityTest.findWebView(home.getWindow().getDecorView());
        // The WebView loads the link the card carried, not the backend page.
        assertEquals("https://h5.example/camp/home.html?course_id=33", shadowOf(web).getLastLoadedUrl());

        TelteRexHomeFragment fragment = (TelteRexHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
        Map<String, Object> params = new HashMap<>();
        params.put("url", page + "?report=1");
        // The message is delivered straight to the fragment, as the page's bridge would deliver
        // it; its "url" parameter becomes the report page.
        fragment.handleAction(new BridgeMessage("TelteRex", "openLearnReport", null, null, params), null);
        TelteRexLearnReportActivity report = startNext(TelteRexLearnReportActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page + "?report=1",
                shadowOf(NormalWebActivityTest.findWebView(report.getWindow().getDecorView())).getLastLoadedUrl());

        // closeLearnReport carries no parameters; the report's first fragment handles it through
        // the IBridge interface.
        BridgeMessage close = new BridgeMessage("TelteRex", "closeLearnReport", null, null, null);
        ((com.sydetra.component.web.bridge.IBridge) report.getSupportFragmentManager().getFragments().get(0))
                .handleAction(close, null);
        assertTrue(report.isFinishing());
    }

    /**
     * STUDY-074: the camp card's guide video is fetched and its file started (the play stops at the
     * refused licence); licensed, at its end it is reported and the camp opens.
     */
    @Test
    public void guideVideoPlaysThenReportsAndGoesOnToTheCamp() throws Exception {
        // The camp page is URI-encoded into the route's url parameter, so the whole address
        // travels as one query value.
        Intent intent = new Intent(app, TelteRexGuideActivity.class)
                .putExtra(TelteRexGuideActivity.EXTRA_ROUTE_URL,
                        "dyxc://com.dbj.app/view/in/study/telteRexHome?url=" + Uri.encode(page))
                .putExtra(TelteRexGuideActivity.EXTRA_VIDEO_LOAD_URL, backend.url() + "/video/guide.mp4")
                .putExtra(TelteRexGuideActivity.EXTRA_COURSE_ID, 34)
                .putExtra(TelteRexGuideActivity.EXTRA_VIDEO_STAGE, 1);
        TelteRexGuideActivity guide = Robolectric.buildActivity(TelteRexGuideActivity.class, intent).setup().get();
        // First the backend must see the video request, then the player must be given a source.
        PassServices.await(() -> backend.last("/video/guide.mp4") != null);
        TXVodPlayer player = LicensedPlays.playerOf(guide.findViewById(R.id.video_view));
        PassServices.await(() -> LicensedPlays.url(player) != null);
        // The player's source is a local file path, meaning the video was saved before playing.
        assertTrue(new File(LicensedPlays.url(player)).isFile());
        assertFalse(guide.isFinishing());
        // Nothing is reported before playback ends.
        assertNull(backend.last("/course/v1/course/guide/event/report"));

        // BEGIN then END stand in for a full play; idling runs the end handling on the main
        // thread.
        LicensedPlays.send(player, LicensedPlays.BEGIN);
        LicensedPlays.send(player, LicensedPlays.END);
        shadowOf(Looper.getMainLooper()).idle();
        startNext(TelteRexHomeActivity.class);
        assertTrue(guide.isFinishing());
        PassServices.await(() -> backend.last("/course/v1/course/guide/event/report") != null);
        // The report body carries the course id 34 that came in through EXTRA_COURSE_ID.
        assertTrue(backend.last("/course/v1/course/guide/event/report").body.contains("\"course_id\":34"));
    }
}
