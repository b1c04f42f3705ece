/*
 * Opens the cashier through its route with a fixed price, goods name and goods id, pays through
 * the chosen channel, and checks what the screen and backend show afterwards. Both the Alipay
 * result and the backend's order-status answer are shared across tests, so each test sets them
 * first and tearDown or a finally block puts them back. An empty diagnose value keeps the plain
 * result screen; the value "1" sends a paid order back to the main screen.
 */
package com.tellatec.pay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.router.Router;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.banxue.MainActivity;
import com.tellatec.diacrisisbusiness.setting.ui.IxnoriaDialogActivity;
import com.alipay.sdk.app.PayTask;
import com.tellatec.passservice.PassServices;
import com.tellatec.pay.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The cashier (ACCOUNT-038..040) opened through its route /pay/cashierdesk (FromTheStartTest reaches
 * it from the home tab): the order goes to the backend and its pay string to the channel's SDK; a
 * paid diagnosis goes back to the training tab.
 * The Alipay stand-in answers unpaid unless the test sets it paid, and so does the backend's order
 * status; WeChat is not installed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckoutActivityTest {
    private Application app;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = PassServices.backend();
        PassServices.start(app);
    }

    @After
    public void tearDown() {
        // PassTask.setResult is static, so a result set by one test would otherwise still apply in
        // the next one.
        PayTask.setResult("4000");
    }

    private CheckoutActivity open() {
        return open("");
    }

    private CheckoutActivity open(String diagnose) {
        // The router only records the Intent under Robolectric; the activity is then built from
        // that Intent so it gets the route's extras.
        Router.getInstance().build("/pay/cashierdesk")
                .withString("real_price", "99.00")
                .withString("goods_name", "体验课")
                .withLong("goods_id", 7L)
                .withString("diagnose", diagnose)
                .navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
    }

    // COMMON-035: PayApi pay order and order status
    // ACCOUNT-038, ACCOUNT-039, ACCOUNT-040: paid order, growth popup
    @Test
    public void paidOrderIsCheckedAndItsGrowthShown() throws Exception {
        PayTask.setResult("9000");
        // Without this the backend reports the order unpaid even when the SDK call succeeds, which
        // is the case the next test covers.
        backend.orders().payNext();
        CheckoutActivity activity = open();
        activity.findViewById(R.id.tv_pay_btn).performClick();

        TextView result = activity.findViewById(R.id.tv_pay_result);
        PassServices.await(() -> "支付完成".equals(result.getText().toString()));
        // The status check is looked up by the id of the order the activity created, which shows
        // that the paid result came from the backend and not from the SDK alone.
        assertNotNull(backend.last("/orders/orders/" + activity.orderId + "/checkOrderStatus"));
        assertEquals("体验课已开通", ((TextView) activity.findViewById(R.id.tv_pay_result_des)).getText().toString());
        Dialog growth = ShadowDialog.getLatestDialog();
        assertEquals("+10", ((TextView) growth.findViewById(R.id.tv_growth_value)).getText().toString());
    }

    // ACCOUNT-038, COMMON-035: an order the backend has not seen paid is shown failed, with its reason
    @Test
    public void anOrderTheBackendHasNotSeenPaidIsShownFailed() throws Exception {
        PayTask.setResult("9000");
        CheckoutActivity activity = open();
        activity.findViewById(R.id.tv_pay_btn).performClick();

        TextView result = activity.findViewById(R.id.tv_pay_result);
        // Same SDK result as above but without payNext, so the failure comes only from the
        // backend's status answer.
        PassServices.await(() -> "支付失败，请稍后重试".equals(result.getText().toString()));
        assertNotNull(backend.last("/orders/orders/" + activity.orderId + "/checkOrderStatus"));
        assertTrue(((TextView) activity.findViewById(R.id.tv_pay_result_des)).getText().toString().contains("订单未支付"));
    }

    // ACCOUNT-040: GrowthDialog upgrade form
    @Test
    public void aPaymentThatRaisesTheLevelShowsTheUpgradeForm() throws Exception {
        // The status answer used by the other tests, written back in the finally block so this
        // test's upgrade answer does not carry over into them.
        String paid = "{\"code\": 200, \"msg\": \"ok\", \"data\": {\"alertInfo\": {\"isUpgrade\": 0, \"growthValue\": \"10\", \"countDown\": 3}}}";
        backend.answer("/orders/orders/{id}/checkOrderStatus", "{\"code\":200,\"msg\":\"ok\",\"data\":{\"alertInfo\":{\"isUpgrade\":1,"
                + "\"upgradeIcon\":\"https://img.example/v2.png\",\"growthValueHtml\":\"升到<b>V2</b>\",\"countDown\":3}}}");
        try {
            PayTask.setResult("9000");
            backend.orders().payNext();
            CheckoutActivity activity = open();
            activity.findViewById(R.id.tv_pay_btn).performClick();
            // The growth dialog is shown after an asynchronous status check; only the upgrade form
            // has iv_grade, so the wait ends on that form and not on the plain growth one.
            PassServices.await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.iv_grade) != null);
            Dialog upgrade = ShadowDialog.getLatestDialog();
            // The text is growthValueHtml with its markup removed, so "<b>V2</b>" shows as "V2".
            assertEquals("升到V2", ((TextView) upgrade.findViewById(R.id.tv_growth_value)).getText().toString());
        } finally {
            backend.answer("/orders/orders/{id}/checkOrderStatus", paid);
        }
    }

    // ACCOUNT-038, HOME-021: diagnose path -> training tab + popup
    @Test
    public void aPaidDiagnosisGoesBackToTheTrainingTabWithItsOpenedPopup() throws Exception {
        TestBackend.pointRouterAt(app);
        PayTask.setResult("9000");
        backend.orders().payNext();
        CheckoutActivity activity = open("1");
        activity.findViewById(R.id.tv_pay_btn).performClick();
        // On the diagnosis path the cashier closes itself, and the following Intent must open the
        // main screen's tab at index 2.
        PassServices.await(activity::isFinishing);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
        // The popup is started after the main screen, so the test waits until a second Intent has
        // been queued.
        PassServices.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent popup = shadowOf(app).getNextStartedActivity();
        assertEquals(IxnoriaDialogActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals("体验课已开通", popup.getStringExtra("tips"));
    }

    // COMMON-086: component.toolkit ToastUtils shows PayUtil's toast
    // ACCOUNT-039: WxPayManager needs WeChat
    @Test
    public void weChatPayNeedsWeChatInstalled() throws Exception {
        CheckoutActivity activity = open();
        RecyclerView channels = activity.findViewById(R.id.rv_pay_channel);
        // Zero measure specs are UNSPECIFIED, which is enough for the channel rows to be created;
        // child 1 is the WeChat row, as the button label then shows.
        channels.measure(0, 0);
        channels.layout(0, 0, 1080, 1920);
        channels.getChildAt(1).performClick();
        TextView pay = activity.findViewById(R.id.tv_pay_btn);
        assertEquals("微信支付 ¥99.00", pay.getText().toString());

        pay.performClick();
        PassServices.await(() -> "未安装微信或微信版本过低".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The pay request is sent before the missing WeChat app is noticed, and the WeChat channel
        // is sent as payChannel "2".
        assertEquals("2", backend.last("/trades/pay").params.get("payChannel"));
    }
}
