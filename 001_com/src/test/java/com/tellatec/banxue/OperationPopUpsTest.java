package com.tellatec.banxue;

import android.app.Dialog;
import android.widget.TextView;

import app.core.SpHelper;
import backend.Backend;
import backend.TestBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellatec.albumbusiness.ui.AlbumListActivity;
import com.tellatec.passservice.PassServices;
import com.tellatec.uicomponent.dialog.ImageBoxDialog;
import com.tellatec.uicomponent.dialog.TextRedemptionTipsDialog;
import com.tellatec.uicomponent.dialog.TrainingAccountDialog;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The operation pop-ups (OperateManager) that a tab switch on the main screen asks for
 * (/config/app/spring_frame, launch scenario 2), once the remote config has opened the switch:
 * the image box (type 9), the redemption tips (type 4) and the training account (type 5).
 */
@RunWith(RobolectricTestRunner.class)
public class OperationPopUpsTest {
    /**
     * The route behind each pop-up's button; when it opens, the tests expect an AlbumListActivity
     * start.
     */
    private static final String ROUTE = "dyxc://com.dbj.app/view/home/videoAlbum/intro?course_id=11";
    private Backend backend;
    /**
     * The main screen's bottom navigation, left on the mine tab by the setup. Selecting the study
     * tab in popUp is the switch that asks for the pop-up.
     */
    private BottomNavigationView nav;

