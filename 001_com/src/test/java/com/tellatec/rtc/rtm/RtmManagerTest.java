/*
 * Drives the shared RTM manager end to end in one test: initialize, add a listener, log in and
 * subscribe through a blocking coroutine call, then have a second raw client publish on a
 * subscribed channel and log in as the same user. Login and subscribe outcomes, delivered messages
 * and link-state reason codes are each collected in their own list, and the assertions check their
 * contents, order and counts. The manager comes from getInstance, so it is released after each
 * test, pass or fail.
 */
package com.tellatec.rtc.rtm;

import static org.junit.Assert.assertEquals;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.PublishOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmConfig;
import io.agora.rtm.SubscribeOptions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;

/**
 * SHELL-046, livenew's RTM client over the RTM stand-in: it subscribes each channel only after the
 * login, hands a channel's messages to its listener, hands on nothing once the listener is
 * removed, and reports a same-user login elsewhere (reason 27).
 */
public class RtmManagerTest {
    /**
     * Each entry is the callback's boolean and message joined by a colon, so one string comparison
     * checks both, e.g. "true:" followed by the subscribe message and its channel.
     */
    private final List<String> results = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    /**
     * Gets every reasonCode in arrival order, including those of earlier link changes, which is
     * why only the last one is checked.
     */
    private final List<Integer> linkReasons = new ArrayList<>();

    /**
     * Only link-state reasons and messages are recorded; storage events and token expiry are
     * ignored by this test.
     */
    private final RtmListener listener = new RtmListener() {
        @Override public void onStorageEvent(List<Pair<String, String>> items) {}
        @Override public void onLinkStateEvent(int linkState, int reasonCode) { linkReasons.add(reasonCode); }
        @Override public void onMessageEvent(String message) { messages.add(message); }
        @Override public void onTokenPrivilegeWillExpire(String channelName) {}
    };

    /**
     * The second client's outcomes are not checked; only what reaches the manager's listener
     * matters.
     */
    private static final ResultCallback<Void> IGNORE = new ResultCallback<Void>() {
        @Override public void onSuccess(Void responseInfo) {}
        @Override public void onFailure(ErrorInfo errorInfo) {}
    };

    private final RtmManager rtm = RtmManager.Companion.getInstance();

    @After
    public void release() {
        rtm.release();
    }

    /**
     * The assertions that follow rely on the callback having run by the time runBlocking returns;
     * the lambda returns Unit.INSTANCE because it implements a Kotlin function type, and cont is
     * the continuation the suspend call takes last.
     */
    private void loginAndSubscribe(String token, String... channels) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                rtm.loginAndSubscribe(token, Arrays.asList(channels),
                        (ok, msg) -> { results.add(ok + ":" + msg); return Unit.INSTANCE; }, cont));
    }

    @Test
    public void subscribesAfterLoginHandsOnMessagesAndReportsTheOtherDevice() throws Exception {
        rtm.initialize("app", "student-9", "/tmp/rtm.log");
        rtm.addListener(listener);
        // An empty token gives exactly one result, a failure starting with "false:", and no
        // subscribe outcomes for the channel.
        loginAndSubscribe("", "class-1");
        assertEquals(1, results.size());
        assertEquals(true, results.get(0).startsWith("false:rtm登录失败"));

        // Cleared so the next assertion sees only the second login's outcomes.
        results.clear();
        // Expected order: the login outcome first, then one subscribe outcome per channel in list
        // order.
        loginAndSubscribe("token-1", "class-1", "class-2");
        assertEquals(Arrays.asList("true:rtm登录成功", "true:rtm订阅成功 class-1", "true:rtm订阅成功 class-2"), results);

        RtmClient teacher = RtmClient.create(new RtmConfig.Builder("app", "teacher").build());
        teacher.login("t", IGNORE);
        teacher.subscribe("class-2", new SubscribeOptions(), IGNORE);
        // The message published on class-2 must reach the listener exactly as sent.
        teacher.publish("class-2", "{\"event_id\":\"stage_up\"}", new PublishOptions(), IGNORE);
        assertEquals(Arrays.asList("{\"event_id\":\"stage_up\"}"), messages);

        rtm.removeListener(listener);
        teacher.publish("class-2", "after removal", new PublishOptions(), IGNORE);
        // Still one message: the publish after removal is not handed on.
        assertEquals(1, messages.size());

        rtm.addListener(listener);
        // A new client logging in with the manager's user id, student-9, is expected to leave 27
        // as the latest link reason.
        RtmClient.create(new RtmConfig.Builder("app", "student-9").build()).login("other-device", IGNORE);
        assertEquals(Integer.valueOf(27), linkReasons.get(linkReasons.size() - 1));
    }
}
