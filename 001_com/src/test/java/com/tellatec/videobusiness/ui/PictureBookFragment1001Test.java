package com.tellatec.videobusiness.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tellatec.videobusiness.R;
import com.tellatec.videobusiness.data.model.ResOptionBean;
import com.tellatec.videobusiness.data.model.ResTypeCommonBean;
import com.tellatec.videobusiness.utils.MediaPlayUtil;
import com.tellatec.videobusiness.view.PictureBookView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.core.AppHolder;

/**
 * VIDEO-014: a type-1001 picture-book page reads its audio, then plays the feedback of its marked
 * spot; after the feedback the start button reads the page again; leaving the page stops the book's
 * swipe guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PictureBookFragment1001Test {
    // The book's swipe guide loops for as long as it shows. Robolectric's default choreographer
    // runs each frame as it is asked for, so a looping animation never lets idleFor return;
    // paused, its frames wait for the clock like any other task.
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Steps the main thread 10 ms at a time until the condition holds, for at most 3 s. */
    private static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) idle(10);
        assertTrue(condition.getAsBoolean());
    }

    // VIDEO-014: a 1001 picture-book page, its audio then its spot's feedback
    @Test
    public void thePageAudioLeadsToItsSpotsFeedback() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        AppHolder.getInstance().app = activity.getApplication();
        DataSource pageAudio = DataSource.toDataSource("/media/p1001.mp3");
        DataSource feedback = DataSource.toDataSource("/media/fb1001.mp3");
        ShadowMediaPlayer.addMediaInfo(pageAudio, new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.addMediaInfo(feedback, new ShadowMediaPlayer.MediaInfo(200, 0));
        ResOptionBean page = new ResOptionBean();
        page.optionAudioUrl = "/media/p1001.mp3";
        page.feedBackAudio = "/media/fb1001.mp3";
        page.position = "2";
        ResTypeCommonBean book = new ResTypeCommonBean();
        book.optionList = new ArrayList<>(Arrays.asList(page));

        PictureBookView view = new PictureBookView(activity);
        activity.setContentView(view);
        MediaPlayUtil player = new MediaPlayUtil();
        view.addFragmentData1001(book, player, activity);
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty()
                && activity.getSupportFragmentManager().getFragments().get(0).isResumed());
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof PictureBookFragment1001);
        TextView start = fragment.getView().findViewById(R.id.fragment_picture_book_btn_start);
        assertEquals("1 / 1", ((TextView) fragment.getView().findViewById(R.id.fragment_picture_book_tv_count)).getText().toString());
        assertTrue(start.isSelected());
        assertEquals(pageAudio, shadowOf(player.mediaPlayer).getDataSource());

        idleUntil(() -> !start.isSelected());
        assertEquals(feedback, shadowOf(player.mediaPlayer).getDataSource());
        assertEquals(View.GONE, view.getFirstGuideView().getVisibility());

        // After the feedback the swipe guide shows (manual page turns), and start reads the page again.
        idleUntil(() -> view.getFirstGuideView().getVisibility() == View.VISIBLE);
        start.performClick();
        idle(10);
        assertTrue(start.isSelected());
        assertEquals(pageAudio, shadowOf(player.mediaPlayer).getDataSource());

        // Leaving the book stops its guide: with frames as they are asked for, the main thread idles.
        screen.pause().stop().destroy();
        assertEquals(View.GONE, view.getFirstGuideView().getVisibility());
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
