/*
 * Opens the hybrid page through the router on two URLs and, through the web view's shadow, reads
 * the URL it last loaded and the extra headers sent with it. A URL on h5.appsite.example is loaded
 * with its scheme and host as Referer, and a URL on another host gets no Referer header.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.tellatec.passservice.PassServices;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.router.Router;
import backend.TestBackend;

/** The hybrid page's web view loads the site's own pages with their Referer, and other sites' without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefererHeadersTest {

    /** The hybrid page (route /web/hybrid) opened on url, and its web view. */
    public static WebView open(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // navigation records the start intent on the Application and the activity is built from
        // it. open therefore needs the router already pointed at this Application, as the test
        // does before calling it.
        Router.getInstance().build("/web/hybrid").withString("url", url).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        HybridWebActivity page = Robolectric.buildActivity(HybridWebActivity.class, started).setup().get();
        return NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
    }

    // COMMON-023: RefererHeaders on the hybrid page's loads
    @Test
    public void onlyTheSitesOwnPagesAreLoadedWithTheirReferer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The services are started and the router pointed at this Application before either open
        // call.
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        WebView own = open("https://h5.appsite.example/course?id=3");
        assertEquals("https://h5.appsite.example/course?id=3", shadowOf(own).getLastLoadedUrl());
        // The Referer is the page URL cut down to scheme and host: the path /course and the query
        // id=3 are dropped.
        assertEquals("https://h5.appsite.example", shadowOf(own).getLastAdditionalHttpHeaders().get("Referer"));

        WebView other = open("https://h5.example/shop");
        // The second open builds a new page and web view, so the first page's headers cannot leak
        // into this check.
        assertNull(shadowOf(other).getLastAdditionalHttpHeaders().get("Referer"));
    }
}
