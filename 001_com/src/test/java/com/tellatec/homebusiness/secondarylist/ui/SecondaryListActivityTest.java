/*
 * Starts the secondary list activity the way its route resolves and checks what it draws from a
 * backend that VideoTestSupport starts and stops around each test. The first test completes a
 * postcard carrying group_id, secondary_type and title, starts the destination with the postcard's
 * extras, and waits for the rows. It then checks the title, the first card, the parameters the
 * backend received and the album intro that a tap opens. The second test swaps the assembly/list
 * answer first to an empty list, then to a 500, and waits for the view model's matching load
 * states.
 */
package com.tellatec.homebusiness.secondarylist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;
import backend.Backend;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.router.AppRouter;
import com.sydetra.aiclassroom.live.ui.view.LoadState;
import com.tellatec.homebusiness.secondarylist.vm.SecondaryListViewModel;
import com.tellatec.homebusiness.R;
import com.tellatec.passservice.PassServices;
import com.tellatec.videobusiness.VideoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The "more" list of one home card group (HOME-005), reached by its route /secondary/list: the
 * group's first page of assembly/list in the rows of its secondary_type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecondaryListActivityTest {
    /**
     * Fresh for each test; its received log is read to check request parameters, and its answers
     * are replaced per test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = VideoTestSupport.start();
    }

    @After
    public void tearDown() {
        VideoTestSupport.stop(backend);
    }

    // COMMON-038: SecondaryListRepository
    @Test
    public void routeOpensTheGroupsFirstPageInItsRowType() throws Exception {
        Postcard postcard = Router.getInstance().build("/secondary/list")
                .withInt("group_id", 3).withInt("secondary_type", 5).withString("title", "精选课程");
        // completion only resolves the path to its destination class through the route tables and
        // starts nothing, so the activity is built by Robolectric below.
        LogisticsCenter.completion(postcard);
        assertEquals(SecondaryListActivity.class, postcard.getDestination());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
                .putExtras(postcard.getExtras());
        ActivityController<SecondaryListActivity> controller = Robolectric.buildActivity(SecondaryListActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.rvCourses);
        // Rows are bound only after the backend's answer is delivered, so the test polls until two
        // children exist instead of asserting at once.
        PassServices.await(() -> list.getChildCount() == 2);
        assertEquals("精选课程", ((TextView) controller.get().findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.card_mode_5_content_title);
        assertEquals("语文同步精讲", first.getText().toString());
        // last returns the most recent assembly/list request, which here is the activity's first
        // load: group 3, page 1.
        Backend.Received asked = backend.last("/assembly/list");
        assertEquals("3", asked.params.get("group_id"));
        assertEquals("1", asked.params.get("page"));

        // A tap dispatches the card's router: its album intro opens with the course id.
        AppRouter.INSTANCE.init(RuntimeEnvironment.getApplication(), false,
                AppRouterConf.Common.Companion.getScheme(), AppRouterConf.Common.Companion.getPackageName(), "");
        list.getChildAt(0).findViewById(R.id.card_mode_5_content_ll).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(11, opened.getIntExtra("course_id", 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void anEmptyFirstPageShowsEmptyAndAFailedOneTheNetworkError() throws Exception {
        // An empty list with has_more 0 should leave the view model in EMPTY with hasMore false.
        backend.answer("/assembly/list", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"secondary_list\":[],\"page\":{\"has_more\":0}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondaryListActivity.class).putExtra("group_id", 4);
        ActivityController<SecondaryListActivity> controller = Robolectric.buildActivity(SecondaryListActivity.class, intent).setup();
        // Getting the view model through a provider on the same activity returns the activity's
        // own instance, so these states are the ones the screen is driven by.
        SecondaryListViewModel model = new ViewModelProvider(controller.get()).get(SecondaryListViewModel.class);
        PassServices.await(() -> model.getLoadingState().getValue() == LoadState.EMPTY);
        assertEquals(Boolean.FALSE, model.getHasMore().getValue());

        // After this, any further assembly/list request gets HTTP 500.
        backend.answer("/assembly/list", 500, "{}");
        // Reloading group 4 against the failing backend must move the load state to NET_ERROR.
        model.getSecondaryList(4, false, false, 10);
        PassServices.await(() -> model.getLoadingState().getValue() == LoadState.NET_ERROR);
        controller.pause().stop().destroy();
    }
}
