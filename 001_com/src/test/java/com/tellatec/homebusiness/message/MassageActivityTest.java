package com.tellatec.homebusiness.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router.Router;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.commonservice.AppRouterConf;
import com.tellatec.passservice.PassServices;
import com.tellatec.homebusiness.R;
import com.tellatec.router.AppRouter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The message centre (HOME-004), reached by its route /home/message: the first page of the
 * backend's message/info; a message's link opens its page. MessageRepository fixes its URL at
 * first use, so this class runs in a sandbox of its own (its own instrumentation).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"app.message"})
public class MassageActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The pass module's own login provider: signed out, as nothing is stored in this test.
        PassServices.start(RuntimeEnvironment.getApplication());
        backend = PassServices.backend();
    }


    // COMMON-034: MessageRepository
    @Test
    public void routeOpensTheMessageCentreWithTheFirstPage() throws Exception {
        // ARouter starts activities through the support library's ActivityCompat, which this
        // build lacks: the route is resolved through the app's tables and the activity started here.
        Postcard postcard = Router.getInstance().build("/home/message");
        LogisticsCenter.completion(postcard);
        assertEquals(MassageActivity.class, postcard.getDestination());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
        ActivityController<MassageActivity> controller = Robolectric.buildActivity(MassageActivity.class, intent).setup();
        RecyclerView list = controller.get().findViewById(R.id.msg_recycler_view);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getChildCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.mTvContent);
        assertEquals("今天的语文课还没学完", first.getText().toString());
        Backend.Received asked = backend.last("/message/info");
        assertEquals("1", asked.params.get("page"));
        assertEquals("20", asked.params.get("size"));

        // a message with a link opens it (here a course's album)
        Application app = RuntimeEnvironment.getApplication();
        AppRouter.INSTANCE.init(app, false, AppRouterConf.Common.Companion.getScheme(),
                AppRouterConf.Common.Companion.getPackageName(), "YOUR_WECHAT_APP_ID");
        TestBackend.pointRouterAt(app);
        list.getChildAt(0).performClick();
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) Thread.sleep(25);
        assertEquals(AlbumListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** A load-more that fails (the user scrolls again to retry) asks for the same page again. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        String firstPage = "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"paging\": {\"total\": 45}, \"list\": "
                + "[{\"id\": 1, \"type\": 1, \"message_type\": 1, \"title\": \"学习提醒\", \"message_content\": \"今天的语文课还没学完\"}]}}";
        boolean[] down = {false};
        backend.answer("/message/info", asked -> down[0] ? "{\"code\": 500, \"msg\": \"busy\", \"data\": null}" : firstPage);
        try {
            MessageViewModel model = new MessageViewModel();
            List<Object> states = new ArrayList<>();
            model.getLoadingState().observeForever(states::add);
            model.getMessageInfo(true, false, 20);
            PassServices.await(() -> states.size() == 1);
            down[0] = true;
            model.getMessageInfo(true, true, 20);
            PassServices.await(() -> states.size() == 2);
            assertEquals("2", backend.last("/message/info").params.get("page"));
            down[0] = false;
            model.getMessageInfo(true, true, 20);
            PassServices.await(() -> states.size() == 3);
            assertEquals("2", backend.last("/message/info").params.get("page"));
        } finally {
            backend.answer("/message/info", (Function<Backend.Received, String>) null);
        }
    }
}
