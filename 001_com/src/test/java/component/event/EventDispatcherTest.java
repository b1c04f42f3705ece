package component.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.event.EventListener2;
import app.event.EventMessage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EventDispatcherTest {

    private static class Recorder implements EventListener2 {
        final List<EventMessage> got = new ArrayList<>();

        @Override
        public void onEvent(EventMessage event) {
            got.add(event);
        }
    }

    @Test
    public void eventsReachRegisteredListenersOfTheirCodeOnly() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        Recorder login = new Recorder();
        Recorder gone = new Recorder();
        Recorder other = new Recorder();
        dispatcher.register(5242881, login);
        dispatcher.register(5242881, gone);
        dispatcher.register(1048614, other);
        dispatcher.unregister(5242881, gone);

        dispatcher.dispatch(new EventMessage(5242881, "token"));

        assertEquals(1, login.got.size());
        assertEquals(5242881, login.got.get(0).getCode());
        assertEquals("token", login.got.get(0).getData());
        assertTrue(gone.got.isEmpty());
        assertTrue(other.got.isEmpty());

        dispatcher.unregister(5242881, login);
        dispatcher.unregister(1048614, other);
    }
}
