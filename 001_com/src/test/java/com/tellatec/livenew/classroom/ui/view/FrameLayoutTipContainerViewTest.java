/*
 * Drives the RtmMessageManager singleton with a parser that records each event id and adds a 3000
 * ms tip to a FrameLayoutTipContainerView. The test then steps the main looper's clock to check
 * when each message is handed on. The queue is reset before and after because the singleton
 * outlives the test.
 */
package com.tellatec.livenew.classroom.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tellatec.livenew.classroom.bean.parse.RtmMessageBean;
import com.tellatec.livenew.classroom.manager.RtmMessageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The classroom's tip overlay (LIVE-021) over the RTM queue (LIVE-007): queued messages reach the
 * parser one at a time; a tip goes after its time, and the next message follows two seconds later.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameLayoutTipContainerViewTest {
    @Test
    public void eachQueuedMessageShowsItsTipAfterThePreviousOneIsGone() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayoutTipContainerView tips = new FrameLayoutTipContainerView(activity, null);
        List<String> shown = new ArrayList<>();
        RtmMessageManager queue = RtmMessageManager.Companion.getInstance();
        // Clears any queue and parser left by an earlier test.
        queue.reset();
        queue.setParser(bean -> {
            shown.add(bean.getEventId());
            tips.addTip(new View(activity), true, true, 3000);
        });

        queue.enqueue(new RtmMessageBean("answer", "{}"));
        queue.enqueue(new RtmMessageBean("reward", "{}"));
        // The first message goes to the parser at once, while the second waits its turn.
        assertEquals(List.of("answer"), shown);
        assertEquals(View.VISIBLE, tips.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, tips.getVisibility());
        // At 3000 ms the first tip is gone, but the next message is not yet delivered.
        assertEquals(List.of("answer"), shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // Another 2000 ms, 5000 ms in all, brings "reward" to the parser.
        assertEquals(List.of("answer", "reward"), shown);
        // Only the second tip's view remains, since the first was removed when it expired.
        assertEquals(1, tips.getChildCount());
        queue.reset();
    }
}
