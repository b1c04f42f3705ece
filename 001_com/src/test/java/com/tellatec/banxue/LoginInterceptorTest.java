package com.tellatec.banxue;

import android.content.Intent;
import android.net.Uri;

import com.rich.oauth.core.RichAuth;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.passservice.PassServices;
import com.tellatec.passservice.login.ui.LoginLoadingActivity;
import com.tellatec.router.AppRouter;
import com.tellatec.webservice.hybrid.HybridWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static com.tellatec.banxue.ActivityStackManagerTest.firstStart;
import static com.tellatec.banxue.ActivityStackManagerTest.idle;
import static com.tellatec.banxue.ActivityStackManagerTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login check on every route (SHELL-005, ARouter$$Interceptors$$app): a signed-out user who
 * follows a link that needs a login gets the login page, and the link's page after signing in.
 * Own sandbox: ARouter keeps the interceptor, with the Application it started with, in statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.tellatec.banxue.LoginInterceptor"})
public class LoginInterceptorTest {

    // Starts the services before each test.
    @Before
    public void startServices() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
    }

    // Clears the scripted carrier so later tests find none.
    @After
    public void noCarrier() {
        RichAuth.getInstance().setAvailable(null, null);
    }

    @Test
    public void aLinkThatNeedsALoginOpensLoginFirstAndItsPageOnceSignedIn() throws Exception {
        ActivityController<MainActivity> main = firstStart();
        nextStarted(Void.class);
        String page = "https://h5.example/learning/outcomes";
        // The page address is encoded so its own colon and slashes stay inside the url parameter.
        AppRouter.INSTANCE.dispatchUrl(main.get(), "dyxc://com.dbj.app/view/in/web/hybrid?requireLogin=1&url=" + Uri.encode(page));

        Intent login = nextStarted(LoginLoadingActivity.class);
        // nextStarted reads the rest of the queue, so null here means no web page was started
        // before login.
        assertNull(nextStarted(HybridWebActivity.class));
        assertFalse(AppServiceManager.INSTANCE.getLoginService().isLoggedIn());

        // Scripts a carrier login for the test number, so the login page can sign in without
        // input.
        RichAuth.getInstance().setAvailable("carrier-13800000000", "1");
        Robolectric.buildActivity(LoginLoadingActivity.class, login).setup();
        idle(600);
        // An array because the lambda cannot assign a local; once the intent is found, later polls
        // skip nextStarted, which would otherwise read past it.
        Intent[] web = new Intent[1];
        PassServices.await(() -> web[0] != null || (web[0] = nextStarted(HybridWebActivity.class)) != null);
        assertTrue(AppServiceManager.INSTANCE.getLoginService().isLoggedIn());
        assertEquals(page, web[0].getStringExtra("url"));
        main.pause().stop();
    }
}
