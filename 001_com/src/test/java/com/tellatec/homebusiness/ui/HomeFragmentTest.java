/*
 * Hosts HomeFragment in a bare FragmentActivity against the pass-services backend and checks its
 * tabs, card feed, default-home fallback, unread badge and one-key study entry. Each test commits
 * the fragment synchronously and then polls with TestBackend.idleUntil, because tabs, feeds and
 * badges fill in only after backend answers arrive on the main looper. The shown helper searches a
 * view tree for a TextView with a given text, both to wait for rendered cards and to find a card
 * to tap. Tests that tap drain the already started activities first, so the intent they assert is
 * the one the tap caused.
 */
package com.tellatec.homebusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.TestBackend;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.homebusiness.message.MassageActivity;
import com.tellatec.router.AppRouter;
import com.tellatec.passservice.PassServices;
import com.flyco.tablayout.SlidingTabLayout;
import com.tellatec.cardinflate.ui.view.BannerView;
import com.tellatec.cardinflate.ui.view.Card101View;
import com.tellatec.cardinflate.ui.view.Card102View;
import com.tellatec.cardinflate.ui.view.Card104View;
import com.tellatec.cardinflate.ui.view.Card11View;
import com.tellatec.cardinflate.ui.view.Card12View;
import com.tellatec.cardinflate.ui.view.Card13View;
import com.tellatec.cardinflate.ui.view.Card1View;
import com.tellatec.cardinflate.ui.view.Card4View;
import com.tellatec.cardinflate.ui.view.Card6View;
import com.tellatec.cardinflate.ui.view.Card7View;
import com.tellatec.cardinflate.ui.view.CardBackTopView;
import com.tellatec.cardinflate.ui.view.GradeCardView;
import com.tellatec.homebusiness.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The home tab (HOME-001) and its pages (HOME-002): tabs and card feeds from the backend.
 * HomeRepository fixes its URLs at first use, so this class runs in a sandbox of its own (its own
 * instrumentation), where the first use sees this test's backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.home.data"})
