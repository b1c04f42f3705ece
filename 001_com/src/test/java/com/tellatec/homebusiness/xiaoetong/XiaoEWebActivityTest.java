/*
 * Drives XiaoEWebActivity under Robolectric. Each test builds the /webXET/hybrid route through the
 * ARouter-based Router with a url, title and liveId, and starts the resolved activity with the
 * postcard's extras. It then reaches the page's WebView inside the fragment container. The tests
 * check what the page loaded and which requests the Backend recorded after the count kept in
 * setUp, and they push page events in through the XiaoEJsBridge JavaScript interface. Each test
 * ends its activity with pause, stop and destroy.
 */
package com.tellatec.homebusiness.xiaoetong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.tellatec.talnonor.SignedIn.since;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.tellatec.homebusiness.R;
import com.tellatec.passservice.PassServices;
import com.tellatec.uicomponent.CommonHeaderView;
import com.xiaoe.shop.webcore.core.XiaoEWeb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The XiaoE shop/live page (HOME-006/007), reached by /webXET/hybrid: the shop page in the SDK's
 * web view, the live room's enter report, the TV-cast button once the stream has an HLS address,
 * and the page's login asks answered with the shop token, at most three in a row. HomeRepository
 * and ReportApi fix their URLs at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.home", "app.report"})
public class XiaoEWebActivityTest {
    // The url extra is set from this constant, and both the loaded-URL assertion and the cookie
    // lookup compare against it, so changing it here keeps them in step.
    private static final String SHOP = "https://shop.example/live/l_77";
    private Backend backend;
    private int from;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
        // The received list may already hold requests from earlier setup or tests. Its size here
        // is passed to since so each check looks only at this test's requests.
        from = backend.received().size();
    }

    private ActivityController<XiaoEWebActivity> open() {
        Postcard postcard = Router.getInstance().build("/webXET/hybrid")
                .withString("url", SHOP).withString("title", "直播课").withString("liveId", "l_77");
        // completion resolves the postcard's destination from the route table. Without it
        // getDestination stays unset, and the assertion could not show that the route reaches
        // XiaoEWebActivity.
        LogisticsCenter.completion(postcard);
        assertEquals(XiaoEWebActivity.class, postcard.getDestination());
        // The intent is built by hand from the postcard's extras rather than by navigating, so
        // Robolectric builds the activity with exactly these url, title and liveId values.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), XiaoEWebActivity.class)
                .putExtras(postcard.getExtras());
        ActivityController<XiaoEWebActivity> controller = Robolectric.buildActivity(XiaoEWebActivity.class, intent).setup();
        // Idling the main looper runs the work posted during setup, such as the page load, before
        // the tests read the view tree.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static WebView web(XiaoEWebActivity page) {
        // The SDK's WebView is taken as the container's first child. The cast fails if another
        // view sits there first.
        return (WebView) ((ViewGroup) page.findViewById(R.id.mFragmentContainerView)).getChildAt(0);
    }

    private int tokenAsks() {
        int n = 0;
        // Counts every recorded /xiaoe/token request, not only those after from. The totals of 3
        // and 4 below therefore assume no token ask was recorded before this test.
        for (Backend.Received r : backend.received()) if (r.path.equals("/xiaoe/token")) n++;
        return n;
    }

    @Test
    public void theShopPageOpensReportsTheRoomAndOffersCastingForAnHlsStream() throws Exception {
        ActivityController<XiaoEWebActivity> controller = open();
        XiaoEWebActivity page = controller.get();
        CommonHeaderView header = page.findViewById(R.id.mCommonHeaderView);
        assertEquals("直播课", header.centerTitleView.getText().toString());
        assertEquals(SHOP, shadowOf(web(page)).getLastLoadedUrl());

        // Waiting until the header's right icon is visible gives the channel and info requests
        // time to be recorded before they are checked.
        PassServices.await(() -> header.rightIconView.getVisibility() == View.VISIBLE);
        assertEquals("l_77", since(backend, from, "/xiaoe/live/channel").params.get("live_id"));
        assertEquals("eu_1024", since(backend, from, "/xiaoe/live/info").params.get("encrypt_uid"));
        // The enter report may be recorded after the icon shows, so it is awaited on its own
        // before its params are read.
        PassServices.await(() -> since(backend, from, "/live/report") != null);
        Backend.Received enter = since(backend, from, "/live/report");
        assertEquals("l_77", enter.params.get("live_id"));
        assertEquals("1", enter.params.get("action_type"));
        controller.pause().stop().destroy();
    }

    // HOME-007: XiaoE page login event
    @Test
    public void thePagesLoginIsAnsweredWithTheShopTokenAtMostThreeTimesInARow() throws Exception {
        ActivityController<XiaoEWebActivity> controller = open();
        WebView web = web(controller.get());
        // The bridge object is looked up by the name it was registered under, and calling post on
        // it plays the part of the page's JavaScript.
        XiaoEWeb bridge = (XiaoEWeb) shadowOf(web).getJavascriptInterface("XiaoEJsBridge");

        bridge.post(2, "{}");
        shadowOf(Looper.getMainLooper()).idle();
        // String.valueOf turns a missing cookie into the text "null", so contains does not throw
        // while polling before the token cookie is set on the shop URL.
        PassServices.await(() -> String.valueOf(CookieManager.getInstance().getCookie(SHOP)).contains("xe_shop_token=xe-51d0"));
        // The first ask in the run goes out with force 0. After the repeated asks, the request
        // found carries force 1.
        assertEquals("0", since(backend, from, "/xiaoe/token").params.get("force"));
        // These three posts plus the one above make four asks in a row. Asks 1 to 3 become
        // requests and ask 4 is dropped, so the total settles at 3.
        for (int i = 0; i < 3; i++) {
            bridge.post(2, "{}");
            shadowOf(Looper.getMainLooper()).idle();
        }
        PassServices.await(() -> tokenAsks() == 3);
        // The fourth ask in a row is not sent; the one after starts counting again.
        assertEquals("1", since(backend, from, "/xiaoe/token").params.get("force"));
        bridge.post(2, "{}");
        shadowOf(Looper.getMainLooper()).idle();
        PassServices.await(() -> tokenAsks() == 4);
        controller.pause().stop().destroy();
    }

    // An out-link naming the app but holding no "target=" part is left alone; the page stays open.
    @Test
    public void anOutLinkWithoutATargetLeavesThePageOpen() throws Exception {
        ActivityController<XiaoEWebActivity> controller = open();
        XiaoEWeb bridge = (XiaoEWeb) shadowOf(web(controller.get())).getJavascriptInterface("XiaoEJsBridge");

        // isFinishing is read right after idling, so a finish triggered while handling the link
        // would already show here.
        bridge.post(5, "https://shop.example/open?app=com.dbj.app");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
