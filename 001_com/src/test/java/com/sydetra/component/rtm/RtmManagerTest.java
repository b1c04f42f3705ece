/*
 * Drives the RtmManager singleton through init, then a failing and a successful loginAndSubscribe,
 * incoming channel messages, and a second login under the same user id. One IEventListener records
 * message bodies and link-state reason codes in fields, while loginAndSubscribe's result callback
 * records ok:msg strings. Teacher traffic comes from RtmClient instances created directly from the
 * RTM SDK. The test checks that only room-1 messages arrive and that none arrive after the
 * same-uid login.
 */
package com.sydetra.component.rtm;

import com.sydetra.component.rtm.enums.RtmPlatformType;
import com.sydetra.component.rtm.interfaces.IEventListener;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.SubscribeOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** RtmManager over the RTM stand-in: login and subscribe, a teacher's message arrives, same-uid login drops it. */
public class RtmManagerTest {

    private final List<String> results = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    /**
     * Only the reason code of each link-state change is kept; the test reads the last one.
     */
    private final List<Integer> linkReasons = new ArrayList<>();

    private final IEventListener listener = new IEventListener() {
        @Override public void onLinkStateEvent(int linkState, int reasonCode) { linkReasons.add(reasonCode); }
        @Override public void onMessageEvent(String message) { messages.add(message); }
        @Override public void onStorageEvent(List<Pair<String, String>> items) {}
        @Override public void onTokenPrivilegeWillExpire(String channelName) {}
    };

    /**
     * Callback for the teacher-side SDK calls, whose outcomes the test does not check.
     */
    private static final ResultCallback<Void> IGNORE = new ResultCallback<Void>() {
        @Override public void onSuccess(Void responseInfo) {}
        @Override public void onFailure(ErrorInfo errorInfo) {}
    };

    @After
    public void release() {
        RtmManager.Companion.getInstance().release();
    }

    /**
     * Runs the suspending loginAndSubscribe to completion on the test thread through runBlocking,
     * passing the coroutine continuation last as Kotlin suspend functions require from Java; each
     * result callback call appends ok:msg to results.
     */
    private void loginAndSubscribe(String token) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                RtmManager.Companion.getInstance().loginAndSubscribe(token, Collections.singletonList("room-1"),
                        (ok, msg) -> { results.add(ok + ":" + msg); return Unit.INSTANCE; }, cont));
    }

    // CLASSROOM-056
    @Test
    public void joinsChannelReceivesMessagesAndIsDroppedBySameUidLogin() throws Exception {
        RtmManager rtm = RtmManager.Companion.getInstance();
        rtm.init("app", "student-7", "/tmp/rtm.log", RtmPlatformType.ZEGO);
        rtm.addListener(listener);
        // An empty token must fail the login with exactly one result, starting with false and the
        // login-failure text, and no subscribe result after it.
        loginAndSubscribe("");
        assertEquals(1, results.size());
        assertEquals(true, results.get(0).startsWith("false:rtm登录失败"));

        results.clear();
        loginAndSubscribe("token-1");
        // With a token, login success and then subscribe success for room-1 are reported, in that
        // order.
        assertEquals(List.of("true:rtm登录成功", "true:rtm订阅成功 room-1"), results);

        RtmClient teacher = RtmClient.create(new RtmConfig.Builder("app", "teacher").build());
        teacher.login("t", IGNORE);
        teacher.subscribe("room-1", new SubscribeOptions(), IGNORE);
        teacher.publish("room-1", "{\"event_id\":\"toast_tip\"}", new PublishOptions(), IGNORE);
        // room-2 was never subscribed, so this publish must not reach the listener.
        teacher.publish("room-2", "elsewhere", new PublishOptions(), IGNORE);
        assertEquals(List.of("{\"event_id\":\"toast_tip\"}"), messages);

        // Logging in another client with the student's user id ends the student's session; the
        // last link-state reason code must then be 27.
        RtmClient.create(new RtmConfig.Builder("app", "student-7").build()).login("other-device", IGNORE);
        assertEquals(Integer.valueOf(27), linkReasons.get(linkReasons.size() - 1));
        teacher.publish("room-1", "after drop", new PublishOptions(), IGNORE);
        // The count stays at one, so the dropped session receives nothing further.
        assertEquals(1, messages.size());
    }
}
