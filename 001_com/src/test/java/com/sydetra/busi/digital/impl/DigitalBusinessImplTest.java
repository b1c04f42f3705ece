/*
 * Tests the digital human sessions that DigitalBusinessManager keeps per owner key: register
 * creates a session for a key, getBusiness returns it, and startDigital, driveSpeech and
 * stopDigital2 go through the server's preload and interact start, event and stop paths and a
 * speech websocket. Session records its callbacks as fixed strings in the events list inherited
 * from DigitalEvents, and tests wait on and match those strings. Tests that replace a backend
 * answer with answer(path, function) reset it to null in a finally block, and @After stops the
 * digital human and registers the default owner again so the next test starts from the same state.
 */
package com.sydetra.busi.digital.impl;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.digital.manager.DigitalBusinessManager;
import app.digital2.DigitalSpeechDriver;
import app.digital2.OneByOneDigitalCallback;
import backend.Backend;
import backend.SpeechSocket;
import backend.TestBackend;
import com.sydetra.busi.digital.R;
import com.sydetra.busi.digital.bean.DigitalBasicConfig;
import com.sydetra.busi.digital.bean.DigitalEventPayload;
import com.sydetra.busi.digital.bean.DigitalSpeechChannelInfo;
import com.sydetra.busi.digital.bean.DigitalSpeechChannelState;
import com.sydetra.busi.digital.bean.DigitalStartConfig;
import com.sydetra.busi.digital.bean.DigitalStartResponse;
import com.sydetra.busi.digital.bean.DigitalViewStartConfig;
import com.sydetra.busi.digital.view.DigitalDefaultView;
import com.sydetra.component.digital.DigitalEvents;
import com.sydetra.component.digital.DigitalHumanManager;
import com.tellatec.talnonor.telteRex.repo.TelteRexCoursewareRepo;
import com.tellatec.banxue.InitManager;
import com.tellatec.talnonor.telteRex.util.DigitalBroadcastPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The 1v1 digital human's session, as DigitalBusinessManager hands it to its owners: start and stop
 * through the business server (backend stand-in), the speech PCM through the drive coordinator to the
 * avatar driver's socket (SpeechSocket stand-in), and the tutor view over it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DigitalBusinessImplTest {
    /**
     * Path of the interact event that asks for a speech driver; tests replace its answer to
     * control the socket address and driver session id.
     */
    private static final String EVENT = "/course/v1/digitalhuman/interact/event";
    /**
     * Path of the preload request that must succeed before an interaction is started.
     */
    private static final String PRELOAD = "/course/v1/digitalhuman/preload";

    /** DigitalEvents' lines, with the session's own three callbacks. */
    public static class Session extends DigitalEvents implements OneByOneDigitalCallback {
        /**
         * Set by onDigitalStartResult; stays null until the server's start result arrives.
         */
        public DigitalStartResponse started;

        /**
         * Records "error" plus the code, so a preload answered with code 40001 reads "error 40001"
         * and the permission gate reads "error -998".
         */
        @Override public void onDigitalError(int code, String msg) { events.add("error " + code); }
        @Override public void onDigitalStartResult(DigitalStartResponse result) { started = result; events.add("started"); }
        /**
         * Records the state name and the drive id, e.g. "channel CONNECTED drv-1" once the socket
         * for driver session drv-1 opens.
         */
        @Override public void onSpeechChannelStateChanged(DigitalSpeechChannelState state, DigitalSpeechChannelInfo detail) {
            events.add("channel " + state + " " + detail.getDriveId());
        }
    }

    @After
    public void leaveTheRoom() {
        // Ends whatever session the test left running so its room and socket do not carry over
        // into the next test.
        DigitalHumanManager.Companion.getInstance().stopDigital();
        // The app's default owner, as MainActivity registers it on sign-in.
        InitManager.getInstance().initDigitalBusiness();
    }

    // CLASSROOM-059: a start asks the server for the preload and the interaction, then enters the Zego room
    // with the answer; a stop tells the server the interaction's id
    @Test
    public void startAndStopGoThroughTheServer() throws Exception {
        Backend backend = TestBackend.start();
        // Requests before this index belong to earlier work; sent() and the counts below only look
        // at later ones.
        int before = backend.received().size();
        DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "s59");
        DigitalSpeechDriver driver = DigitalBusinessManager.INSTANCE.getBusiness("s59");

        // Starts with business type 2 and returns only after "login" has been recorded.
        Session session = start(driver, 2);
        // stopDigital2 is a suspend function, so runBlocking runs it to the end on the test thread
        // and the stop request is recorded before the asserts.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> driver.stopDigital2(cont));

        // The start result must carry interact id 77, since the stop request below sends that id
        // back.
        assertEquals(77L, session.started.getInteract_info().getInteract_id());
        assertTrue(sent(backend, before, "/course/v1/digitalhuman/preload").contains("\"business_type\":2"));
        String start = sent(backend, before, "/course/v1/digitalhuman/interact/start");
        // business_id 9 comes from startConfig; the vendor and render mode values are filled in by
        // the session itself.
        assertTrue(start, start.contains("\"business_id\":9") && start.contains("\"digital_human_vendor\":1")
                && start.contains("\"render_mode\":1"));
        assertTrue(sent(backend, before, "/course/v1/digitalhuman/interact/stop").contains("\"interact_id\":77"));
    }

    // CLASSROOM-059: the speech PCM reaches the avatar driver's socket in the order it was pushed.
    // COMMON-060: the study page's DigitalBroadcastPlayer reaches the default owner's session, and its
    // stop drops the speech still queued
    @Test
    public void speechKeepsItsOrderAndAStopDropsWhatIsQueued() throws Exception {
        Backend backend = TestBackend.start();
        SpeechSocket avatar = new SpeechSocket();
        // Held closed until after the stop so the first driver request cannot be answered while
        // chunks 1 and 2 are queued.
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean hold = new AtomicBoolean(true);
        // Only the first call blocks, for up to five seconds; every answer points at the avatar
        // socket with driver session drv-1.
        backend.answer(EVENT, request -> {
            // The first driver request waits, so the first pushes are still queued at the stop.
            if (hold.getAndSet(false)) await(release);
            return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"event_type\":1002,\"event_data\":{\"interact_id\":77,"
                    + "\"wss_address\":\"" + avatar.url() + "\",\"driver_session_id\":\"drv-1\"}}}";
        });
        try {
            // defaultKey is registered because DigitalBroadcastPlayer's stop below acts on the
            // default owner's session.
            DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "defaultKey");
            DigitalSpeechDriver driver = DigitalBusinessManager.INSTANCE.getBusiness("defaultKey");
            Session session = start(driver, 2);

            driver.driveSpeech(new byte[]{1, 1}, 16000, false);
            driver.driveSpeech(new byte[]{2, 2}, 16000, false);
            new DigitalBroadcastPlayer(new TelteRexCoursewareRepo()).stop("page closed");
            // Released after the stop, so the driver answer arrives once the queued chunks have
            // been dropped.
            release.countDown();
            driver.driveSpeech(new byte[]{3, 3}, 16000, false);
            driver.driveSpeech(new byte[]{4, 4}, 16000, false);
            // An empty chunk with true marks the end of the speech, after which the socket is
            // closed.
            driver.driveSpeech(new byte[0], 16000, true);
            // The wait needs the connect event, exactly two frames and every connection closed, so
            // the frame list is complete when it is read.
            TestBackend.idleUntil(() -> session.events.contains("channel CONNECTED drv-1") && streamed(avatar).size() == 2
                    && avatar.connections().stream().allMatch(c -> c.closed));

            List<byte[]> frames = streamed(avatar);
            assertArrayEquals(new byte[]{3, 3}, frames.get(0));
            assertArrayEquals(new byte[]{4, 4}, frames.get(1));
            assertEquals("drv-1", avatar.connections().get(avatar.connections().size() - 1).sessionId);
        } finally {
            // The cast picks the function overload of answer; null restores the backend's usual
            // answer for this path.
            backend.answer(EVENT, (Function<Backend.Received, String>) null);
            avatar.stop();
        }
    }

    // CLASSROOM-059: a failed preload ends the start in onDigitalError; no interaction is asked for
    @Test
    public void aFailedPreloadEndsTheStart() throws Exception {
        Backend backend = TestBackend.start();
        // Every preload is answered with code 40001, which the session must report as its error
        // code.
        backend.answer(PRELOAD, request -> "{\"code\":40001,\"msg\":\"busy\",\"data\":null}");
        try {
            int before = backend.received().size();
            DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "p59");
            Session session = new Session();
            DigitalBusinessManager.INSTANCE.getBusiness("p59")
                    .startDigital(RuntimeEnvironment.getApplication(), startConfig(new DigitalStartConfig(), 2), session);
            // Polls for the first event only; the assertion then checks that it was the only one.
            TestBackend.idleUntil(() -> !session.events.isEmpty());

            assertEquals(List.of("error 40001"), session.events);
            // sent() returns an empty string when no matching request exists, so this proves
            // interact start was never requested.
            assertEquals("", sent(backend, before, "/course/v1/digitalhuman/interact/start"));
        } finally {
            backend.answer(PRELOAD, (Function<Backend.Received, String>) null);
        }
    }

    // CLASSROOM-059: a drive whose driver socket did not open drops the rest of its speech, with no new
    // driver request per chunk; the next drive asks again
    @Test
    public void aDriveThatCouldNotOpenDropsTheRestOfItsSpeech() throws Exception {
        Backend backend = TestBackend.start();
        SpeechSocket avatar = new SpeechSocket();
        AtomicBoolean first = new AtomicBoolean(true);
        // Only the first answer lacks wss_address and driver_session_id, so the first drive cannot
        // open a socket while the second one can.
        backend.answer(EVENT, request -> "{\"code\":200,\"msg\":\"ok\",\"data\":{\"event_type\":1002,\"event_data\":{\"interact_id\":77"
                + (first.getAndSet(false) ? "" : ",\"wss_address\":\"" + avatar.url() + "\",\"driver_session_id\":\"drv-1\"") + "}}}");
        try {
            DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "f59");
            DigitalSpeechDriver driver = DigitalBusinessManager.INSTANCE.getBusiness("f59");
            Session session = start(driver, 2);
            // Counted after the start so the start's own requests are not part of the count below.
            int before = backend.received().size();

            // The first drive: two chunks and an end marker, all sent while its socket could not
            // open.
            driver.driveSpeech(new byte[]{1, 1}, 16000, false);
            driver.driveSpeech(new byte[]{2, 2}, 16000, false);
            driver.driveSpeech(new byte[0], 16000, true);
            // The second drive asks for a driver again and gets an answer with the socket address.
            driver.driveSpeech(new byte[]{3, 3}, 16000, false);
            driver.driveSpeech(new byte[0], 16000, true);
            TestBackend.idleUntil(() -> session.events.contains("channel CONNECTED drv-1") && !avatar.connections().isEmpty()
                    && avatar.connections().stream().allMatch(c -> c.closed));

            // Exactly one FAILED across the first drive's three calls, not one per chunk.
            assertEquals(1, session.events.stream().filter(e -> e.startsWith("channel FAILED")).count());
            // Two event requests in all: one per drive, none per dropped chunk.
            assertEquals(2, backend.received().subList(before, backend.received().size()).stream()
                    .filter(r -> r.path.equals(EVENT)).count());
            List<byte[]> frames = streamed(avatar);
            // Only chunk 3 from the second drive reaches the socket; chunks 1 and 2 are gone.
            assertEquals(1, frames.size());
            assertArrayEquals(new byte[]{3, 3}, frames.get(0));
        } finally {
            backend.answer(EVENT, (Function<Backend.Received, String>) null);
            avatar.stop();
        }
    }

    // COMMON-060: registering an owner again releases its old session, whose start no longer reaches the
    // server; an owner never registered has no session
    @Test
    public void registeringAgainReleasesTheOldSession() throws Exception {
        Backend backend = TestBackend.start();
        DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "r60");
        DigitalSpeechDriver old = DigitalBusinessManager.INSTANCE.getBusiness("r60");
        // Registering the same key a second time replaces the session that getBusiness returned
        // above.
        DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "r60");
        DigitalSpeechDriver current = DigitalBusinessManager.INSTANCE.getBusiness("r60");
        int before = backend.received().size();

        // The released session's start must send nothing, so its callbacks are never waited on.
        old.startDigital(RuntimeEnvironment.getApplication(), startConfig(new DigitalStartConfig(), 2), new Session());
        start(current, 2);

        assertNotSame(old, current);
        // Exactly one preload after the snapshot, the one from the current session's start.
        assertEquals(1, backend.received().subList(before, backend.received().size()).stream()
                .filter(r -> r.path.equals("/course/v1/digitalhuman/preload")).count());
        // A key that was never registered makes getBusiness throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> DigitalBusinessManager.INSTANCE.getBusiness("never"));
    }

    // CLASSROOM-060: the tutor view starts its owner's session: the human's and the student's names, and,
    // with the camera not granted, its warning once the room is entered
    @Test
    public void theViewStartsItsOwnersSession() throws Exception {
        TestBackend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "v60");
        DigitalDefaultView view = new DigitalDefaultView(activity);
        activity.setContentView(view);
        // Binding after the view is on screen ties it to the session registered under v60.
        view.bindOwner("v60");
        DigitalViewStartConfig config = new DigitalViewStartConfig();
        config.setStudentName("小明");
        Session session = new Session();

        // The view passes its bound owner's session the start config with business type 2 and the
        // student name.
        view.startDigital(startConfig(config, 2), session);
        TestBackend.idleUntil(() -> session.events.contains("login"));

        assertEquals("小艾老师", ((TextView) view.findViewById(R.id.tvDigitalName)).getText().toString());
        assertEquals("小明", ((TextView) view.findViewById(R.id.tvSelfName)).getText().toString());
        // Robolectric grants no camera permission unless a test grants it, so the camera warning
        // icon must be visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivSelfCamera).getVisibility());
    }

    // CLASSROOM-060: a realtime session (business type 3) without the microphone stops at the permission
    // gate: the view's owner hears -998 and no room is entered
    @Test
    public void aRealtimeStartWithoutTheMicrophoneStopsAtTheGate() throws Exception {
        TestBackend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "g60");
        DigitalDefaultView view = new DigitalDefaultView(activity);
        view.bindOwner("g60");
        Session session = new Session();

        // Business type 3 is the realtime case that needs the microphone, which is not granted
        // here.
        view.startDigital(startConfig(new DigitalViewStartConfig(), 3), session);
        TestBackend.idleUntil(() -> session.events.contains("error -998"));

        // "started" comes before the error, so the gate is checked after the start result and no
        // login follows.
        assertEquals(List.of("started", "error -998"), session.events);
    }

    // CLASSROOM-060: a tutor view taken off the screen and put back still sends its events
    @Test
    public void aViewPutBackOnTheScreenStillSendsItsEvents() throws Exception {
        TestBackend.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DigitalBusinessManager.INSTANCE.register(new DigitalBasicConfig(), "d60");
        DigitalDefaultView view = new DigitalDefaultView(activity);
        view.bindOwner("d60");
        FrameLayout screen = new FrameLayout(activity);
        activity.setContentView(screen);
        screen.addView(view);
        screen.removeView(view);
        // Removing and adding the view again runs a full detach and attach cycle before the event
        // is sent.
        screen.addView(view);
        List<Object> results = new ArrayList<>();

        // Event type 1001 with an empty payload; the callback returns Unit because it implements a
        // Kotlin function type.
        view.event(1001, new DigitalEventPayload(), result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        TestBackend.idleUntil(() -> !results.isEmpty());

        // Exactly one result shows the reattached view answers its event once, with no callback
        // lost or doubled.
        assertEquals(1, results.size());
    }

    /**
     * Sets the business type and business id 9 on any start config subtype and returns the same
     * object so it can be used inline.
     */
    private static <T extends DigitalStartConfig> T startConfig(T config, int businessType) {
        config.setBusiness_type(businessType);
        config.setBusiness_id(9);
        return config;
    }

    private static Session start(DigitalSpeechDriver driver, int businessType) throws InterruptedException {
        Session session = new Session();
        driver.startDigital(RuntimeEnvironment.getApplication(), startConfig(new DigitalStartConfig(), businessType), session);
        // The events list in the assertion message shows what did arrive if the wait gave up
        // before "login".
        TestBackend.idleUntil(() -> session.events.contains("login"));
        assertTrue(session.events.toString(), session.events.contains("login"));
        return session;
    }

    /**
     * Returns the body of the first request to this path after the given index, or an empty string
     * when none was sent.
     */
    private static String sent(Backend backend, int before, String path) {
        List<Backend.Received> received = backend.received();
        for (Backend.Received r : received.subList(before, received.size())) {
            if (r.path.equals(path)) return r.body;
        }
        return "";
    }

    private static List<byte[]> streamed(SpeechSocket avatar) {
        List<byte[]> all = new ArrayList<>();
        // Frames are gathered connection by connection in connection order, so the order of the
        // chunks across reconnects is kept.
        for (SpeechSocket.Connection c : avatar.connections()) all.addAll(c.messages);
        return all;
    }

    private static void await(CountDownLatch latch) {
        try {
            // The wait is capped at five seconds so a missing countDown cannot block the answering
            // thread for good; an interrupt is restored on the thread.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
