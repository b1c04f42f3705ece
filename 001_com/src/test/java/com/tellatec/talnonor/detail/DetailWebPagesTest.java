package com.tellatec.talnonor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellatec.commonservice.UrlConfig;
import com.tellatec.passservice.PassServices;
import com.tellatec.router.AppRouter;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.talnonor.R;
import com.tellatec.talnonor.SignedIn;
import com.tellatec.talnonor.detail.ui.webview.DetailULWebActivity;
import com.tellatec.talnonor.detail.ui.webview.DetailWebActivity;
import com.tellatec.talnonor.detail.ui.webview.DetailWebBeforeActivity;
import com.tellatec.talnonor.detail.ui.webview.DetailWebSelfMainActivity;
import com.tellatec.talnonor.history.ui.HistoryActivity;
import com.tellatec.talnonor.home.data.model.CourseInfoBean;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.webservice.normal.NormalWebActivityTest;

import course.CourseNavigator;

import app.event.EventMessage;
import component.event.EventDispatcher;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** STUDY-005..008: the course detail H5 pages, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailWebPagesTest {
    private Application app;

    @Before
    public void signIn() throws Exception {
        SignedIn.as("t-5");
        app = RuntimeEnvironment.getApplication();
    }

    private <T extends Activity> T opened(Class<T> type) throws Exception {
        // ARouter hands a route to the activity start through its interceptor thread.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String loaded(Activity page) {
        WebView web = NormalWebActivityTest.findWebView(page.getWindow().getDecorView());
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A recently studied course of type 1 (and of type 4) opens its detail page (and the U detail). */
    // STUDY-005, STUDY-006: /study/detail and /study/detail-u (with its cast button) from the recently studied list.
    @Test
    public void recentlyStudiedCourseOpensItsDetailPage() throws Exception {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_item_courses_history);
        PassServices.await(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        DetailWebActivity detail = opened(DetailWebActivity.class);
        assertEquals(UrlConfig.UrlConfigImpl.getDetailUrl() + "?course_id=31&from=1&goods_id=0", loaded(detail));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        DetailWebSelfMainActivity detailU = opened(DetailWebSelfMainActivity.class);
        assertEquals(UrlConfig.UrlConfigImpl.getDetailUUrl() + "?course_id=35&from=1&goods_id=0", loaded(detailU));
        // STUDY-006: a finished resource download reaches the page as a JS event at once; a lost
        // network a second later.
        WebView web = NormalWebActivityTest.findWebView(detailU.getWindow().getDecorView());
        EventDispatcher.getInstance().dispatch(new EventMessage(1048626, "https://cdn.example/res.zip"));
        assertEquals("javascript:eventDispatchFunction('jsFileDownloadFinish');", shadowOf(web).getLastEvaluatedJavascript());
        EventDispatcher.getInstance().dispatch(new EventMessage(1048617, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("javascript:eventDispatchFunction('jsNetworkDisconnect');", shadowOf(web).getLastEvaluatedJavascript());
        // Its cast button opens the cast guide page.
        detailU.getMHeaderView().rightIconView.performClick();
        HybridWebActivity cast = opened(HybridWebActivity.class);
        assertEquals(UrlConfig.UrlConfigImpl.getScreenDescUrl(), loaded(cast));
    }

    /** A UL course (type 6) opens the UL detail page, whose back always closes it. */
    // STUDY-007: /study/detailUL through CourseNavigator.
    @Test
    public void ulCourseOpensTheUlDetailPageAndBackClosesIt() throws Exception {
        CourseInfoBean course = new CourseInfoBean();
        course.course_id = 41;
        course.course_type = 6;
        CourseNavigator.INSTANCE.jumpToCourse(course);
        DetailULWebActivity page = opened(DetailULWebActivity.class);
        assertEquals(UrlConfig.UrlConfigImpl.getDetailUlUrl() + "?course_id=41&from=1&goods_id=0", loaded(page));
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** A server link opens the series intro page. */
    // STUDY-008: /study/series-u from its server link.
    @Test
    public void seriesLinkOpensTheSeriesPage() throws Exception {
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        AppRouter.INSTANCE.dispatchUrl(app, "dyxc://com.dbj.app/view/in/study/series-u?course_id=9&index=2&goods_id=3");
        DetailWebBeforeActivity page = opened(DetailWebBeforeActivity.class);
        assertEquals(UrlConfig.UrlConfigImpl.getSeriesUrl() + "?course_id=9&from=2&goods_id=3", loaded(page));
    }
}