public class HomeFragmentTest {
    // Shared with PassServices; tests read its received log and one test replaces its answers for
    // a while.
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The pass module's own login provider: signed out, as nothing is stored in this test.
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }


    /** The view under this one that shows this text, or null. */
    public static View shown(View view, String text) {
        // contentEquals compares the characters whatever the CharSequence type, so styled or
        // spanned text still matches a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        // Depth-first in child order, returning the first hit, so with repeated text the earliest
        // view in layout order is found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Reached by a non-matching leaf or a group with no matching descendant; shows turns it
        // into false.
        return null;
    }

    private static boolean shows(View view, String text) {
        // Used inside idleUntil conditions, so it must tolerate views that are not laid out yet
        // and simply answer false.
        return shown(view, text) != null;
    }

    // COMMON-030: HomeRepository tabs and page
    // HOME-001, HOME-002, HOME-012: tabs and card feed, each card type drawn from the served feed, a tapped card's route
    @Test
    public void showsTheServersTabsAndEachPagesCardFeed() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        SlidingTabLayout tabs = home.requireView().findViewById(R.id.home_tabLayout);
        // Tabs appear only after the tab list answer is handled; idleUntil keeps idling the looper
        // until both tabs exist.
        TestBackend.idleUntil(() -> tabs.getTabCount() == 2);
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("小学", tabs.getTitleView(1).getText().toString());

        View page = activity.findViewById(R.id.home_viewPager);
        RecyclerView feed = page.findViewById(R.id.home_recycler_view);
        assertNotNull(feed);
        // Waiting for both 14 items and a drawn "精选课程" makes sure the adapter has its data and its
        // children are laid out before the child loops below read them.
        TestBackend.idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 14 && shows(feed, "精选课程"));
        assertEquals(14, feed.getAdapter().getItemCount());
        // The served feed's third item is of type 6, which the loop below must find among the
        // laid-out children as a Card6View.
        assertEquals(6, feed.getAdapter().getItemViewType(2));
        assertTrue(shows(feed, "精选课程"));
        boolean card6 = false;
        for (int i = 0; i < feed.getChildCount(); i++) card6 |= feed.getChildAt(i) instanceof Card6View;
        assertTrue(card6);

        // Each card type that HomeAdapter draws, built and bound from the served feed by its own view.
        Map<Integer, Class<?>> drawnBy = new HashMap<>();
        // Paired with types by index: both 2 and 3 map to GradeCardView and -1 to CardBackTopView,
        // so 14 types map to 13 view classes.
        Class<?>[] views = {BannerView.class, Card1View.class, GradeCardView.class, GradeCardView.class, Card4View.class,
                Card104View.class, Card6View.class, Card7View.class, Card11View.class, Card12View.class, Card13View.class,
                Card101View.class, Card102View.class, CardBackTopView.class};
        int[] types = {0, 1, 2, 3, 4, 5, 6, 7, 11, 12, 13, 20, 21, -1};
        // For example, i = 8 pairs type 11 with Card11View; a duplicate type would overwrite its
        // entry, and the arrays' index pairing would then no longer match.
        for (int i = 0; i < types.length; i++) drawnBy.put(types[i], views[i]);
        Map<Integer, View> drawn = new HashMap<>();
        // Unchecked cast so that createViewHolder and bindViewHolder can be called with a plain
        // ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) feed.getAdapter();
        // Each position is built and bound off-screen, so card types below the visible area are
        // checked too, not just laid-out children.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(feed, type);
            adapter.bindViewHolder(holder, i);
            assertEquals(drawnBy.get(type), holder.itemView.getClass());
            // Keeps the last bound view of each type; the text checks below read these views.
            drawn.put(type, holder.itemView);
        }
        // Equal key sets mean the feed has at least one card of every listed type and no type
        // outside the list.
        assertEquals(drawnBy.keySet(), drawn.keySet());
        assertTrue(shows(drawn.get(2), "一年级"));
        assertTrue(shows(drawn.get(7), "古诗词"));
        assertTrue(shows(drawn.get(21), "热门专题"));

        // A tapped card goes where its router says: the grade card's first course.
        Application app = RuntimeEnvironment.getApplication();
        // The stored token signs the user in, as in the signed-in tests below; commit writes it
        // synchronously before the router is set up.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-7").commit();
        TestBackend.pointRouterAt(app);
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        // getNextStartedActivity removes what it returns, so the empty loop drains every earlier
        // start and the next one seen comes from the tap.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        View card = shown(drawn.get(2), "一年级");
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        card.performClick();
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(23, course.getIntExtra("course_id", 0));

        // Scans the whole received log, not just the last request, for a page_index request with
        // page_id 1000.
        boolean askedFirstPage = false;
        for (Backend.Received r : backend.received()) {
            askedFirstPage |= r.path.equals("/assembly/page_index") && "1000".equals(r.params.get("page_id"));
        }
        assertTrue(askedFirstPage);
        controller.pause().stop().destroy();
    }

    /** What the backend serves at this path now. */
    private String served(String path) throws Exception {
        // Reads the body the backend currently serves over plain HTTP; decoding as UTF-8 keeps the
        // Chinese text intact for the later restore.
        try (java.io.InputStream in = new java.net.URL(backend.url() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    // HOME-001: with the tab list and the page failing, the home tab shows the bundled default home
    @Test
    public void withoutTheServerTheHomeTabShowsTheDefaultHome() throws Exception {
        // Both bodies are saved before the paths are broken, so the finally block can put back
        // exactly what other tests in this class expect.
        String tabList = served("/assembly/get_tab_list");
        String pageIndex = served("/assembly/page_index");
        // answer returns the backend, so both failing answers are set in one chained call.
        backend.answer("/assembly/get_tab_list", 500, "{}").answer("/assembly/page_index", 500, "{}");
        try {
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            HomeFragment home = new HomeFragment();
            controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            SlidingTabLayout tabs = home.requireView().findViewById(R.id.home_tabLayout);
            // Even with both requests failing, two tabs must appear, and the first page must show
            // cards from the bundled default home.
            TestBackend.idleUntil(() -> tabs.getTabCount() == 2);
            assertEquals("推荐", tabs.getTitleView(0).getText().toString());
            RecyclerView feed = controller.get().findViewById(R.id.home_viewPager).findViewById(R.id.home_recycler_view);
            TestBackend.idleUntil(() -> shows(feed, "精选课程"));
            assertTrue(shows(feed, "同步课程"));
            controller.pause().stop().destroy();
        } finally {
            // Restored even if an assert fails, so later tests still get the served tab list and
            // page.
            backend.answer("/assembly/get_tab_list", tabList).answer("/assembly/page_index", pageIndex);
        }
    }

    /** Signed in, the bell shows the unread count and opens the message centre (HOME-001, 004). */
    @Test
    public void signedInTheBellShowsTheUnreadCountAndOpensTheMessageCentre() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storing a token signs the user in, which is what makes the bell show a count.
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-7").commit();
        TestBackend.pointRouterAt(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeFragment home = new HomeFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TextView badge = home.requireView().findViewById(R.id.home_tv_num);
        // The badge stays hidden until the unread count has been fetched and handled.
        TestBackend.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());

        // Drains earlier starts so the asserted start comes from the bell tap.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        home.requireView().findViewById(R.id.view_msg).performClick();
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MassageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** Signed in, the one-key study entry opens the next lesson's course, as /study/to-learn names it. */
    // COMMON-030: HomeRepository one-key study
    @Test
    public void signedInTheOneKeyEntryOpensTheNextLessonsCourse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("dybx_sp_common_config", Context.MODE_PRIVATE).edit().putString("token", "t-7").commit();
        TestBackend.pointRouterAt(app);
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeFragment home = new HomeFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View entry = home.requireView().findViewById(R.id.home_top_one_key_view);
        // The entry is shown only after the signed-in request for the next lesson has been
        // answered.
        TestBackend.idleUntil(() -> entry.getVisibility() == View.VISIBLE);

        while (shadowOf(app).getNextStartedActivity() != null) { }
        entry.performClick();
        TestBackend.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent course = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumListActivity.class.getName(), course.getComponent().getClassName());
        // Course 11 is the course the one-key entry has to open, taken from the /study/to-learn
        // answer.
        assertEquals(11, course.getIntExtra("course_id", 0));
        controller.pause().stop().destroy();
    }
}
