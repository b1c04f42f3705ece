/*
 * Opens the result page through the router with a score of 2, checks which star and praise
 * drawables it shows, then clicks its two buttons and records the event codes they dispatch. With
 * score 2 the left and centre stars are filled and the right one is not.
 */
package com.tellatec.talnonor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import app.event.EventListener2;
import app.event.EventMessage;
import app.router.Router;
import com.tellatec.talnonor.complete.ui.StudyCompleteActivity;
import component.event.EventDispatcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** STUDY-040: the /study/result page shows the score's stars; go-on and restart send their events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StudyCompleteActivityTest {

    @Test
    public void resultRouteShowsTheScoreAndSendsGoOnAndRestart() {
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        Router.getInstance().build("/study/result").withFloat("score", 2f).navigation(app);
        // Idling runs anything the navigation posted, so the started activity is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(StudyCompleteActivity.class.getName(), intent.getComponent().getClassName());

        // Building from the captured intent is what carries the score extra into the page.
        StudyCompleteActivity page = Robolectric.buildActivity(StudyCompleteActivity.class, intent).setup().get();
        assertEquals(R.drawable.icon_study_star, starOf(page, R.id.iv_star_left));
        assertEquals(R.drawable.icon_study_star, starOf(page, R.id.iv_star_center));
        assertEquals(R.drawable.icon_study_star_un, starOf(page, R.id.iv_star_right));
        assertEquals(R.drawable.icon_study_2, shadowOf(((ImageView) page.findViewById(R.id.iv_praise)).getDrawable()).getCreatedFromResId());

        List<Integer> events = new ArrayList<>();
        EventListener2 recorder = (EventMessage message) -> events.add(message.getCode());
        // One recorder for both codes, so the list shows their order across both clicks.
        EventDispatcher.getInstance().register(1048657, recorder);
        EventDispatcher.getInstance().register(2097153, recorder);
        page.findViewById(R.id.tv_goon).performClick();
        // Go-on leaves the page open; only restart finishes it.
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_restart).performClick();
        assertTrue(page.isFinishing());
        // Exactly one event per click, in click order.
        assertEquals(List.of(1048657, 2097153), events);
    }

    /**
     * Drawables are compared by the resource they were created from, read through the shadow.
     */
    private static int starOf(StudyCompleteActivity page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
