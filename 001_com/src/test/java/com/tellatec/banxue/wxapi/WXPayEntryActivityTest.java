/*
 * Checks that the pay entry activity forwards pay responses to the handler held by the
 * WxPayManager singleton, and that it finishes after both kinds of response tried. One collecting
 * handler is installed first. Two separate activities then each receive one response: a cancelled
 * pay result and an auth response.
 */
package com.tellatec.banxue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pay.WxPayManager;

/**
 * WeChat Pay's callback (job SHELL-011): a pay result goes to the handler that the pay flow left
 * in WxPayManager; other responses are not passed on; the page closes either way.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void payResultReachesThePayFlowAndThePageCloses() {
        List<BaseResp> got = new ArrayList<>();
        WxPayManager.INSTANCE.setWxHandler(new IWXAPIEventHandler() {
            @Override public void onReq(BaseReq req) {}
            @Override public void onResp(BaseResp resp) { got.add(resp); }
        });
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(paid);
        assertTrue(entry.isFinishing());

        WXPayEntryActivity other = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        other.onResp(new SendAuth.Resp());
        assertTrue(other.isFinishing());

        // Both activities shared the one handler, so a count of one carrying the cancel code means
        // the pay response arrived and the SendAuth response did not.
        assertEquals(1, got.size());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, got.get(0).errCode);
        // Clears the singleton's handler so it does not carry into later tests.
        WxPayManager.INSTANCE.setWxHandler(null);
    }
}
