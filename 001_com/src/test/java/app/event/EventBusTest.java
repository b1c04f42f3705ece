/*
 * Checks that the singleton EventBus gives a posted LiveEvent to each registered OperationObserver
 * except one unregistered before the post, and that a post after release() reaches no one.
 * Recorder keeps the type of each event it gets.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EventBusTest {

    private static class Recorder implements OperationObserver {
        final List<Integer> types = new ArrayList<>();

        @Override
        public void update(LiveEvent state) {
            types.add(state.getType());
        }
    }

    @Test
    public void postedPlayerEventsReachObserversUntilUnregisteredOrReleased() {
        EventBus bus = EventBus.getInstance();
        Recorder screen = new Recorder();
        Recorder gone = new Recorder();
        bus.register(screen);
        bus.register(gone);
        bus.unregister(gone);

        bus.post(new LiveEvent(5));
        // release() sits between the two posts, so type 6 must not reach screen and its list stays
        // [5].
        bus.release();
        bus.post(new LiveEvent(6));

        assertEquals(List.of(5), screen.types);
        assertTrue(gone.types.isEmpty());
    }
}
