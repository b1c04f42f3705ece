/*
 * Builds the two guide overlays directly from the application context, clicks through them and
 * checks which picture shows and when the overlay hides. Each guide also has a flag read through
 * GuideSpHelper.isNorreVanShown with its own key. The flag reads true while the guide is up and
 * false once it has hidden.
 */
package com.tellatec.uicomponent.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import app.guide.GuideSpHelper;
import com.tellatec.uicomponent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The guide overlays: the Mine-tab guide (SHELL-064) steps through its four pictures and leaves
 * after the last, the TV-cast guide (SHELL-065) leaves on its one tap; each stores that it was seen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideOverlaysTest {

    @Test
    public void mineGuideStepsThroughItsPicturesThenHidesAndIsRemembered() {
        GuideMine guide = new GuideMine(RuntimeEnvironment.getApplication());
        ImageView picture = guide.findViewById(R.id.guide_iv_bg);
        View next = guide.findViewById(R.id.guide_iv_button);
        // Three clicks from the first picture move on to the fourth one, guide_mine4.
        for (int i = 0; i < 3; i++) next.performClick();
        // The shadow drawable records the resource it was created from, which is how the current
        // picture is identified.
        assertEquals(R.drawable.guide_mine4, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(GuideSpHelper.INSTANCE.isNorreVanShown("is_show_mine_guide"));

        // The fourth click, made on the last picture, hides the guide instead of moving on.
        next.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertFalse(GuideSpHelper.INSTANCE.isNorreVanShown("is_show_mine_guide"));
    }

    @Test
    public void castGuideHidesOnItsButtonAndIsRemembered() {
        GuideNorreVan guide = new GuideNorreVan(RuntimeEnvironment.getApplication());
        // A tap on the root leaves the guide visible. Only the button below hides it.
        guide.findViewById(R.id.guide_rl_root).performClick();
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(GuideSpHelper.INSTANCE.isNorreVanShown("is_click"));

        guide.findViewById(R.id.guide_iv_button).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // Once the guide has hidden, its key reads false.
        assertFalse(GuideSpHelper.INSTANCE.isNorreVanShown("is_click"));
    }
}
