/*
 * Tests AIMessageReplyPolling against the shared test backend. Each test installs a handler for
 * the answer path and starts polling. It then alternates real sleeps with advances of the main
 * looper: the backend answers off the main thread, and the looper advance lets the next 500 ms
 * poll come due. Replies posted as event 1048649 are collected by the listener field. tearDown
 * restores the backend's stored answer, stops polling and unregisters the listener, so neither the
 * handler nor a running poll leaks into later tests.
 */
package com.tellatec.videobusiness.utils;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tellatec.videobusiness.VideoTestSupport;
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.core.AppHolder;
import app.event.EventListener2;
import app.event.EventMessage;
import backend.Backend;
import backend.TestBackend;
import com.tellatec.talnonor.SignedIn;
import component.event.EventDispatcher;

/**
 * VIDEO-049: an unfinished AI answer is polled again every 500 ms; the finished one is posted as
 * event 1048649.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AIMessageReplyPollingTest {
    private static final String ANSWER = "/ai/userChats/aiAnswer";
    /**
     * Keeps each posted event's data in order; a null event is kept as null, so an empty list
     * means no event arrived at all.
     */
    private final List<Object> replies = new ArrayList<>();
    private final EventListener2 listener = event -> replies.add(event == null ? null : event.getData());

    @After
    public void tearDown() throws Exception {
        // The stored answer is reinstalled so later tests get the backend's usual reply rather
        // than this test's handler, which may return an unfinished status or block on a latch.
        String stored = VideoTestSupport.storedAnswer(ANSWER);
        TestBackend.start().answer(ANSWER, r -> stored);
        AIMessageReplyPolling.INSTANCE.stopPolling();
        EventDispatcher.Companion.getInstance().unregister(1048649, listener);
    }

    @Test
    public void pollsUntilTheAnswerIsReady() throws Exception {
        Backend backend = TestBackend.startSignedOut();
        // Requests already on the shared backend are counted so that the checks below look only at
        // this test's requests.
        int from = backend.received().size();
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        EventDispatcher.Companion.getInstance().register(1048649, listener);
        // A handler, as it replaces one that an earlier test left on the shared backend.
        backend.answer(ANSWER, r -> "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":\"3\"}}");

        AIMessageReplyPolling.INSTANCE.startPolling("u1", "77", 0);
        // Two or more requests, each answered with status 3, show that an unfinished answer is
        // asked for again without any event being posted.
        waitFor(() -> backend.received().stream().skip(from).filter(r -> r.path.equals(ANSWER)).count() >= 2);
        assertTrue(replies.isEmpty());
        // The request carries the second startPolling argument as id and the first as
        // clientUnique.
        assertEquals("77", SignedIn.since(backend, from, ANSWER).params.get("id"));
        assertEquals("u1", SignedIn.since(backend, from, ANSWER).params.get("clientUnique"));

        // Once the handler returns status 1 with content, the next poll posts an AiAnswerBean
        // whose aiContent is that content.
        backend.answer(ANSWER, r -> "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":\"1\",\"ai_content\":\"Four.\"}}");
        waitFor(() -> !replies.isEmpty());
        assertEquals("Four.", ((AiAnswerBean) replies.get(0)).aiContent);
    }

    // VIDEO-049: polling stopped while an answer is being asked for stays stopped
    @Test
    public void pollingStoppedDuringARequestAsksNoMore() throws Exception {
        Backend backend = TestBackend.startSignedOut();
        int from = backend.received().size();
        AppHolder.getInstance().app = RuntimeEnvironment.getApplication();
        CountDownLatch asked = new CountDownLatch(1), answered = new CountDownLatch(1);
        // The handler blocks on answered until the test has stopped polling, so the stop lands
        // while a request is in flight.
        backend.answer(ANSWER, r -> {
            asked.countDown();
            try {
                answered.await(5, SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":\"3\"}}";
        });

        AIMessageReplyPolling.INSTANCE.startPolling("u1", "77", 0);
        assertTrue(asked.await(5, SECONDS));
        AIMessageReplyPolling.INSTANCE.stopPolling();
        answered.countDown();
        // Ten rounds advance the main looper five seconds in all, enough for about ten more polls
        // if the stop had not held; only the one in-flight request may be recorded.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(1, backend.received().stream().skip(from).filter(r -> r.path.equals(ANSWER)).count());
    }

    /**
     * Gives up after 100 rounds, about 5 s of real time and 50 s of looper time, and then asserts,
     * so a poll that never finishes fails the test instead of hanging it.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(done.getAsBoolean());
    }
}