    /**
     * The steps must run in this order: services and router first, then the backend, and only then
     * the main screen, whose requests must reach that backend.
     */
    @Before
    public void startOnTheMineTab() throws Exception {
        PassServices.start(RuntimeEnvironment.getApplication());
        TestBackend.pointRouterAt(RuntimeEnvironment.getApplication());
        backend = TestBackend.start();
        MainActivity main = MainActivityTest.startFromSplash();
        nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_mine);
        // Waits until the mine tab's config request has stored dbj_android_app_config, so no test
        // switches tabs before the stored config opens the pop-up switch.
        TestBackend.idleUntil(() -> !SpHelper.getSp("config").getString("dbj_android_app_config", "").isEmpty());
        ActivityStackManagerTest.idle(300);
    }

    @After
    public void noPopUp() {
        // Puts back an answer with empty data, so the operation set by popUp shows no dialog on a
        // tab switch in a later test.
        backend.answer("/config/app/spring_frame", "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
    }

    /** The pop-up that the backend answers for the next tab switch. */
    private <T extends Dialog> T popUp(Class<T> type, String operation) throws Exception {
        // The caller's operation JSON is spliced in as data.operation next to is_Show true. For
        // example, type 9 yields an ImageBoxDialog.
        backend.answer("/config/app/spring_frame", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"is_Show\":true,\"operation\":" + operation + "}}");
        nav.setSelectedItemId(R.id.navigation_talnonor);
        // Polls until the newest dialog is of the asked class, so the cast on the next line cannot
        // fail for a wrong type.
        TestBackend.idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        T dialog = type.cast(ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertReported(String id, String type) throws Exception {
        // Matching on id skips any earlier report. For example, assertReported("box1", "9") waits
        // for the report with id box1, then checks that its type param is "9".
        TestBackend.idleUntil(() -> backend.last("/config/app/report") != null
                && id.equals(backend.last("/config/app/report").params.get("id")));
        assertEquals(type, backend.last("/config/app/report").params.get("type"));
    }

    private static Map<String, Object> logged(List<Pair<String, Map<String, Object>>> events, String id) {
        // Finds the first logged event with this name and returns its params. orElseThrow fails
        // the test if the event was never logged.
        return events.stream().filter(e -> e.getFirst().equals(id)).findFirst().orElseThrow().getSecond();
    }

    private static String text(Dialog dialog, int id) {
        // Fails with a ClassCastException or NullPointerException if the id is not a TextView
        // inside this dialog.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    // SHELL-020, SHELL-053: image box pop-up
    // COMMON-072: AnalyticsEvents logs the pop-up's show and its jump click, under the report name the backend gives it
    @Test
    public void imageBoxShowsItsTextAndItsButtonOpensTheRoute() throws Exception {
        List<Pair<String, Map<String, Object>>> events = MobclickAgent.getEvents();
        // Clears the logged events before the pop-up is asked for, so logged only finds events
        // from this pop-up.
        events.clear();
        ImageBoxDialog box = popUp(ImageBoxDialog.class, "{\"id\":\"box1\",\"type\":9,\"bg_image\":\"/img/box.png\","
                + "\"text\":\"领取3天体验课\",\"text_bold\":[\"3天\"],\"report_type\":\"name\",\"report_title\":\"体验课弹窗\","
                + "\"route\":\"" + ROUTE + "\"}");
        assertEquals("领取3天体验课", text(box, com.tellatec.uicomponent.R.id.mTvTxt));
        // With report_type "name" and report_title "体验课弹窗", the show event's params are exactly
        // {name=体验课弹窗}.
        assertEquals(Map.of("name", "体验课弹窗"), logged(events, "home_popup_show"));
        box.findViewById(com.tellatec.uicomponent.R.id.mBtn).performClick();
        assertFalse(box.isShowing());
        Map<String, Object> click = logged(events, "home_popup_click");
        assertEquals("体验课弹窗", click.get("name"));
        // Only the presence of click_button is checked, not its value.
        assertTrue(click.containsKey("click_button"));
        assertNotNull(ActivityStackManagerTest.nextStarted(AlbumListActivity.class));
        // The report's type is the operation's type as a string: 9 becomes "9".
        assertReported("box1", "9");
    }

    /** An image box with no words to highlight shows its text plainly. */
    // SHELL-020: image box pop-up
    @Test
    public void imageBoxWithoutBoldWordsShowsItsText() throws Exception {
        // No text_bold and no report fields, so only the plain text path is checked.
        ImageBoxDialog box = popUp(ImageBoxDialog.class, "{\"id\":\"box2\",\"type\":9,\"bg_image\":\"/img/box.png\","
                + "\"text\":\"领取3天体验课\",\"route\":\"" + ROUTE + "\"}");
        assertEquals("领取3天体验课", text(box, com.tellatec.uicomponent.R.id.mTvTxt));
    }

    /** The redemption code goes on only with the agreement ticked; its confirm route is additive_group_url. */
    // SHELL-020, SHELL-055: redemption tips pop-up
    @Test
    public void redemptionTipsConfirmOnlyOnceTheAgreementIsTicked() throws Exception {
        TextRedemptionTipsDialog tips = popUp(TextRedemptionTipsDialog.class, "{\"id\":\"rd1\",\"type\":4,"
                + "\"channel_name\":\"兑换成功\",\"bus_product_name\":\"英语启蒙课\",\"order_no\":\"A7\","
                + "\"agreement1\":\"我已阅读\",\"agreement2\":\"《兑换协议》\",\"additive_group_url\":\"" + ROUTE + "\"}");
        assertEquals("兑换成功", text(tips, com.tellatec.uicomponent.R.id.dialog_normal_tv_title));
        assertEquals("英语启蒙课", text(tips, com.tellatec.uicomponent.R.id.dialog_normal_tv_content));
        // Confirming before the agreement is ticked keeps the dialog open and starts no page.
        tips.findViewById(com.tellatec.uicomponent.R.id.dialog_normal_tv_sure).performClick();
        assertTrue(tips.isShowing());
        assertNull(ActivityStackManagerTest.nextStarted(AlbumListActivity.class));

        // The agreement tick comes first; only after it does the same confirm click close the
        // dialog and open additive_group_url.
        tips.findViewById(com.tellatec.uicomponent.R.id.dialog_agreement_btn).performClick();
        tips.findViewById(com.tellatec.uicomponent.R.id.dialog_normal_tv_sure).performClick();
        assertFalse(tips.isShowing());
        assertNotNull(ActivityStackManagerTest.nextStarted(AlbumListActivity.class));
        assertReported("rd1", "4");
        // The operation's order_no, here A7, is carried into the report's params.
        assertEquals("A7", backend.last("/config/app/report").params.get("order_no"));
    }

    /** Closing the training account pop-up reports it and opens nothing. */
    // SHELL-020, SHELL-056: training account pop-up
    @Test
    public void trainingAccountCloseReportsWithoutOpeningTheRoute() throws Exception {
        TrainingAccountDialog account = popUp(TrainingAccountDialog.class, "{\"id\":\"ta1\",\"type\":5,\"bg_image\":\"/img/ta.png\","
                + "\"text\":\"你的训练账号已开通\",\"text_bold\":[\"训练账号\"],\"sure_title\":\"去训练\",\"route\":\"" + ROUTE + "\"}");
        // sure_title becomes the label of the mBtn button.
        assertEquals("去训练", text(account, com.tellatec.uicomponent.R.id.mBtn));
        // The close button, not mBtn, is tapped here; the report is still sent.
        account.findViewById(com.tellatec.uicomponent.R.id.dialog_tv_close).performClick();
        assertFalse(account.isShowing());
        assertReported("ta1", "5");
        // Checked after the report has arrived, so closing has had its full run and still started
        // no page.
        assertNull(ActivityStackManagerTest.nextStarted(AlbumListActivity.class));
    }

    /** A training account pop-up with no words to highlight shows its text plainly. */
    // SHELL-056: training account pop-up
    @Test
    public void trainingAccountWithoutBoldWordsShowsItsText() throws Exception {
        TrainingAccountDialog account = popUp(TrainingAccountDialog.class, "{\"id\":\"ta2\",\"type\":5,\"bg_image\":\"/img/ta.png\","
                + "\"text\":\"你的训练账号已开通\",\"sure_title\":\"去训练\",\"route\":\"" + ROUTE + "\"}");
        // Without text_bold the text view holds the text unchanged.
        assertEquals("你的训练账号已开通", text(account, com.tellatec.uicomponent.R.id.mTvTxt));
    }
}
