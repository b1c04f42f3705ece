/*
 * Drives the login entry activity with built auth responses and checks what it posts on the shared
 * event dispatcher. The helper registers one collecting listener for both event codes, builds a
 * fresh activity, feeds it a single SendAuth.Resp, asserts the activity is finishing, and
 * unregisters the listener so a later call starts without a stale one. The test calls it once per
 * outcome and reads the first message collected each time.
 */
package com.tellatec.banxue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.event.EventListener2;
import app.event.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import component.event.EventDispatcher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat's login callback (job SHELL-010): the auth code goes out as event -101, a refusal as -102. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Returns the messages posted on -101 or -102 while this one response was handled. If nothing
     * was posted, the list is empty, and the test's get(0) throws instead of failing an assertion.
     */
    private static List<EventMessage> answer(int errCode, String code) {
        List<EventMessage> got = new ArrayList<>();
        EventListener2 listener = got::add;
        EventDispatcher.getInstance().register(-101, listener);
        EventDispatcher.getInstance().register(-102, listener);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        EventDispatcher.getInstance().unregister(-101, listener);
        EventDispatcher.getInstance().unregister(-102, listener);
        return got;
    }

    @Test
    public void authCodeAndRefusalBecomeLoginEvents() {
        List<EventMessage> ok = answer(BaseResp.ErrCode.ERR_OK, "c0de");
        assertEquals(-101, ok.get(0).getCode());
        assertEquals("c0de", ok.get(0).getData());

        List<EventMessage> denied = answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals(-102, denied.get(0).getCode());
        assertEquals("您拒绝了授权", denied.get(0).getData());
    }
}
