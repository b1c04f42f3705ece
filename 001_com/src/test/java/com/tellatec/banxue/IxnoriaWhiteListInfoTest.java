/*
 * Calls IxnoriaWhiteListInfo.request directly inside runBlocking, records what it dispatches on
 * event 1048608, and maps each canned whitelist answer to the single value sent: status 1 and 0
 * give true and false, unreadable text gives false.
 */
package com.tellatec.banxue;

import static org.junit.Assert.assertEquals;

import app.event.EventListener2;
import app.event.EventMessage;
import backend.Backend;
import backend.TestBackend;
import component.event.EventDispatcher;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SHELL-015: the training white list (ixnoria/app/whitelist) tells the app, through event
 * 1048608, whether the user may use training: only a status of 0 or an answer that can't be read
 * says no.
 */
@RunWith(RobolectricTestRunner.class)
public class IxnoriaWhiteListInfoTest {
    private static final String PATH = "/ixnoria/app/whitelist";
    private static Backend backend;
    private final List<Object> sent = new ArrayList<>();
    /**
     * Keeps each dispatched event's data, in order.
     */
    private final EventListener2 listener = event -> sent.add(event.getData());

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * Unregisters again in case an assertion stopped ask midway, and puts the status 1 answer back
     * for later tests.
     */
    @After
    public void restore() throws Exception {
        EventDispatcher.getInstance().unregister(1048608, listener);
        backend.answer(PATH, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":1}}");
    }

    /**
     * The listener is registered only around one request, and exactly one event must come of it.
     */
    private Object ask() throws Exception {
        sent.clear();
        EventDispatcher.getInstance().register(1048608, listener);
        // runBlocking hands the suspend call its continuation and returns only once the request
        // has finished.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                new IxnoriaWhiteListInfo().request(cont));
        EventDispatcher.getInstance().unregister(1048608, listener);
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    @Test
    public void listedUserMayTrainUnlessStatusIsZeroOrTheAnswerIsUnreadable() throws Exception {
        assertEquals(true, ask());
        // The whitelist request sends a preview_new_series parameter.
        assertEquals(true, backend.last(PATH).params.containsKey("preview_new_series"));

        backend.answer(PATH, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"status\":0}}");
        assertEquals(false, ask());

        backend.answer(PATH, "not json");
        assertEquals(false, ask());
    }
}
