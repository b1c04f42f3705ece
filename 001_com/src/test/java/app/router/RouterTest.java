package app.router;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.tellatec.router.IRouterActionService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {

    /**
     * Under Robolectric there is no dex for ARouter to scan: routes resolve only if Router.init
     * handed the tables to ARouter.init. This resolves a generated table shipped in arouter-api and
     * passes extras; the app's own reddot table is resolved in RedDotRouteTest.
     */
    // SHELL-076: the generated route tables
    @Test
    public void initLoadsTheGeneratedRouteTables() {
        Router.init(RuntimeEnvironment.getApplication());

        Postcard postcard = Router.getInstance().build("/arouter/service/autowired")
                .withString("url", "https://h5.example/page");
        LogisticsCenter.completion(postcard);

        assertEquals(RouteType.PROVIDER, postcard.getType());
        assertEquals("com.alibaba.android.arouter.core.AutowiredServiceImpl",
                postcard.getDestination().getName());
        assertEquals("https://h5.example/page", postcard.getExtras().getString("url"));

        Postcard action = LogisticsCenter.buildProvider(IRouterActionService.class.getName());
        assertEquals("/ixnoria/getUserExperience", action.getPath());
    }
}
