package com.tellatec.videobusiness.aiu.ui;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tellatec.uicomponent.CircleLoadingView;
import com.tellatec.uicomponent.view.StateLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppHolder;
import app.event.EventMessage;
import app.router.Router;
import component.event.EventDispatcher;

/**
 * The star-line page (the subclass the AIU player hosts) on the built web fragment base: its state
 * layout covers the page while it loads, a load that times out shows the retry cover whose tap
 * loads the page again, a nearly loaded page shows, or the error cover without a network, and the
 * reload event loads it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AiuScrollLineWebFragmentTest {
    private static final String PAGE = "https://h5.example/scroll-line";
    private ActivityController<FragmentActivity> host;

    @After
    public void tearDown() {
        if (host != null) host.pause().stop().destroy();
    }

    private static boolean loading(StateLayout state) {
        View cover = state.getChildAt(1);
        return cover instanceof ViewGroup && ((ViewGroup) cover).getChildAt(0) instanceof CircleLoadingView;
    }

    // VIDEO-017: the state layout and reloads of the unused aiu BaseWebFragment twin, served by the
    // built com.tellatec.webservice.fragment.BaseWebFragment that AiuScrollLineWebFragment extends.
    @Test
    public void stateLayoutCoversLoadingTimeoutRetryAndNoNetworkAndReloads() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.getInstance().app = app;
        Router.init(app);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        AiuScrollLineWebFragment page = new AiuScrollLineWebFragment();
        page.setUrl(PAGE);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        StateLayout state = (StateLayout) page.webView.getParent();
        assertTrue(loading(state));
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());

        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, PAGE, null);
        ShadowLooper.idleMainLooper(31, SECONDS);
        TextView retry = (TextView) state.getChildAt(1);
        assertEquals("网络异常，点击重试", retry.getText().toString());
        page.webView.loadUrl("about:blank");
        retry.performClick();
        assertTrue(loading(state));
        assertEquals(PAGE, shadowOf(page.webView).getLastLoadedUrl());

        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 95);
        assertEquals(1, state.getChildCount());
        assertEquals(View.VISIBLE, page.webView.getVisibility());

        EventDispatcher.getInstance().dispatch(new EventMessage(1048596, null));
        assertTrue(loading(state));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 95);
        assertEquals("网络异常，点击重试", ((TextView) state.getChildAt(1)).getText().toString());
    }
}
