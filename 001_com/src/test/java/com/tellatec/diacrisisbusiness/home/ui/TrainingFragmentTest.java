package com.tellatec.diacrisisbusiness.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.diacrisisbusiness.IxnoriaHomeNewFragment;
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaRangeSettingActivity;
import com.tellatec.diacrisisbusiness.setting.webview.HybridWebFragment;
import com.tellatec.router.AppRouter;
import com.tellatec.webservice.normal.NormalWebActivityTest;
import com.tellatec.passservice.PassServices;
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
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The pass module's own login provider: signed out, as nothing is stored in this test.
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }


    @Test
    public void signedOutShowsTheServersModulesBelowTheOpenButton() throws Exception {
        Backend.Received statusAsked = backend.last("/ixnoria/home/permissions");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TrainingFragment training = new TrainingFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, training).commitNow();

        TextView title = training.requireView().findViewById(R.id.tv_title_detail);
        ViewGroup modules = training.requireView().findViewById(R.id.ll_fragment_open_ixnoria);
        for (int i = 0; i < 200 && !"诊练怎么练".contentEquals(title.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals("诊练怎么练", title.getText().toString());
        // The first module fills the first row; the others and the advantages follow it.
        assertEquals(3, modules.getChildCount());
        assertTrue(((ViewGroup) modules.getChildAt(0)).getChildAt(0) instanceof IntroduceInner);
        assertTrue(modules.getChildAt(1) instanceof IntroduceOuter);
        assertTrue(modules.getChildAt(2) instanceof IntroduceSuperiority);
        // Signed out: the open button shows and the opened block stays hidden; no status is asked.
        assertEquals(View.VISIBLE, training.requireView().findViewById(R.id.holder4).getVisibility());
        assertEquals(View.GONE, training.requireView().findViewById(R.id.holder5).getVisibility());
        assertEquals(statusAsked, backend.last("/ixnoria/home/permissions"));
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
        String notEnrolled = "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"status\": 0, \"router\": "
                + "\"dyxc://com.dbj.app/view/home/ixnoria/trainingSetting\", \"desc\": \"\", \"isButtonShow\": false}}";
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
        PassServices.await(() -> page.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, report.getVisibility());

        backend.answer("/ixnoria/home/permissions", notEnrolled.replace("\"status\": 0", "\"status\": 1"));
        try {
            fm.beginTransaction().hide(tab).commitNow();
            fm.beginTransaction().show(tab).commitNow();
            PassServices.await(() -> report.getVisibility() == View.VISIBLE);
        } finally {
            backend.answer("/ixnoria/home/permissions", notEnrolled);
        }
        assertEquals(View.GONE, page.getVisibility());
        HybridWebFragment web = (HybridWebFragment) fm.findFragmentById(R.id.mTrainHomeWeb);
        String loaded = shadowOf(NormalWebActivityTest.findWebView(web.requireView())).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("/report?archive_id="));
        controller.pause().stop().destroy();
    }

    /**
     * A trial link (an action route, HOME-019) reaches the training page as event 1048609: it
     * claims the trial from the backend and opens the page the answer names.
     */
    @Test
    public void aTrialLinkClaimsTheTrialAndOpensThePageTheServerNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-7").commit();
        String scheme = AppRouterConf.Common.Companion.getScheme();
        String host = AppRouterConf.Common.Companion.getPackageName();
        AppRouter.INSTANCE.init(app, false, scheme, host, "YOUR_WECHAT_APP_ID");
        TestBackend.pointRouterAt(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TrainingFragment()).commitNow();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        AppRouter.INSTANCE.dispatchUrl(controller.get(), scheme + "://" + host + "/action/home/ixnoria/getUserExperience");
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNotNull(backend.last("/ixnoria/user/experience"));
        assertEquals(IxnoriaRangeSettingActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
