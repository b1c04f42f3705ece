/*
 * Opens AlbumListActivity against the PassServices backend, which is started for each test. The
 * first test resolves the /videoAlbum/intro route through LogisticsCenter and builds the activity
 * from the postcard's extras. It waits for three directory rows, then checks the album name, each
 * row's watch state, the purchase bar's prices and the query parameters the backend received. The
 * second test stores a token, initialises AppRouter, taps the buy button once it has a listener,
 * and checks that the checkout activity starts with the album's goods id. Each test tears its
 * activity down through its controller.
 */
package com.tellatec.albumbusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.tellatec.albumbusiness.R;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.passservice.PassServices;
import com.tellatec.pay.ui.CheckoutActivity;
import com.tellatec.router.AppRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The video album's intro (HOME-009), reached by /videoAlbum/intro, signed out: the course
 * directory with each lesson's watch state, and the purchase bar with the struck original price;
 * signed in, its buy button opens the cashier for the album's goods.
 * CourseRepository fixes its URLs at first use: own sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.course"})
public class AlbumListActivityTest {
    // The backend PassServices started; tests read the last request to an endpoint from it.
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }


    // COMMON-027: CourseRepository course directory
    @Test
    public void routeShowsTheDirectoryAndThePurchaseBar() throws Exception {
        // course_id 11 and goods_id 31 travel as int extras and come back as the strings 11 and 31
        // in the directory request.
        Postcard postcard = Router.getInstance().build("/videoAlbum/intro").withInt("course_id", 11).withInt("goods_id", 31);
        // completion resolves the route to its destination class, which is checked next.
        LogisticsCenter.completion(postcard);
        assertEquals(AlbumListActivity.class, postcard.getDestination());
        // The activity is built from the postcard's extras instead of being navigated to, so the
        // test holds its controller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
        ActivityController<AlbumListActivity> controller = Robolectric.buildActivity(AlbumListActivity.class, intent).setup();
        AlbumListActivity page = controller.get();
        RecyclerView list = page.findViewById(R.id.rv_directory);
        // Rows come from a background request; the wait ends when exactly three are laid out.
        PassServices.await(() -> list.getChildCount() == 3);
        assertEquals("语文同步精讲", ((TextView) page.findViewById(R.id.tv_album_name)).getText().toString());
        assertEquals(3, list.getChildCount());
        // Watched to 37.5 %: the percentage is cut at the dot; the trial lesson shows its badge.
        assertEquals("已观看37%", ((TextView) list.getChildAt(1).findViewById(R.id.tv_look_status)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.content_item_try).getVisibility());
        // A lesson being updated (status 2) hides its watch state.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_look_status).getVisibility());

        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_bottom_container).getVisibility());
        assertEquals("¥49", ((TextView) page.findViewById(R.id.tv_price_real)).getText().toString());
        CharSequence origin = ((TextView) page.findViewById(R.id.tv_price_origin)).getText();
        assertEquals("¥99", origin.toString());
        // Exactly one StrikethroughSpan covers the original price text.
        assertTrue(((Spanned) origin).getSpans(0, origin.length(), StrikethroughSpan.class).length == 1);
        // last returns the most recent request to this path; its params are strings.
        Backend.Received asked = backend.last("/course/course_directory/index");
        assertEquals("11", asked.params.get("course_id"));
        assertEquals("31", asked.params.get("goods_id"));
        // Runs the rest of the lifecycle so the activity does not outlive the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void signedInTheBuyButtonOpensTheCashierForTheAlbumsGoods() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A token in the dybx_sp_common_config preferences, committed synchronously before the
        // activity is built, makes the page signed in.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-7").commit();
        // AppRouter gets its scheme and package from AppRouterConf before the buy tap routes to
        // the cashier; the last argument is passed as it stands.
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        TestBackend.pointRouterAt(app);
        Intent intent = new Intent(app, AlbumListActivity.class).putExtra("course_id", 11).putExtra("goods_id", 31);
        ActivityController<AlbumListActivity> controller = Robolectric.buildActivity(AlbumListActivity.class, intent).setup();
        View buy = controller.get().findViewById(R.id.fl_price_gobuy);
        // The tap waits until the button has a click listener attached.
        PassServices.await(buy::hasOnClickListeners);
        buy.performClick();
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent cashier = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), cashier.getComponent().getClassName());
        // String.valueOf compares the extra as text, whatever type it was stored as.
        assertEquals("31", String.valueOf(cashier.getExtras().get("goods_id")));
        controller.pause().stop().destroy();
    }
}
