package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellatec.banxue.MainActivity;
import com.tellatec.banxue.MainActivityTest;
import com.tellatec.banxue.R;
import com.tellatec.passservice.PassServices;
import com.tellatec.uicomponent.dialog.ImageBoxDialog;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import app.core.SpHelper;
import backend.Backend;
import backend.TestBackend;
import kotlin.Pair;

/** The analytics events of an operation pop-up that a tab switch brings, under the report name the backend gives it. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
    private Backend backend;

    @After
    public void noPopUp() {
        backend.answer("/config/app/spring_frame", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
    }

    // COMMON-072: AnalyticsEvents logs the pop-up's show and its jump click
    @Test
    public void aPopUpIsLoggedWhenShownAndWhenItsButtonIsTapped() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
        backend = TestBackend.start();
        MainActivity main = MainActivityTest.startFromSplash();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_mine);
        TestBackend.idleUntil(() -> !SpHelper.getSp("config").getString("dbj_android_app_config", "").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<Pair<String, Map<String, Object>>> events = MobclickAgent.getEvents();
        events.clear();

        backend.answer("/config/app/spring_frame", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_Show\":true,\"operation\":"
                + "{\"id\":\"box7\",\"type\":9,\"bg_image\":\"/img/box.png\",\"text\":\"领取体验课\",\"text_bold\":[\"体验课\"],\"report_type\":\"name\","
                + "\"report_title\":\"体验课弹窗\",\"route\":\"dyxc://com.dbj.app/view/home/videoAlbum/intro?course_id=11\"}}}");
        nav.setSelectedItemId(R.id.navigation_talnonor);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ImageBoxDialog);
        assertEquals(Map.of("name", "体验课弹窗"), logged(events, "home_popup_show"));

        ShadowDialog.getLatestDialog().findViewById(com.tellatec.uicomponent.R.id.mBtn).performClick();
        Map<String, Object> click = logged(events, "home_popup_click");
        assertEquals("体验课弹窗", click.get("name"));
        assertTrue(click.containsKey("click_button"));
    }

    private static Map<String, Object> logged(List<Pair<String, Map<String, Object>>> events, String id) {
        return events.stream().filter(e -> e.getFirst().equals(id)).findFirst().orElseThrow().getSecond();
    }
}
