/*
 * Checks the mine tab as a signed-in user sees it, with the tab hosted in a bare FragmentActivity
 * against the shared test backend. One case seeds the profile into the common preferences, waits
 * for the backend calls to fill the tab, then checks the profile text, the equity card, the groups
 * and an order marker. The other case taps items and checks which screen each one starts. Requests
 * are counted from the size of backend.received() at the start, so the since(...) checks only see
 * this test's own calls.
 */
package com.tellatec.minebusiness.ui;

import static org.junit.Assert.assertEquals;
import static com.tellatec.talnonor.SignedIn.since;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.router.AppRouter;
import com.tellatec.webservice.hybrid.HybridWebActivity;
import com.tellatec.minebusiness.R;
import com.tellatec.passservice.PassServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The main screen's mine tab (ACCOUNT-020): a signed-in user sees the name and grade from the
 * stored profile, the equity card, and the personal-center groups from the backend, with the
 * order markers on their items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineFragmentTest {
    @Test
    public void signedInUserSeesProfileEquityAndConfigGroupsWithMarkers() throws Exception {
        Backend backend = PassServices.backend();
        // Records how many requests the shared backend already holds, so that since(...) only
        // looks at the ones after it.
        int from = backend.received().size();
        Application app = RuntimeEnvironment.getApplication();
        // The profile has to be in place before PassServices.start so that the tab reads a
        // signed-in user. A grade_id of "3" is expected to show as "三年级".
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", "t-1").putString("username", "小禾").putString("grade_id", "3").commit();
        PassServices.start(app);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow adds the fragment right away, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        View root = mine.requireView();
        LinearLayout groups = root.findViewById(R.id.mine_item_ll);
        // Waits for all three loads: the four group children, the order count request and the
        // growth text of the equity card.
        PassServices.await(() -> groups.getChildCount() == 4 && since(backend, from, "/orders/order/num") != null
                && ((TextView) root.findViewById(R.id.grade_equity_growth)).length() > 0);

        assertEquals(View.GONE, root.findViewById(R.id.mine_un_login_tv).getVisibility());
        assertEquals("小禾", ((TextView) root.findViewById(R.id.mine_user_name)).getText().toString());
        assertEquals("三年级", ((TextView) root.findViewById(R.id.mine_user_age)).getText().toString());
        // The equity request carries the stored token, "t-1", unchanged as its Authorization
        // header.
        assertEquals("t-1", since(backend, from, "/equities/userEquities").header("Authorization"));
        assertEquals("专属课程", ((TextView) root.findViewById(R.id.tv_left_title)).getText().toString());
        assertEquals(40, ((ProgressBar) root.findViewById(R.id.grade_equity_progress_bar)).getProgress());

        // Child 0 of the groups is a title view. Children 1 and 3 are RecyclerViews, holding three
        // items and two items.
        assertEquals("我的服务", ((TextView) groups.getChildAt(0).findViewById(R.id.view_title_left)).getText().toString());
        RecyclerView first = (RecyclerView) groups.getChildAt(1);
        assertEquals(3, first.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) groups.getChildAt(3)).getAdapter().getItemCount());
        // The layout is redone on each try, because the order marker shows only after the order
        // count arrives and the item is bound again.
        PassServices.await(() -> {
            first.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            first.layout(0, 0, 1080, first.getMeasuredHeight());
            View item = first.getLayoutManager().findViewByPosition(0);
            // Gets the first item's corner marker, which is expected to read the order count "2".
            return item != null && "2".contentEquals(((TextView) item.findViewById(R.id.mine_item_red_corner_marker)).getText());
        });
    }

    /** The personal-center items open their pages as tapped: 我的订单 its web page, 设置 the settings screen. */
    // ACCOUNT-020: MineAdapter's item links through AppRouter
    @Test
    public void tappedItemsOpenTheirPages() throws Exception {
        Backend backend = PassServices.backend();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit()
                .putString("token", backend.accounts().signIn("13800000000")).commit();
        PassServices.start(app);
        TestBackend.pointRouterAt(app);
        // AppRouter needs the common scheme and package name before item links can open screens.
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        LinearLayout groups = mine.requireView().findViewById(R.id.mine_item_ll);
        PassServices.await(() -> groups.getChildCount() == 4);

        // The first item of the first group opens HybridWebActivity on the backend's "/order"
        // page.
        item((RecyclerView) groups.getChildAt(1), 0).performClick();
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(HybridWebActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(backend.url() + "/order", order.getStringExtra("url"));
        // The second item of the last group opens the settings screen.
        item((RecyclerView) groups.getChildAt(3), 1).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tap target of the item at this position of a group, laid out as the tab shows it. */
    private static View item(RecyclerView group, int position) {
        // The list is measured and laid out first so that the item view exists. A position outside
        // the 2000 px height gives null and then fails.
        group.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        group.layout(0, 0, 1080, group.getMeasuredHeight());
        return group.getLayoutManager().findViewByPosition(position).findViewById(R.id.mine_item_click_layout);
    }
}
