/*
 * Sends JPush-action broadcasts to the app's package and drains the main looper so the manifest
 * receiver handles them at once. Each test then counts the messages collected by a listener on
 * event 1048614.
 */
package com.tellatec.banxue.jiguang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.event.EventListener2;
import app.event.EventMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import component.event.EventDispatcher;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push receiver declared in the manifest (job SHELL-008): a delivered push reaches it as a
 * broadcast, and a type-1 custom message or an arriving notification refreshes the messages
 * (event 1048614).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceiverTest {
    /**
     * A new list for each test instance, so each count starts at zero.
     */
    private final List<EventMessage> got = new ArrayList<>();
    private final EventListener2 listener = got::add;
    private Application app;

    @Before
    public void listen() {
        app = RuntimeEnvironment.getApplication();
        // Registered before each test and removed after it, so this listener never collects
        // another test's events.
        EventDispatcher.getInstance().register(1048614, listener);
    }

    @After
    public void stop() {
        EventDispatcher.getInstance().unregister(1048614, listener);
    }

    private void deliver(String action, String extra) {
        // Setting the app's package lets the receiver declared in the app's manifest get the
        // broadcast.
        Intent push = new Intent(action).setPackage(app.getPackageName());
        push.putExtra(JPushMessageReceiver.EXTRA_EXTRA, extra);
        app.sendBroadcast(push);
        // Runs the queued delivery on the main looper, so got is filled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typeOneMessageRefreshesMessages() {
        deliver(JPushMessageReceiver.ACTION_MESSAGE_RECEIVED, "{\"type\":1,\"user_message_id\":7}");
        assertEquals(1, got.size());
    }

    @Test
    public void otherMessageTypesAndOpenedNotificationsSendNothing() {
        // Two broadcasts, a type 2 message and an opened notification, and neither may send an
        // event.
        deliver(JPushMessageReceiver.ACTION_MESSAGE_RECEIVED, "{\"type\":2}");
        deliver(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED, "{}");
        assertEquals(0, got.size());
    }

    @Test
    public void aMessageWithoutExtrasSendsNothing() {
        // A null extra is the case where the message carries no JSON.
        deliver(JPushMessageReceiver.ACTION_MESSAGE_RECEIVED, null);
        assertEquals(0, got.size());
    }

    @Test
    public void everyArrivingNotificationRefreshesMessages() {
        // A notification arriving with a null extra still sends the event.
        deliver(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED, null);
        assertEquals(1, got.size());
    }
}
