/*
 * Registers a listener for the receiver's event id on the singleton EventDispatcher, registers a
 * NetWorkStateReceiver on the Robolectric application, then sends two connectivity broadcasts,
 * idling the main looper after each so the receiver has posted its event before the next step.
 * Both registrations are undone before the asserts, so a failed assert still leaves neither the
 * listener nor the receiver in place.
 */
package com.tellatec.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import app.event.EventListener2;
import app.event.EventMessage;
import component.event.EventDispatcher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The connectivity receiver (job SHELL-037): each change is sent on as event 1048617. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkStateReceiverTest {

    @Test
    @SuppressWarnings("deprecation")
    public void connectivityChangesBecomeNetworkEvents() {
        Application app = RuntimeEnvironment.getApplication();
        List<EventMessage> got = new ArrayList<>();
        EventListener2 listener = got::add;
        EventDispatcher.getInstance().register(1048617, listener);
        NetWorkStateReceiver receiver = new NetWorkStateReceiver();
        receiver.register(app);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what makes the second event carry false; the first broadcast
        // sees the shadow's default connected network and yields true.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        receiver.unregister(app);
        EventDispatcher.getInstance().unregister(1048617, listener);
        assertEquals(2, got.size());
        assertEquals(true, got.get(0).getData());
        assertEquals(false, got.get(1).getData());
    }
}
