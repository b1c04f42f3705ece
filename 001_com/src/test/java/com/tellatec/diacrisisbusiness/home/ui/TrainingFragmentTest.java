/*
 * Covers the training pages with a recording backend started in setUp, signing in by writing a
 * token to the common preferences file. Each test hosts its fragment in a plain FragmentActivity,
 * waits through the looper or PassServices.await for backend answers to reach the views, and ends
 * by destroying the activity. Requests are matched after a mark taken from backend.received(), and
 * activity starts are read after the started-activity queue has been drained. The report test
 * overrides the permissions answer and restores it in finally, so later tests see the default
 * again.
 */
package com.tellatec.diacrisisbusiness.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.commonservice.HostConfig;
import com.tellatec.diacrisisbusiness.IxnoriaHomeFragment;
import com.tellatec.diacrisisbusiness.IxnoriaHomeNewFragment;
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager;
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaRangeSettingActivity;
import com.tellatec.diacrisisbusiness.setting.webview.HybridWebFragment;
import com.tellatec.router.AppRouter;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.umeng.analytics.MobclickAgent;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tellatec.passservice.PassServices;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.diacrisisbusiness.R;
import com.tellatec.diacrisisbusiness.home.view.IntroduceInner;
import com.tellatec.diacrisisbusiness.home.view.IntroduceOuter;
import com.tellatec.diacrisisbusiness.home.view.IntroduceSuperiority;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The training landing page (HOME-015), signed out: the intro modules that the backend's
 * ixnoria/home/index names. TrainingRepository fixes its URLs at first use, so this class runs in
 * a sandbox of its own (its own instrumentation).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.ixnoria"})
