/*
 * Starts a fresh Backend for each test and publishes its URL through the Backend.URL_PROPERTY
 * system property. It then initialises AppHolder and Router and provides a signed-out
 * ILoginService before LiveRepo's suspend functions are called with runBlocking. The tests read
 * the parsed beans and the last request the backend recorded for a path. tearDown clears the
 * property and stops the backend, so the next test's backend brings its own URL.
 */
package com.tellatec.livenew.classroom.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Application;

import app.core.AppHolder;
import app.router.RedDotRouteTest;
import app.router.Router;
import backend.Backend;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tellatec.archservice.data.net.DException;
import com.tellatec.livenew.classroom.bean.RankBean;
import com.tellatec.livenew.classroom.bean.UserLessonMagicCoinBean;
import com.tellatec.manager.AppServiceManager;
import com.tellatec.serviceinterface.interfacc.ILoginService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The live classroom's REST calls (LiveRepo through LiveApi) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveRepoTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
        // The URL is published before the router and repository are used.
        System.setProperty(Backend.URL_PROPERTY, backend.url());
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);
        // The login service is swapped for a signed-out one. The token asserted below is read from
        // that same service, so the header check compares like with like.
        RedDotRouteTest.provide(ILoginService.class, RedDotRouteTest.SignedOut.class);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps this backend's URL from reaching other tests in the same
        // JVM.
        System.clearProperty(Backend.URL_PROPERTY);
        backend.stop();
    }

    // LIVE-024: coin summary, rank and user setting through LiveApi.
    @Test
    public void coinSummaryRankAndSettingReachTheBackendAndParse() throws Exception {
        // Each call blocks in runBlocking, and the continuation is passed straight into the
        // suspend function running on the IO dispatcher.
        UserLessonMagicCoinBean coins = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                LiveRepo.INSTANCE.getLessonMagicCoinSummary("8", "room-1", "sc-2", Dispatchers.getIO(), c));
        RankBean rank = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                LiveRepo.INSTANCE.getMagicCoinRank("8", "c-1", "s-1", "room-1", "sc-2", "1", "20", Dispatchers.getIO(), c));
        // setUserConfig's result is not read; only the recorded POST body is checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                LiveRepo.INSTANCE.setUserConfig("8", "answer", "0", Dispatchers.getIO(), c));

        assertEquals("12", coins.getAmountLesson());
        assertEquals("340", coins.getAmountTotal());
        assertEquals("小红", rank.getRank().get(0).getStudentName());
        assertEquals("2", rank.getMine().getSort());

        // Checks the summary request's method, its schedule class id and its Authorization header.
        Backend.Received summary = backend.last("/live/v1/incentive/magiccoin/summary");
        assertEquals("GET", summary.method);
        assertEquals("sc-2", summary.params.get("schedule_class_id"));
        assertEquals(AppServiceManager.INSTANCE.getLoginService().getToken(), summary.header("Authorization"));
        assertEquals("20", backend.last("/live/v1/incentive/magiccoin/rank").params.get("size"));
        Backend.Received set = backend.last("/live/user_config/set");
        assertEquals("POST", set.method);
        // The POST carries a JSON body, which is parsed here to read the key and value.
        JSONObject body = JSON.parseObject(set.body);
        assertEquals("answer", body.getString("key"));
        assertEquals("0", body.getString("value"));
    }

    // LIVE-024: a failure code reaches the caller.
    @Test
    public void aFailureCodeReachesTheCallerAsDException() {
        // The role pick is answered with a failure code and a message, to check how that failure
        // is surfaced to the caller.
        backend.answer("/live/v1/classroom/role/pick", "{\"code\":5001,\"msg\":\"角色已被选\",\"data\":null}");
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                    LiveRepo.INSTANCE.selectRole(java.util.Map.of("role_id", "3"), Dispatchers.getIO(), c));
            // fail throws AssertionError, which is an Error and not an Exception, so the catch
            // below does not swallow it.
            fail("a failure code must throw");
        } catch (Exception e) {
            // The exact class is compared, so a subclass or a wrapper around DException would
            // fail. The message is the msg text from the backend's answer.
            assertEquals(DException.class, e.getClass());
            assertEquals("角色已被选", e.getMessage());
        }
        // Shows the request reached the backend, so the exception came from its answer and not
        // from a failure before sending.
        assertNotNull(backend.last("/live/v1/classroom/role/pick"));
    }
}