public class TrainingFragmentTest {
    // Recording backend from the pass services. Tests read the requests it received and override
    // the answers it gives.
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The pass module's own login provider: signed out, as nothing is stored in this test.
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }


    @Test
    public void signedOutShowsTheServersModulesBelowTheOpenButton() throws Exception {
        // First request index of this test, for the lookup below that expects no permissions
        // request.
        int from = backend.received().size();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TrainingFragment training = new TrainingFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, training).commitNow();

        TextView title = training.requireView().findViewById(R.id.tv_title_detail);
        ViewGroup modules = training.requireView().findViewById(R.id.ll_fragment_open_ixnoria);
        // Polls up to 200 times, idling the main looper and sleeping 25 ms each time, which gives
        // the backend's answer about five seconds to set the title before the assertion reports a
        // failure.
        for (int i = 0; i < 200 && !"诊练怎么练".contentEquals(title.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("诊练怎么练", title.getText().toString());
        // The first module fills the first row; the others and the advantages follow it.
        assertEquals(3, modules.getChildCount());
        // The first module sits inside a row container, hence the extra getChildAt(0). The other
        // two are direct children.
        assertTrue(((ViewGroup) modules.getChildAt(0)).getChildAt(0) instanceof IntroduceInner);
        assertTrue(modules.getChildAt(1) instanceof IntroduceOuter);
        assertTrue(modules.getChildAt(2) instanceof IntroduceSuperiority);
        // Signed out: the open button shows and the opened block stays hidden; no status is asked.
        assertEquals(View.VISIBLE, training.requireView().findViewById(R.id.holder4).getVisibility());
        assertEquals(View.GONE, training.requireView().findViewById(R.id.holder5).getVisibility());
        // Null means no permissions request followed the mark, as expected with no token stored.
        assertNull(SignedIn.since(backend, from, "/ixnoria/home/permissions"));
        controller.pause().stop().destroy();
    }

    /**
     * The main screen's training tab (HOME-013), signed in: not yet enrolled, the training page;
     * enrolled (status 1), the training report's web page (HOME-026) in its place once the tab is
     * shown again.
     */
    // COMMON-032: TrainingRepository
    // HOME-013, HOME-026, ACCOUNT-049: report page for status 1
    @Test
    public void theTabOfAnEnrolledUserShowsTheTrainingReport() throws Exception {
        // The default permissions answer, with status 0. The enrolled answer is made from it by
        // replacing "\"status\": 0", so that replace target must match this exact spacing.
        String notEnrolled = "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"status\": 0, \"router\": "
                + "\"dyxc://com.dbj.app/view/home/ixnoria/trainingSetting\", \"desc\": \"\", \"isButtonShow\": false}}";
        // commit, not apply, writes the token synchronously, so it is stored before the tab is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", "t-7").commit();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        IxnoriaHomeNewFragment tab = new IxnoriaHomeNewFragment();
        // as MainActivity adds its tabs, then shows the chosen one
        fm.beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        fm.beginTransaction().show(tab).commitNow();
        View page = tab.requireView().findViewById(R.id.mTrainHomePage);
        View report = tab.requireView().findViewById(R.id.mTrainHomeBg);
        // With status 0, the training page becomes visible and the report container stays gone.
        PassServices.await(() -> page.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.getVisibility());

        // The override affects only requests made after it, so the tab is hidden and shown again
        // to make it ask anew. The finally restores status 0 even when the wait fails.
        backend.answer("/ixnoria/home/permissions", notEnrolled.replace("\"status\": 0", "\"status\": 1"));
        try {
            fm.beginTransaction().hide(tab).commitNow();
            fm.beginTransaction().show(tab).commitNow();
            PassServices.await(() -> report.getVisibility() == View.VISIBLE);
        } finally {
            backend.answer("/ixnoria/home/permissions", notEnrolled);
        }
        assertEquals(View.GONE, page.getVisibility());
        // The report is a hybrid web fragment in the tab's child fragment manager. The last URL
        // its web view loaded must carry the archive_id query.
        HybridWebFragment web = (HybridWebFragment) tab.getChildFragmentManager().findFragmentById(R.id.mTrainHomeWeb);
        String loaded = shadowOf(NormalWebActivityTest.findWebView(web.requireView())).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("/report?archive_id="));
        controller.pause().stop().destroy();
    }

    /**
     * The older three-tab training home, signed in: the archive's name from the backend, each tab
     * showing its page, and the avatar opening the administration page by its web route.
     */
    // HOME-014 (no caller in the tree)
    @Test
    public void theOlderTrainingHomeShowsItsThreeTabsAndOpensTheAdministrationPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-7").commit();
        // Routed starts must be recorded against this application, so that shadowOf(app) sees the
        // avatar's start.
        TestBackend.pointRouterAt(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        IxnoriaHomeFragment home = new IxnoriaHomeFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View root = home.requireView();
        ViewPager2 pages = root.findViewById(R.id.ixnoria_home_viewPager);
        FragmentManager children = home.getChildFragmentManager();
        // Requests the archive info explicitly. The wait then needs both the greeting built from
        // the archive name and fragment f2, since ViewPager2's fragment adapter tags pages "f"
        // plus the item id, here the position.
        TrainingArchivesInfoManager.INSTANCE.requestArchivesInfo();
        PassServices.await(() -> "Hi，小禾".contentEquals(((TextView) root.findViewById(R.id.trainingName)).getText())
                && children.findFragmentByTag("f2") != null);

        assertTrue(children.findFragmentByTag("f0") instanceof TrainingFragment);
        // Tapping a tab moves the pager to that index and shows only that tab's indicator. The
        // page in f1 must have loaded the wrong-question book with an archive_id.
        root.findViewById(R.id.ixnoria_home_tap_problemBook).performClick();
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ixnoria_home_tap_problemBook_tag).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.ixnoria_home_tap_training_tag).getVisibility());
        assertTrue(loaded(children, "f1"), loaded(children, "f1").contains("/ixnoria/wrongQuestionBook?archive_id="));
        root.findViewById(R.id.ixnoria_home_tap_linkData).performClick();
        assertEquals(2, pages.getCurrentItem());
        assertTrue(loaded(children, "f2"), loaded(children, "f2").contains("/report?archive_id="));
        root.findViewById(R.id.ixnoria_home_tap_training).performClick();
        assertEquals(0, pages.getCurrentItem());

        // Empties earlier starts so the next popped start is the one caused by the avatar.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        root.findViewById(R.id.avatarView).performClick();
        Intent admin = shadowOf(app).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), admin.getComponent().getClassName());
        // The administration route resolves to the hybrid web activity, with the base URL plus
        // "administration" as its url extra, and the click is logged as the latest analytics
        // event.
        assertEquals(HostConfig.HostConfigImpl.baseUrl() + "administration", admin.getStringExtra("url"));
        assertEquals("ixnoria_avatar_click", MobclickAgent.getEvents().get(MobclickAgent.getEvents().size() - 1).getFirst());
        controller.pause().stop().destroy();
    }

    // Last URL loaded by the web view inside the child fragment with this tag. It throws if no
    // fragment has the tag.
    private static String loaded(FragmentManager children, String tag) {
        return shadowOf(NormalWebActivityTest.findWebView(children.findFragmentByTag(tag).requireView())).getLastLoadedUrl();
    }

    /**
     * A trial link (an action route, HOME-019) reaches the training page as event 1048609: it
     * claims the trial from the backend and opens the page the answer names.
     */
    @Test
    public void aTrialLinkClaimsTheTrialAndOpensThePageTheServerNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-7").commit();
        // The router is set up with the app's own scheme and host, so the action URL built from
        // them below matches its routes.
        String scheme = AppRouterConf.Common.Companion.getScheme();
        String host = AppRouterConf.Common.Companion.getPackageName();
        AppRouter.INSTANCE.init(app, false, scheme, host, "YOUR_WECHAT_APP_ID");
        TestBackend.pointRouterAt(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TrainingFragment()).commitNow();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // Marks the backend's record before dispatch, so the experience request must appear after
        // this point.
        int from = backend.received().size();
        AppRouter.INSTANCE.dispatchUrl(controller.get(), scheme + "://" + host + "/action/home/ixnoria/getUserExperience");
        // peek leaves the start queued, so the assertion below can still pop it and check its
        // class.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The claim request must have been sent before the range setting activity is checked as
        // the page started.
        assertNotNull(SignedIn.since(backend, from, "/ixnoria/user/experience"));
        assertEquals(IxnoriaRangeSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
